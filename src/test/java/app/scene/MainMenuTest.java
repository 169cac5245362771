/*
 * Holds shared helpers and menu tests. start builds a fresh activity and idles two seconds so the
 * menu is up. control picks a menu widget by touch-area index, tap sends down and up at a widget's
 * centre, and back dispatches a back key pair. Other test classes import these static helpers, so
 * changing their timing changes those tests too. The tests cover the sound and music toggles
 * across a restart, the rate and share intents with their one-time 50-point reward, the more-games
 * layer, and back finishing the activity when nothing is open.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.game.AdsManager;
import app.game.GameAudio;
import com.evtalio.icebreakerplus.GameApp;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import screen.BaseScreen;
import sprite.Widget;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /** The menu's touch areas, in the order MainMenuScene registers them. */
    public static final int BANNER = 0, PLAY = 2, COINS = 3, RATE = 6, SHARE = 7, MORE = 8;

    public static GameApp start() {
        // setup() runs create, start, resume and visible before the two seconds of idling.
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        idle(2);
        return app;
    }

    public static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public static Widget control(int index) {
        return MainMenuScene.instance.getScene().getStage().getTouchAreas().get(index);
    }

    public static void tap(Widget w) {
        // The centre is the widget's position plus half its size, in the coordinates the engine's
        // touch handling receives.
        float x = w.getX() + w.getWidth() / 2, y = w.getY() + w.getHeight() / 2;
        GameApp.engine.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        GameApp.engine.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle(1);
    }

    public static void back(GameApp app) {
        // Dispatches both down and up, as the system would, rather than calling onKeyDown alone.
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(1);
    }

    private static Intent nextIntent() {
        // Robolectric records started activities on the application's shadow; each call removes
        // and returns the next one, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void soundAndMusicTogglesFlipAndAreKeptAfterARestart() {
        start();
        tap(MainMenuScene.instance.soundToggle);
        tap(MainMenuScene.instance.musicToggle);
        assertFalse(GameAudio.instance.isSoundEnabled());
        assertFalse(GameAudio.instance.isMusicEnabled());
        // Frame 1 of a toggle shows the off state.
        assertEquals(1, MainMenuScene.instance.soundToggle.getFrame());

        // After the new start the toggles still show frame 1, and one tap turns sound back on with
        // frame 0.
        start();
        assertFalse(GameAudio.instance.isSoundEnabled());
        assertEquals(1, MainMenuScene.instance.soundToggle.getFrame());
        assertEquals(1, MainMenuScene.instance.musicToggle.getFrame());
        tap(MainMenuScene.instance.soundToggle);
        assertTrue(GameAudio.instance.isSoundEnabled());
        assertEquals(0, MainMenuScene.instance.soundToggle.getFrame());
    }

    @Test
    public void rateAndShareOpenTheirIntentsAndRewardOnce() {
        start();
        tap(control(RATE));
        Intent rate = nextIntent();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.evtalio.icebreakerplus", rate.getDataString());
        // A second rate tap still opens the store, but the counter stays at 50.
        tap(control(RATE));
        assertEquals(Intent.ACTION_VIEW, nextIntent().getAction());
        assertEquals(50, AdsManager.instance.getController().getCounter());

        tap(control(SHARE));
        // Share goes through a chooser, so the ACTION_SEND intent sits inside it as EXTRA_INTENT.
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.evtalio.icebreakerplus"));
        tap(control(SHARE));
        // Only the first share pays: 50 from rate + 50 from share = 100.
        assertEquals(100, AdsManager.instance.getController().getCounter());
    }

    @Test
    public void moreGamesOpensFromTheButtonAndTheBannerAndBackClosesIt() {
        GameApp app = start();
        tap(control(MORE));
        assertTrue(MainMenuScene.instance.getMapLayer().isOpen());
        // Back closes the more-games layer first and keeps the menu as the current screen.
        back(app);
        assertFalse(MainMenuScene.instance.getMapLayer().isOpen());
        assertSame(MainMenuScene.instance, BaseScreen.getCurrent());

        // Touch area 0, the banner, opens the same layer, and back then closes it without
        // finishing the activity.
        tap(control(BANNER));
        assertTrue(MainMenuScene.instance.getMapLayer().isOpen());
        back(app);
        assertFalse(app.isFinishing());
    }

    @Test
    public void backWithNothingOpenFinishesTheActivity() {
        GameApp app = start();
        // With no layer open, back finishes the activity.
        back(app);
        assertTrue(app.isFinishing());
    }
}
