/*
 * Drives the level list through raw touch events sent straight to the engine. It checks a drag
 * scroll and its spring-back, taps on an unlocked and a locked cell, and that a passed level's
 * results are read back by a second activity start. Each touch is followed by 50 ms of looper time
 * so the engine handles it before the next event arrives.
 */
package app.scene;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.level.LevelEntry;
import com.evtalio.icebreakerplus.GameApp;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import screen.BaseScreen;
import sprite.Widget;

@RunWith(RobolectricTestRunner.class)
public class LevelListTest {
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void touch(int action, float x, float y) {
        // Down time 0, event time now and meta state 0; only the action and position matter to the
        // engine here.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        GameApp.engine.onTouch(e);
        // Recycled once the engine has handled it, so the engine must not keep the event.
        e.recycle();
        idle(50);
    }

    private static void tap(float x, float y, long wait) {
        touch(ACTION_DOWN, x, y);
        touch(ACTION_UP, x, y);
        idle(wait);
    }

    /** Starts the game and taps Play (the menu's third button). */
    private static LevelLayer openList() {
        Robolectric.buildActivity(GameApp.class).setup();
        idle(1000);
        Widget play = MainMenuScene.instance.getScene().getStage().getTouchAreas().get(2);
        // Taps the centre of the third touch area and waits a second so the screen change
        // completes.
        tap(play.getX() + play.getWidth() / 2, play.getY() + play.getHeight() / 2, 1000);
        assertSame(LevelLayer.instance, BaseScreen.getCurrent());
        return LevelLayer.instance;
    }

    /** Taps level n's cell, then lets the flash, the curtain and the load run. */
    private static void tapLevel(LevelLayer list, int n) {
        // Aims at the middle of row n: y = scroller top + (n − 0.5) × item height. With a top of
        // 200 and rows of 100, level 2 is at 350. The 2000 ms wait covers the flash, the curtain
        // and the load.
        tap(240, list.scroller.getY() + (n - .5f) * list.scroller.getItemHeight(), 2000);
    }

    @Test
    public void browseThenAnOpenLevelStartsAndALockedOneDoesNot() {
        LevelLayer list = openList();
        float top = list.scroller.getY();
        touch(ACTION_DOWN, 240, 300);
        touch(ACTION_MOVE, 240, 400);
        // A 100 px drag moves the list by 100, with a tolerance of one pixel.
        assertEquals(top + 100, list.scroller.getY(), 1);
        touch(ACTION_UP, 240, 400);
        idle(500);
        // Half a second after release the list springs back to exactly its starting top.
        assertEquals(top, list.scroller.getY(), 0);

        // Level 2 is locked at first, so the tap leaves the list current.
        tapLevel(list, 2);
        assertSame(list, BaseScreen.getCurrent());
        tapLevel(list, 1);
        assertSame(LevelScene.instance, BaseScreen.getCurrent());
        assertEquals(1, LevelScene.instance.getCurrentLevel());
    }

    @Test
    public void aPassedLevelKeepsItsBestsAndOpensTheNext() {
        LevelLayer list = openList();
        tapLevel(list, 1);
        LevelScene level = LevelScene.instance;
        // The asserts below show the results: the first pass stores 500, a bonus of 95 and two
        // stars, the 300 pass changes nothing, and the 600 pass raises only the score.
        new LevelPassTask(level, 500, 0, 95, 0, 2).run();
        new LevelPassTask(level, 300, 500, 90, 95, 1).run(); // worse: not written
        new LevelPassTask(level, 600, 500, 80, 95, 1).run(); // a better score only
        // pop and refresh return to the list, which must now show item 1 (level 2) unlocked.
        level.pop();
        level.refresh();
        assertSame(list, BaseScreen.getCurrent());
        assertTrue(list.scroller.isItemUnlocked(1));

        list = openList(); // a new activity reads them back
        LevelEntry first = list.levels.getLevel(0);
        assertEquals(2, first.getStars());
        assertEquals(600, first.getPar());
        assertEquals(95, first.getBonus());
        assertFalse(first.isLocked());
        // Only level 1 was passed, so level 3 (index 2) stays locked both in the stored entries
        // and in the scroller.
        assertTrue(list.levels.getLevel(2).isLocked());
        assertFalse(list.scroller.isItemUnlocked(2));
        tapLevel(list, 2);
        assertEquals(2, LevelScene.instance.getCurrentLevel());
    }
}
