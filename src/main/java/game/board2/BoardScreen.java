package game.board2;

import com.evtalio.icebreakerplus.GameApp;

import ads.AdHelper;
import config.AppConfig;
import app.game.AdsManager;
import app.game.GameTextures;
import app.level.LevelEntry;
import level.LevelData;
import action.DelayAction;
import sprite.Widget;
import ui.base.Group;
import input.TouchEvent;
import scenegraph.Scene;
import scenegraph.TouchListener;

import javax.microedition.khronos.opengles.GL10;

/**
 * Root group of the board screen: holds the background, the game scene and the HUD, and turns
 * finished boards into posted win or lose callbacks.
 */
public class BoardScreen extends Group implements TouchListener {

    /**
     * Set by the constructor, so it refers to the most recently built screen.
     */
    public static BoardScreen instance = null;

    private final GameScene board;
    private final HudPanel hud;
    private final float scale;
    private final float cellWidth;
    private final float cellHeight;

    private boolean busy = false;

    private Runnable winAction = null;
    private Runnable loseAction = null;

    public BoardScreen(float x, float y, float targetWidth, float targetHeight, AppConfig cfg) {
        super(x, y, targetWidth, targetHeight);
        instance = this;
        scale = GameApp.scale;
        setScale(scale);
        // Children are laid out in unscaled units; the group scale maps them back to the target
        // size. Example: target width 720 at scale 1.5 gives 480 units.
        cellWidth = targetWidth / scale;
        cellHeight = targetHeight / scale;

        Widget bg = new Widget(0, 0, GameTextures.instance.getRegion(190));
        addChild(bg);

        board = new GameScene(0, 0, cellWidth, cellHeight);
        addChild(board);

        hud = new HudPanel(cellWidth);
        hud.setPosition(0, 0);
        addChild(hud);
    }

    @Override
    public void draw(GL10 gl, AppConfig cfg) {}

    @Override
    protected void update(float delta) {
        checkResult();
    }

    private void resetBusy() {
        busy = false;
    }

    private void checkResult() {
        if (!board.isFinished()) return;
        // busy latches the result so the win or lose callback is posted once per finish;
        // onPieceDropped clears it.
        if (busy) return;
        busy = true;
        scheduleGc();
        // Won takes priority over lost; if the matching callback is null nothing is posted, but
        // busy stays set.
        if (board.isWon() && winAction != null) {
            // Posted through the handler rather than run inside the frame update.
            GameApp.handler.post(winAction);
        } else if (board.isLost() && loseAction != null) {
            GameApp.handler.post(loseAction);
        }
    }

    private void scheduleGc() {
        // Requests a garbage collection two seconds after the result, while the result is being
        // handled.
        addAction(new DelayAction(2.0f, new GcAction(this)));
    }

    public final void setScore(int score) {
        hud.setMoves(score);
    }

    public final void setWinAction(Runnable action) {
        winAction = action;
    }

    public final void setLoseAction(Runnable action) {
        loseAction = action;
    }

    /**
     * Clears the result latch before feeding the new piece and counts into the HUD; returns false,
     * leaving the HUD as it was, when the board rejects the level.
     */
    public final boolean onPieceDropped(LevelData piece, int count, LevelEntry level) {
        resetBusy();
        if (!board.loadLevel(piece, count)) return false;
        AdHelper ctrl = AdsManager.instance.getController();
        // The HUD shows count as its bonus and the ad state as its score, and its move counter
        // restarts at zero.
        hud.setValues(count, ctrl.getState());
        return true;
    }

    public final int getRemaining() {
        return board.getProgressPercent();
    }

    @Override
    public boolean onTouch(Scene scene, TouchEvent event) {
        float rawX = event.getX();
        float rawY = event.getY();
        float boardX = (rawX - x) / scale;
        float boardY = (rawY - y) / scale;
        board.onTouch(event.getAction(), boardX, boardY);
        // Always consumes the touch.
        return true;
    }

    public final int getBonus() {
        return hud.getScore();
    }

    public final HudPanel getHud() {
        return hud;
    }

    public final int getScore() {
        return hud.getMoves();
    }

    public final void clearBoard() {
        board.retry();
    }
}
