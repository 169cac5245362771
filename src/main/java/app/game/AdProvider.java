package app.game;

import android.app.Activity;

/**
 * One ad network's banner and interstitial, held by AdRegistry under the network's name.
 */
public abstract class AdProvider
{
	protected final Activity activity;
	protected final String network;

	/**
	 * Both fields are final, so a provider stays bound to one activity and one network name for
	 * its whole life.
	 */
	public AdProvider(Activity activity, String network)
	{
		this.activity = activity;
		this.network = network;
	}

	public abstract boolean isReady();

	public abstract void pause();

	public abstract void resume();

	public abstract void destroy();

	public abstract void showBanner();

	public abstract void hideBanner();

	public abstract void showInterstitial();
}
