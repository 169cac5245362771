/*
 * Builds and registers an AdmobAd on the UI thread, where AdsManager posts it.
 */
package app.game;

class LoadAdTask implements Runnable
{
	final AdsManager owner;
	private final String network;
	private final String bannerId;
	private final String interstitialId;

	LoadAdTask(AdsManager owner, String network, String bannerId, String interstitialId)
	{
		this.owner = owner;
		this.network = network;
		this.bannerId = bannerId;
		this.interstitialId = interstitialId;
	}

	@Override
	public void run()
	{
		if (network.equals("admob"))
		{
			// An empty id on either side skips registration altogether. A repeat run for admob
			// replaces the earlier provider.
			if (!bannerId.isEmpty() && !interstitialId.isEmpty())
			{
				owner.registry.register("admob", new AdmobAd(owner.activity, "admob", bannerId, interstitialId));
			}
		}
	}
}
