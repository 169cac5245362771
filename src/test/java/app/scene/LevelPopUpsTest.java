/*
 * Exercises the pop-ups over a running level: the help pages, the pause menu, the failed screen,
 * the passed screen and an item offer. openLevelOne starts a fresh activity, selects the first
 * level and clears the analytics events before the load runs, so starts() counts the first load as
 * one. Buttons are found by index into the touch areas of a stage's top layer, so every tap
 * depends on the order in which widgets are registered. Fail and pass tasks are run directly to
 * reach the end-of-level screens without play.
 */
package app.scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import app.game.GameAudio;
import app.game.scene.LevelScreen;
import app.game.scene.Screen;
import com.evtalio.icebreakerplus.GameApp;
import com.mobclick.android.MobclickAgent;
import dialog.ItemOfferDialog;
import java.time.Duration;
import java.util.List;
import market.InventoryItem;
import market.ItemCatalog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import screen.BaseScreen;
import sprite.Widget;
import stage.Stage;

@RunWith(RobolectricTestRunner.class)
public class LevelPopUpsTest {
    private GameApp app;
    private LevelScene level;

    private void openLevelOne() {
        app = Robolectric.buildActivity(GameApp.class).setup().get();
        idle(2);
        LevelLayer.instance.open();
        LevelLayer.instance.selectLevel(0);
        MobclickAgent.events.clear();
        idle(3);
        level = LevelScene.instance;
        // selectLevel takes a 0-based index, and currentLevel holds the 1-based level number.
        assertEquals(1, level.currentLevel);
    }

    private void idle(double seconds) {
        // Converts seconds to milliseconds and truncates anything below one millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private static List<Widget> buttons(scenegraph.Scene stage) {
        // The scene must really be a Stage, since only a Stage holds the top layer whose touch
        // areas are the buttons.
        return ((Stage) stage).getTopLayer().getTouchAreas();
    }

    private void tap(scenegraph.Scene stage, int index) {
        Widget w = buttons(stage).get(index);
        float x = w.getX() + w.getWidth() / 2, y = w.getY() + w.getHeight() / 2;
        // Both events use time 0 and are not recycled. Two seconds of idling afterwards let the
        // pop-up animations finish.
        GameApp.engine.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        GameApp.engine.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle(2);
    }

    private void back() {
        // Calls onKeyDown directly, with no key-up and no dispatchKeyEvent path.
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1);
    }

    private long starts() {
        // Matches by prefix, so a start of any level counts.
        return MobclickAgent.events.stream().filter(e -> e.startsWith("level_start")).count();
    }

    private void assertLeftForTheList() {
        assertFalse(level.isActive());
        assertSame(LevelLayer.instance, BaseScreen.getCurrent());
    }

    private static Object field(Object o, String name) throws Exception {
        // Walks from the runtime class up through its superclasses, so private fields declared in
        // a base class are found too.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
            }
        }
    }

    @Test
    public void helpShowsOnceForANewShotTypeAndOnTheHelpButton() {
        openLevelOne();
        Screen help = level.helpPanel;
        // Help opens by itself for the first level's new shot type; touch area 1 at full alpha
        // marks its first page.
        assertEquals(1, buttons(help.getStage()).get(1).getAlpha(), 0);
        // Touch area 4 steps forward, and on the last page shown it closes help.
        tap(help.getStage(), 4);
        assertFalse(help.isActive());
        level.replayLevel();
        idle(2);
        // A replay logs a second start, and help stays shut because that shot type was already
        // seen.
        assertEquals(2, starts());
        assertFalse(help.isActive());
        level.showHelp();
        idle(1);
        // The help button shows four pages; each tap on area 4 moves on, and the fourth tap closes
        // help.
        for (int page = 0; page < 4; page++) {
            assertEquals(1, buttons(help.getStage()).get(page + 1).getAlpha(), 0);
            tap(help.getStage(), 4);
        }
        assertFalse(help.isActive());
        level.showHelp();
        idle(1);
        back();
        assertFalse(help.isActive());
    }

    @Test
    public void pauseResumesTogglesAudioRestartsAndQuits() {
        openLevelOne();
        // The first back closes the help shown on load; the second back then opens the pause menu.
        back();
        Screen pause = level.pauseMenu;
        back();
        assertTrue(pause.isActive());
        // Areas 4 and 5 turn sound and music off.
        tap(pause.getStage(), 4);
        tap(pause.getStage(), 5);
        assertFalse(GameAudio.instance.isSoundEnabled());
        assertFalse(GameAudio.instance.isMusicEnabled());
        // Area 1 resumes play, leaving no pop-up scene current.
        tap(pause.getStage(), 1);
        assertFalse(pause.isActive());
        assertNull(level.getScene().getCurrent());
        level.showPauseMenu();
        idle(1);
        // Area 2 restarts the level, which logs the second start.
        tap(pause.getStage(), 2);
        assertFalse(pause.isActive());
        assertEquals(2, starts());
        back();
        // Area 6 quits to the level list.
        tap(pause.getStage(), 6);
        assertLeftForTheList();
    }

    @Test
    public void failedScreenRetriesClosesAndQuits() {
        openLevelOne();
        // Dismisses the help shown on load so the failed screen is the only pop-up.
        back();
        Screen failed = level.failPanel;
        new LevelFailTask(level).run();
        assertTrue(failed.isActive());
        back();
        assertFalse(failed.isActive());
        new LevelFailTask(level).run();
        // On the failed screen area 1 retries, logging a second start, and area 2 quits.
        tap(failed.getStage(), 1);
        assertEquals(2, starts());
        assertFalse(failed.isActive());
        new LevelFailTask(level).run();
        tap(failed.getStage(), 2);
        assertLeftForTheList();
    }

    @Test
    public void passedScreenLandsTheEarnedStarsAndContinuesRestartsQuits() throws Exception {
        openLevelOne();
        back();
        // The passed screen lives in the level's private hud field, and its star highlights in a
        // private array.
        LevelScreen passed = (LevelScreen) field(level, "hud");
        Widget[] stars = (Widget[]) field(passed, "starHighlights");
        new LevelPassEventTask(level).run();
        idle(4);
        assertTrue(passed.isActive());
        // Star i must be lit (alpha 1) exactly when i < the rating computed from the board's
        // progress.
        int earned = level.computeStarRating(level.board.getProgressPercent());
        for (int i = 0; i < 3; i++) {
            assertEquals(i < earned ? 1 : 0, stars[i].getAlpha(), 0);
        }
        passed.exit();
        // After re-entering with these counts, the screen shows 90 as the score and 700 as the
        // best, lights two of the three stars and plays the star sound last.
        passed.setCounts(700, 500, 95, 90, 2);
        passed.enter();
        idle(4);
        assertEquals(90, ((text.TextLabel) field(passed, "scoreValue")).getValue());
        assertEquals(700, ((text.TextLabel) field(passed, "bestLabel")).getValue());
        assertEquals(1, stars[1].getAlpha(), 0);
        assertEquals(0, stars[2].getAlpha(), 0);
        assertEquals("sounds/star_award.ogg", GameAudio.instance.getLastSound());
        // Area 1 continues to level 2, area 2 restarts (the third start) and area 4 quits.
        tap(passed.getStage(), 1);
        assertEquals(2, level.currentLevel);
        idle(2);
        back();
        new LevelPassEventTask(level).run();
        idle(4);
        tap(passed.getStage(), 2);
        assertEquals(3, starts());
        new LevelPassEventTask(level).run();
        idle(4);
        tap(passed.getStage(), 4);
        assertLeftForTheList();
    }

    /** The update check at the menu finds a newer version of the game and makes the offer. */
    @Test
    public void itemOfferShowsOverThePassedScreen() throws Exception {
        // Saved so the finally block can put the shipped catalog back for other tests.
        ItemCatalog shipped = ItemCatalog.instance;
        InventoryItem priciest = new InventoryItem(20, 100, 1, "Sample Puzzle", "com.example.puzzle");
        // The catalog is replaced with three items, and the test expects the one held in priciest
        // to be offered and opened.
        ItemCatalog.instance = new ItemCatalog(new InventoryItem(19, 0, 2, "Ice Breaker Plus", "com.evtalio.icebreakerplus"),
                priciest, new InventoryItem(21, 50, 1, "Sample Arcade", "com.example.arcade"));
        try {
            openLevelOne();
            LevelScreen passed = (LevelScreen) field(level, "hud");
            ItemOfferDialog offer = (ItemOfferDialog) field(passed, "dialog");
            assertNotNull(offer);
            // Closes the help shown on load before passes are fired.
            back();
            // The offer comes back over the passed screen on 65 % of the passes.
            for (int pass = 0; pass < 12 && !(passed.isActive() && offer.isActive()); pass++) {
                if (pass > 0) {
                    tap(passed.getStage(), 2);
                }
                new LevelPassEventTask(level).run();
                idle(7);
            }
            assertTrue(offer.isActive());
            assertTrue(passed.isActive());
            // Tapping the offer's area 0 marks the item used once, closes the offer and starts a
            // market view intent for its package.
            tap(offer.getStage(), 0);
            assertEquals(1, priciest.used);
            assertFalse(offer.isOpen());
            assertEquals("market://details?id=com.example.puzzle",
                    shadowOf(app).getNextStartedActivity().getData().toString());
        } finally {
            ItemCatalog.instance = shipped;
        }
    }
}
