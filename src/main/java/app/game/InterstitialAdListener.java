/*
 * Keeps an AdmobAd's interstitialLoaded flag, which isReady reports, in step with interstitial
 * events. It requests a fresh ad whenever the current one is closed or fails, so a new one loads
 * without any other call.
 */
package app.game;

import com.ezjoynetwork.appext.activity.BaseGameApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialAdListener extends AdListener
{
	final AdmobAd owner;

	InterstitialAdListener(AdmobAd owner)
	{
		this.owner = owner;
	}

	@Override
	public void onAdClosed()
	{
		super.onAdClosed();
		// Cleared before the reload so isReady stays false until onAdLoaded fires again.
		owner.interstitialLoaded = false;
		owner.interstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onAdFailedToLoad(int error)
	{
		super.onAdFailedToLoad(error);
		owner.interstitialLoaded = false;
		owner.interstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onAdLeftApplication()
	{
		super.onAdLeftApplication();
		com.mobclick.android.MobclickAgent.onEvent(BaseGameApp.context, "InterstitialAd_click");
	}

	@Override
	public void onAdLoaded()
	{
		super.onAdLoaded();
		owner.interstitialLoaded = true;
	}

	@Override
	public void onAdOpened()
	{
		super.onAdOpened();
	}
}
