/*
 * Entry point for the game's ads. initialize builds the AdHelper and, when ads are enabled, hands
 * registration of the AdMob provider to the UI thread. Later show calls are posted there as tasks
 * that act on the registry. release drops the registry; after that the guarded calls do nothing
 * and isReady returns false.
 */
package app.game;

import android.app.Activity;

import com.evtalio.icebreakerplus.GameApp;

import config.AppConfig;
import ads.AdHelper;

public class AdsManager
{
	public static AdsManager instance = null;
	private AdHelper controller = null;
	AdRegistry registry = null;
	final Activity activity;

	public AdsManager(Activity activity)
	{
		this.activity = activity;
		registry = new AdRegistry();
	}

	public final AdHelper getController()
	{
		return controller;
	}

	public final void release(Activity activity)
	{
		if (controller != null)
		{
			controller.release();
		}

		if (registry != null)
		{
			registry = null;
		}
	}

	/**
	 * Must run before isAdsEnabled, which reads controller and would fail while it is still null.
	 */
	public final void initialize(Activity activity, AppConfig config)
	{
		controller = new AdHelper(activity);
		controller.initialize();

		if (isAdsEnabled())
		{
			addAdmobAd("admob", "YOUR_ADMOB_BANNER_UNIT_ID", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		}
	}

	public void showBanner(String network)
	{
		if (registry != null)
		{
			GameApp.instance.runOnUiThread(new ShowBannerTask(this,network));
		}
	}

	public void addAdmobAd(String network, String bannerId, String interstitialId)
	{
		// Posted without checks; the task itself skips unknown networks and empty ids.
		GameApp.instance.runOnUiThread(new LoadAdTask(this,network, bannerId, interstitialId));
	}

	public final boolean isAdsEnabled()
	{
		return controller.isAdsEnabled();
	}

	public boolean isReady(String network)
	{
		return registry != null && registry.isReady(network);
	}

	public void showDefaultBanner()
	{
		showBanner("admob");
	}

	public void showInterstitial(String network)
	{
		if (isReady(network))
		{
			GameApp.instance.runOnUiThread(new ShowInterstitialTask(this,network));
		}
	}

	/**
	 * True means readiness was seen and the show was posted, not that the ad has already appeared.
	 */
	public boolean tryShowInterstitial()
	{
		if (isReady("admob"))
		{
			showInterstitial("admob");
			return true;
		}
		return false;
	}

	public void pauseAds()
	{
		if (registry != null)
		{
			registry.pauseAll();
		}
	}

	public void resumeAds()
	{
		if (registry != null)
		{
			registry.resumeAll();
		}
	}

	public void destroyAds()
	{
		if (registry != null)
		{
			registry.destroyAll();
		}
	}
}
