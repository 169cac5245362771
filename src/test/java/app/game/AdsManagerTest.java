/*
 * Drives a fully set-up game activity under Robolectric and checks the ad layer. After two seconds
 * of main-looper time the "admob" entry reports ready and exactly one banner sits in the top
 * container. A level win opens the interstitial once and leaves the entry ready again. Activity
 * pause, resume and destroy reach the banner. JUnit makes a new instance for each test, so each
 * test gets its own activity from the field initializer. The idle helper advances the paused
 * looper so that posted ad callbacks and scheduled game tasks run.
 */
package app.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import app.scene.LevelLayer;
import app.scene.LevelScene;
import com.evtalio.icebreakerplus.GameApp;
import com.evtalio.icebreakerplus.R;
import com.google.android.gms.ads.AdView;
import com.mobclick.android.MobclickAgent;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    /**
     * setup() runs create, start, resume and visible, so the ad views exist before any test body
     * runs.
     */
    private final ActivityController<GameApp> app = Robolectric.buildActivity(GameApp.class).setup();

    private static void idle(int seconds) {
        // Robolectric's paused main looper runs only tasks that fall due within this span, so
        // nothing the game posts runs without it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Looks only at fields declared on the object's own runtime class, so a field inherited from a
     * superclass throws NoSuchFieldException here.
     */
    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private AdView banner() {
        ViewGroup top = app.get().findViewById(R.id.ad_layout_top);
        // Checking the count first means the later sameness check also proves that no second
        // banner was added.
        assertEquals(1, top.getChildCount());
        return (AdView) top.getChildAt(0);
    }

    @Test
    public void theMenuShowsTheBannerOnceInTheTopContainer() {
        idle(2);
        assertTrue(AdsManager.instance.isReady("admob"));
        AdView banner = banner();
        AdsManager.instance.showDefaultBanner();
        idle(1);
        assertSame(banner, banner());
    }

    @Test
    public void aPassedLevelShowsAnInterstitialThatIsLoadedAgainAfterItCloses() throws Exception {
        idle(2);
        // The raw Map cast reaches the registry's private entries map, which is keyed by network
        // name.
        AdmobAd ad = (AdmobAd) ((Map) field(AdsManager.instance.registry, "entries")).get("admob");
        int[] opened = {0};
        // Subclassing InterstitialAdListener keeps its behaviour bound to the ad, including the
        // reload after close, while counting opens.
        ad.interstitial.setAdListener(new InterstitialAdListener(ad) {
            @Override
            public void onAdOpened() {
                opened[0]++;
            }
        });
        LevelLayer.instance.open();
        LevelScene.instance.show();
        LevelScene.instance.loadLevel(1);
        idle(3);
        assertTrue(MobclickAgent.events.contains("level_start:level-1"));
        // Cleared so that index 0 below is the first event after the win, which the next line
        // triggers by running the board's private win action through two reflective reads.
        MobclickAgent.events.clear();
        ((Runnable) field(field(LevelScene.instance, "board"), "winAction")).run();
        // Four seconds gives the interstitial time to open, close and load again.
        idle(4);
        assertEquals(1, opened[0]);
        assertTrue(AdsManager.instance.isReady("admob"));
        assertEquals("level_pass:level-1", MobclickAgent.events.get(0));
    }

    @Test
    public void pausingAndResumingTheActivityPausesAndResumesTheBanner() {
        idle(2);
        AdView banner = banner();
        app.pause();
        assertTrue(banner.isPaused());
        app.resume();
        assertFalse(banner.isPaused());
        // Chaining stop and destroy after pause must end with the banner destroyed, not only
        // paused.
        app.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
    }
}
