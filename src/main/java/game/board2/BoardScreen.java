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
    private final float innerWidth;
    private final float innerHeight;

    private boolean resultPosted = false;

    private Runnable winAction = null;
    private Runnable loseAction = null;

    public BoardScreen(float x, float y, float targetWidth, float targetHeight, AppConfig cfg) {
        super(x, y, targetWidth, targetHeight);
        instance = this;
        scale = GameApp.scale;
        setScale(scale);
        // Children are laid out in unscaled units; the group scale maps them back to the target
        // size. Example: target width 720 at scale 1.5 gives 480 units.
        innerWidth = targetWidth / scale;
        innerHeight = targetHeight / scale;

        Widget bg = new Widget(0, 0, GameTextures.instance.getRegion(190));
        addChild(bg);

        board = new GameScene(0, 0, innerWidth, innerHeight);
        addChild(board);

        hud = new HudPanel(innerWidth);
        hud.setPosition(0, 0);
        addChild(hud);
    }

    @Override
    public void draw(GL10 gl, AppConfig cfg) {}

    @Override
    protected void update(float delta) {
        checkResult();
    }

    private void clearResultPosted() {
        resultPosted = false;
    }

    private void checkResult() {
        if (!board.isFinished()) return;
        // resultPosted latches the result so the win or lose callback is posted once per finish;
        // loadLevel clears it.
        if (resultPosted) return;
        resultPosted = true;
        scheduleGc();
        // Won takes priority over lost; if the matching callback is null nothing is posted, but
        // resultPosted stays set.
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

    public final void addScore(int points) {
        hud.addScore(points);
    }

    public final void setWinAction(Runnable action) {
        winAction = action;
    }

    public final void setLoseAction(Runnable action) {
        loseAction = action;
    }

    /**
     * Clears the result latch before loading the level and feeding its number and the coins into the
     * HUD; returns false, leaving the HUD as it was, when the board rejects the level.
     */
    public final boolean loadLevel(LevelData data, int levelNumber, LevelEntry entry) {
        clearResultPosted();
        if (!board.loadLevel(data, levelNumber)) return false;
        AdHelper ctrl = AdsManager.instance.getController();
        // The HUD shows the level number and the coin balance, and its score restarts at zero.
        hud.setValues(levelNumber, ctrl.getCounter());
        return true;
    }

    public final int getProgressPercent() {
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

    public final int getCoins() {
        return hud.getCoins();
    }

    public final HudPanel getHud() {
        return hud;
    }

    public final int getScore() {
        return hud.getScore();
    }

    public final void clearBoard() {
        board.retry();
    }
}
