/*
 * Shows a banner on the UI thread; registry is read when the task runs, not when it is posted.
 */
package app.game;

class ShowBannerTask implements Runnable
{
	final AdsManager owner;
	private final String placement;

	ShowBannerTask(AdsManager owner, String placement)
	{
		this.owner = owner;
		this.placement = placement;
	}

	@Override
	public void run()
	{
		this.owner.registry.showBanner(placement);
	}
}
