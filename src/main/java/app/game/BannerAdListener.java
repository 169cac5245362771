/*
 * Receives banner events for one AdmobAd and keeps its bannerLoaded flag in step: true after a
 * successful load, false after a failure. Leaving the app through the banner records an analytics
 * click event.
 */
package app.game;

import com.ezjoynetwork.appext.activity.BaseGameApp;
import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener
{
	final AdmobAd owner;

	BannerAdListener(AdmobAd owner)
	{
		this.owner = owner;
	}

	@Override
	public void onAdClosed()
	{
		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad(int error)
	{
		super.onAdFailedToLoad(error);
		owner.bannerLoaded = false;
	}

	@Override
	public void onAdLeftApplication()
	{
		super.onAdLeftApplication();
		com.mobclick.android.MobclickAgent.onEvent(BaseGameApp.context, "ad_click");
	}

	@Override
	public void onAdLoaded()
	{
		super.onAdLoaded();
		owner.bannerLoaded = true;
	}

	@Override
	public void onAdOpened()
	{
		super.onAdOpened();
	}
}
