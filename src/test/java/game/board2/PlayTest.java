/*
 * Plays levels through the real activity and touch path. start(level) marks the four bomb help
 * pages seen so no help pop-up takes the first touch, loads the level directly and keeps
 * GameScene.instance. touch turns board coordinates into screen ones by adding the board screen's
 * y, and shoot presses the loaded bomb's centre, moves by dx, dy and releases. Several tests reach
 * into the scene's lists (placed, queue, flying, connected) and its state to set up blasts and
 * end-of-level checks without play. All timing rests on idle advancing the paused main looper.
 */
package game.board2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import app.scene.LevelLayer;
import app.scene.LevelScene;
import com.evtalio.icebreakerplus.GameApp;
import com.evtalio.icebreakerplus.iceshape.IceShapeCell;
import com.evtalio.icebreakerplus.iceshape.IceShapeLayer;
import floe.Floe;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays levels as a player would: choose a level, drag and release bombs, tap them in flight. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    GameApp app;
    GameScene g;

    static void idle(double s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (s * 1000)));
    }

    /** Opens the level list and picks the level, as a tap on its cell does; the bombs' help was seen before. */
    void start(int level) {
        app = Robolectric.buildActivity(GameApp.class).setup().get();
        for (int type = 0; type < 4; type++) {
            // Marks help for shot types 0 to 3 as seen before the level loads.
            app.markHelpShown(type);
        }
        idle(1);
        LevelLayer.instance.open();
        LevelScene.instance.show();
        LevelScene.instance.loadLevel(level);
        idle(2);
        g = GameScene.instance;
    }

    /** A touch at board point x, y. */
    void touch(int action, float x, float y) {
        // Adds the board screen's y offset so callers can give board coordinates.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y + BoardScreen.instance.getY(), 0);
        GameApp.engine.onTouch(e);
        e.recycle();
    }

    /** Grabs the loaded bomb, pulls it by dx, dy and lets go. */
    Floe shoot(float dx, float dy) {
        Floe bomb = g.dragged;
        float x = bomb.getX() + bomb.getWidth() / 2, y = bomb.getY() + bomb.getHeight() / 2;
        // The raw actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP.
        touch(0, x, y);
        touch(2, x + dx, y + dy);
        touch(1, x + dx, y + dy);
        return bomb;
    }

    void back() {
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0.5);
    }

    @Test
    public void theChosenLevelLoadsAndPlayStarts() {
        start(1);
        assertEquals(1, LevelScene.instance.getCurrentLevel());
        // State 1 is play in progress; level 1 opens with two placed pieces, one queued and a
        // type-0 bomb resting at the anchor.
        assertEquals(1, g.state);
        assertEquals(0, g.getProgressPercent());
        assertEquals(2, g.placed.size());
        assertEquals(1, g.queue.size());
        assertEquals(0, g.dragged.getTypeId());
        assertEquals(g.anchorX, g.dragged.getX(), 0.01f);
        assertEquals(g.anchorY, g.dragged.getY(), 0.01f);
    }

    @Test
    public void draggingAndReleasingTheBombLaunchesItTowardTheAnchor() {
        start(1);
        // A pull straight down by 60 gives no sideways speed and an upward speed above 200.
        Floe bomb = shoot(0, 60);
        assertNull(g.dragged);
        assertTrue(g.flying.contains(bomb));
        assertEquals(0, bomb.getVelocityX(), 0.01f);
        assertTrue(bomb.getVelocityY() < -200);
        idle(0.5);
        // Within half a second the bomb has risen more than 60 px above the anchor.
        assertTrue(bomb.getY() < g.anchorY - 60);
    }

    @Test
    public void aTimedBombCarvesTheIceAndExplodesWithItsChainForPoints() {
        start(1);
        // Two seconds after a 90 px pull the bomb has landed and carved ice; three seconds later
        // it and its chain have exploded, reaching at least 90 %.
        Floe bomb = shoot(0, 90);
        idle(2);
        assertTrue(g.placed.contains(bomb));
        assertTrue(g.getProgressPercent() > 0);
        idle(3);
        assertTrue(g.placed.isEmpty());
        assertTrue(g.getProgressPercent() >= 90);
        assertTrue(BoardScreen.instance.getScore() > 0);
    }

    @Test
    public void aYellowBombTappedInFlightSplitsAndAGreenOneDropsAMini() {
        start(2);
        Floe yellow = shoot(0, 90);
        idle(0.2);
        // A tap anywhere while the bomb flies triggers it; the yellow one is replaced by three
        // type-5 pieces.
        touch(0, 10, 10);
        assertEquals(3, g.flying.size());
        assertFalse(g.flying.contains(yellow));
        for (Object f : g.flying) {
            assertEquals(5, ((Floe) f).getTypeId());
        }
        // Eight seconds let the split pieces finish and the next bomb load.
        idle(8);
        Floe green = shoot(0, 90);
        assertEquals(2, green.getTypeId());
        idle(0.2);
        int placed = g.placed.size();
        // The green bomb drops one type-6 piece, appended at the end of placed.
        touch(0, 10, 10);
        touch(1, 10, 10);
        assertEquals(placed + 1, g.placed.size());
        assertEquals(6, ((Floe) g.placed.get(placed)).getTypeId());
    }

    @Test
    public void aColourTileHitByABlastQueuesItsBombsAndTheCoinTileGivesCoins() {
        start(1);
        shoot(0, 90);
        idle(5);
        // Level 1's blast must have earned at least 3 coins.
        assertTrue(BoardScreen.instance.getCoins() >= 3);
        LevelScene.instance.loadLevel(3);
        idle(3);
        int queued = g.queue.size();
        shoot(0, 90);
        idle(6);
        // The bomb waiting at the anchor is counted with the queue, so the colour tile's hit adds
        // three bombs overall.
        assertEquals(queued + 3, g.queue.size() + (g.dragged == null ? 0 : 1));
    }

    @Test
    public void clearingNinetyPercentWinsWithABonusForTheUnusedBomb() {
        start(1);
        shoot(0, 90);
        idle(8);
        assertTrue(g.isWon());
        // A 90 % clear with one bomb unused wins with at least 5000 points.
        assertTrue(BoardScreen.instance.getScore() >= 5000);
    }

    @Test
    public void runningOutOfBombsBelowNinetyPercentLoses() {
        start(1);
        // Diagonal 40, 40 pulls clear no ice, so once both bombs are spent the level is lost at 0
        // %.
        shoot(40, 40);
        idle(7);
        shoot(40, 40);
        idle(8);
        assertTrue(g.isLost());
        assertEquals(0, g.getProgressPercent());
    }

    @Test
    public void thePauseAndHelpButtonsEachOpenTheirScreenMoreThanOnce() {
        start(1);
        for (int i = 0; i < 4; i++) {
            // The first two rounds use the pause button and the last two the help button, so each
            // must reopen after back.
            sprite.Widget button = i < 2 ? g.pauseButton : g.helpButton;
            // Ten pixels in from the button's top-left corner, in board coordinates.
            touch(0, button.getX() + 10, button.getY() + 10);
            idle(1);
            assertNotNull(LevelScene.instance.getScene().getCurrent());
            back();
            assertNull(LevelScene.instance.getScene().getCurrent());
        }
    }

    /** A bomb of the type with its centre at x, y. */
    Floe bomb(int type, float x, float y) {
        // Offsets by half the size so the bomb's centre lands on x, y.
        Floe f = g.createFloe(type);
        f.setPosition(x - f.getWidth() / 2, y - f.getHeight() / 2);
        return f;
    }

    @Test
    public void theBlastTakesPiecesInReachAndTheirLinksNearestFirst() {
        start(1);
        Floe a = (Floe) g.placed.get(0), b = (Floe) g.placed.get(1);
        // linked sits near a and is joined to it; far is out of reach of the blast.
        Floe linked = bomb(4, 130, 42), far = bomb(4, 440, 400);
        g.placed.add(linked);
        g.placed.add(far);
        linked.linkTo(a);
        Floe hit = bomb(0, 260, 90);
        g.popConnected(hit);
        // The blast takes hit first, then the pieces in reach nearest first (b, then a), then
        // linked through a's link.
        assertEquals(java.util.Arrays.asList(hit, b, a, linked), g.connected);
        // far never explodes, because it is neither in reach nor linked.
        assertTrue(hit.getClearedArea() > 0 && a.hasExploded() && !far.hasExploded());
    }

    @Test
    public void aFinishedBombIsNoLongerLinkedFromEitherEnd() {
        start(1);
        Floe a = (Floe) g.placed.get(0), b = (Floe) g.placed.get(1);
        a.linkTo(b);
        // Completing a must drop the link at both ends, so b's chain holds only b.
        a.complete();
        java.util.List<Floe> chain = new java.util.ArrayList<>();
        b.collectConnected(chain);
        assertEquals(java.util.Arrays.asList(b), chain);
    }

    @Test
    public void aShardIsPlacedOnlyOnIce() {
        start(1);
        Bitmap ice = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // The only white pixel is the only solid point, so every one of the five picks must return
        // (5, 7).
        ice.setPixel(5, 7, Color.WHITE);
        IceShapeCell cell = new IceShapeCell(0, 0, 32, ice, 1);
        for (int i = 0; i < 5; i++) {
            assertEquals(new Point(5, 7), cell.pickRandomSolidPoint());
        }
    }

    @Test
    public void theLevelIsDecidedWhenNoShotIsLeftAndWonFromNinetyPercent() {
        start(1);
        // A 400×1 strip with ten white pixels at x = 20, 60, …, 380, held in cells of 32.
        Bitmap ice = Bitmap.createBitmap(400, 1, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            ice.setPixel(40 * i + 20, 0, Color.WHITE);
        }
        g.shape = new IceShapeLayer(ice, 32);
        for (int i = 0; i < 8; i++) {
            // Each drop removes one pixel; eight drops leave 80 % cleared.
            assertEquals(1, g.shape.dropBomb(0, 40 * i + 20, 0, true));
        }
        g.checkLevelComplete();
        // A bomb is still loaded or queued, so play goes on at 80 %.
        assertEquals(1, g.state);
        g.dragged = null;
        g.queue.clear();
        g.checkLevelComplete();
        // With no shot left below 90 %, the state becomes 2.
        assertEquals(2, g.state);
        g.shape.dropBomb(0, 340, 0, true);
        g.checkLevelComplete();
        // The ninth pixel, at 340, makes 90 %, and the state becomes 4.
        assertEquals(4, g.state);
    }
}
