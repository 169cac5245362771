/*
 * Shows an interstitial on the UI thread after AdsManager has already checked that the network's
 * ad is ready.
 */
package app.game;

class ShowInterstitialTask implements Runnable
{
	final AdsManager owner;
	private final String placement;

	ShowInterstitialTask(AdsManager owner, String placement)
	{
		this.owner = owner;
		this.placement = placement;
	}

	@Override
	public void run()
	{
		this.owner.registry.showInterstitial(placement);
	}
}
