package app.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evtalio.icebreakerplus.GameApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    @Test
    public void interstitialIsRegisteredOnTheUiThreadShownAndReloaded() {
        Robolectric.buildActivity(GameApp.class).create();
        AdsManager ads = AdsManager.instance;
        assertFalse(ads.isReady("admob"));

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.isReady("admob"));

        assertTrue(ads.tryShowInterstitial());
        assertFalse(ads.isReady("admob"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.isReady("admob"));
    }
}
