/*
 * Wraps one AdMob banner and one interstitial for a single network and starts loading both as soon
 * as it is constructed. The two listeners write bannerLoaded and interstitialLoaded back into this
 * object, and isReady reports only the interstitial flag. showBanner and hideBanner move the
 * banner view in and out of the top layout.
 */
package app.game;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evtalio.icebreakerplus.R;

public class AdmobAd extends AdProvider
{
	private AdView banner = null;
	InterstitialAd interstitial = null;
	private ViewGroup topLayout = null;
	private ViewGroup bottomLayout = null;
	boolean bannerLoaded = false;
	boolean interstitialLoaded = false;

	public AdmobAd(Activity activity, String network, String bannerId, String interstitialId)
	{
		super(activity, network);
		loadBanner(bannerId);
		loadInterstitial(interstitialId);
	}

	private final void loadBanner(String bannerId)
	{
		// Both layouts must already be in the activity's content view, since findViewById returns
		// null otherwise.
		topLayout = (ViewGroup) activity.findViewById(R.id.ad_layout_top);
		bottomLayout = (ViewGroup) activity.findViewById(R.id.ad_layout_bottom);
		banner = new AdView(activity);
		banner.setAdUnitId(bannerId);
		banner.setAdSize(AdSize.SMART_BANNER);
		banner.setAdListener(new BannerAdListener(this));
		banner.loadAd(new AdRequest.Builder().build());
	}

	private final void loadInterstitial(String interstitialId)
	{
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(interstitialId);
		interstitial.setAdListener(new InterstitialAdListener(this));
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public boolean isReady()
	{
		return interstitialLoaded;
	}

	@Override
	public final void pause()
	{
		banner.pause();
	}

	@Override
	public final void resume()
	{
		banner.resume();
	}

	@Override
	public final void destroy()
	{
		banner.destroy();
	}

	@Override
	public void showBanner()
	{
		// Detaching first matters because addView throws IllegalStateException when the view
		// already has a parent.
		hideBanner();
		topLayout.addView(banner);
	}

	@Override
	public void hideBanner()
	{
		// The banner may sit in either layout, so both removals are tried.
		if (banner.getParent() != null)
		{
			topLayout.removeView(banner);
			bottomLayout.removeView(banner);
		}
	}

	@Override
	public void showInterstitial()
	{
		if (interstitial.isLoaded())
		{
			interstitial.show();
		}
	}
}
