/*
 * Keeps one ad provider per network name and passes pause, resume, destroy and hide calls to every
 * registered provider. Show and readiness calls go only to the provider named. Every public method
 * is synchronized on the registry, so the map and the banner flag change under one lock. The
 * bannerShown flag is what keeps at most one banner up.
 */
package app.game;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class AdRegistry
{
	/**
	 * Keyed by network name. A TreeMap with natural ordering throws NullPointerException for a
	 * null key, so network must not be null. Values may be null, and the loops skip them.
	 */
	private final Map entries = new TreeMap();
	private boolean bannerShown = false;

	public final synchronized void pauseAll()
	{
		Iterator dict;
		Map.Entry entry;
		AdProvider provider;

		dict = entries.entrySet().iterator();
		while (dict.hasNext())
		{
			entry = (Map.Entry) dict.next();
			if ((provider = (AdProvider) entry.getValue()) != null)
			{
				provider.pause();
			}
		}
	}

	public final synchronized boolean isReady(String network)
	{
		AdProvider provider = (AdProvider) entries.get(network);
		return provider == null ? false : provider.isReady();
	}

	public final synchronized boolean register(String network, AdProvider adProvider)
	{
		// A duplicate name replaces the earlier provider, and the method returns true in every
		// case.
		if (entries.containsKey(network))
		{
			entries.remove(network);
		}
		entries.put(network, adProvider);
		return true;
	}

	public final synchronized void resumeAll()
	{
		Iterator dict;
		Map.Entry entry;
		AdProvider provider;

		dict = entries.entrySet().iterator();
		while (dict.hasNext())
		{
			entry = (Map.Entry) dict.next();
			if ((provider = (AdProvider) entry.getValue()) != null)
			{
				provider.resume();
			}
		}
	}

	public final synchronized void showBanner(String network)
	{
		// Hiding first keeps one banner up: a second call with another name hides every provider's
		// banner before showing the new one.
		if (bannerShown)
		{
			hideAll();
		}

		AdProvider provider = (AdProvider) entries.get(network);
		if (provider != null)
		{
			provider.showBanner();
			// Set only when the name is registered. For an unknown name the earlier banner is
			// still hidden and the flag stays false.
			bannerShown = true;
		}
	}

	public final synchronized void destroyAll()
	{
		Iterator dict;
		Map.Entry entry;
		AdProvider provider;

		dict = entries.entrySet().iterator();
		while (dict.hasNext())
		{
			entry = (Map.Entry) dict.next();
			if ((provider = (AdProvider) entry.getValue()) != null)
			{
				provider.destroy();
			}
		}
	}

	public final synchronized void showInterstitial(String network)
	{
		AdProvider provider = (AdProvider) entries.get(network);
		if (provider != null)
		{
			provider.showInterstitial();
		}
	}

	public final synchronized void hideAll()
	{
		{
			Iterator dict;
			Map.Entry entry;
			AdProvider provider;

			dict = entries.entrySet().iterator();
			while (dict.hasNext())
			{
				entry = (Map.Entry) dict.next();
				if ((provider = (AdProvider) entry.getValue()) != null)
				{
					provider.hideBanner();
				}
			}
			bannerShown = false;
		}
	}
}
