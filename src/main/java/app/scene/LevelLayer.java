/*
 * Layer and level scene are wired up once in onCreate: the scroller shows the loaded LevelList, a
 * GestureDetector wrapped around GestureHandler turns touches into taps, swipes and flings, and
 * the LevelScene built there waits until selectLevel shows it. Touches come in through onTouch,
 * scrolling goes through scrollTo, and a tap reaches handleTap. While the level scene is active,
 * onKey hands it the keys. The locked flag ties tap handling to onEnter, which resets it on each
 * visit.
 */
package app.scene;

import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import action.MoveYAction;
import app.game.GameAudio;
import app.game.GameTextures;
import app.level.LevelList;
import background.SpriteBackground;
import config.GameConfig;
import game.board.ItemList;
import input.TouchEvent;
import market.MenuButton;
import scenegraph.Scene;
import scenegraph.TouchListener;
import screen.BaseScreen;
import sprite.Sprite;
import text.Fonts;

/**
 * The level list over the main menu: one cell per level, scrolled by drags and flings; a tap on an
 * open level flashes its cell and starts it in the level scene, which returns here when left.
 */
public class LevelLayer extends BaseScreen implements TouchListener {
	/**
	 * Set by the constructor, so it holds the most recently built layer.
	 */
	public static LevelLayer instance = null;

	final MainMenuScene menu;
	final LevelList levels = new LevelList();
	final LevelPanel panel = new LevelPanel(this);
	LevelScene levelScene;
	ItemList scroller;
	boolean pressed;
	/**
	 * Set by an accepted tap and cleared only in onEnter, so at most one cell starts a level per
	 * visit.
	 */
	boolean locked;
	boolean dragged;
	private MenuButton gameIconButton;
	private GestureDetector detector;
	private Scene scene;
	/**
	 * The highest y the list may sit at; it is 0 until layoutLevels runs.
	 */
	private float top;
	/**
	 * Uptime of the last ACTION_DOWN, reused as the down time of every synthesized event so the
	 * detector sees one continuous gesture.
	 */
	private long downTime;

	public LevelLayer(MainMenuScene menu, Context context, GameConfig engine) {
		super(menu, context, engine);
		instance = this;
		this.menu = menu;
	}

	public final void open() {
		show();
	}

	public final MenuButton getGameIconButton() {
		return gameIconButton;
	}

	final void layoutLevels() {
		// Example: an icon 100 tall puts the list's top at 120, just below the icon.
		top = gameIconButton.getHeight() * 1.2f;
		scroller.setPosition((display.getWidth() - scroller.getWidth()) / 2f, top);
	}

	/** Keys go to the level while it is shown; otherwise back closes the list. */
	final boolean onKey(int code, KeyEvent e) {
		if (levelScene.isActive()) {
			return levelScene.onKeyEvent(code, e);
		}
		if (code != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		pop();
		return true;
	}

	@Override
	public boolean onTouch(Scene scene, TouchEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downTime = SystemClock.uptimeMillis();
			// Stops any running scroll animation so the finger catches the list where it is.
			scroller.clearActions();
		}
		// The pooled event is recycled right after the detector reads it.
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), event.getAction(), event.getX(), event.getY(), 0);
		detector.onTouchEvent(e);
		e.recycle();
		// A drag that ends without a fling settles back inside the list's range.
		if (event.getAction() == MotionEvent.ACTION_UP && dragged) {
			dragged = false;
			scrollTo(scroller.getY());
		}
		return false;
	}

	final boolean handleTap(MotionEvent e) {
		// A tap outside the list, or any tap after one was accepted, is not consumed.
		if (locked || !scroller.contains(e.getX(), e.getY())) {
			return false;
		}
		// Only y picks the row; contains above has already checked x.
		int index = scroller.indexAt(e.getY());
		if (!scroller.isItemUnlocked(index)) {
			return false;
		}
		locked = true;
		// The cell runs the task as its action, and the level starts through the panel's task.
		scroller.setItemAction(index, new SelectLevelTask(panel, index));
		return true;
	}

	final boolean onSwipeUp(MotionEvent e1, MotionEvent e2, float vx, float vy) {
		// With a display 800 tall this aims the list 400 higher, then clamps it.
		return scrollTo(scroller.getY() - display.getHeight() / 2);
	}

	final boolean onSwipeDown(MotionEvent e1, MotionEvent e2, float vx, float vy) {
		return scrollTo(scroller.getY() + display.getHeight() / 2);
	}

	final boolean onFlingRest(MotionEvent e1, MotionEvent e2, float vx, float vy) {
		return scrollTo(scroller.getY());
	}

	/** Moves the list to y, kept between its first and last cell. */
	private boolean scrollTo(float y) {
		// Example: top 120, view 800 and list 2000 give a range of -1200 to 120; a list 500 tall
		// gives 800 - 500 = 300, min(120, 300) = 120, so the list stays pinned at 120.
		y = Math.max(Math.min(y, top), Math.min(top, display.getViewHeight() - scroller.getHeight()));
		scroller.clearActions();
		// Animates over 0.3 seconds from the current y, replacing any scroll still running.
		scroller.addAction(new MoveYAction(0.3f, scroller.getY(), y));
		return true;
	}

	/** Starts level index + 1. */
	final void selectLevel(int index) {
		levelScene.show();
		// Cells count from 0 and levels from 1.
		levelScene.loadLevel(index + 1);
	}

	@Override
	protected void onStart() {
		levels.load(context, "levels/levels.xml");
	}

	@Override
	protected void onCreate() {
		scene = new Scene(1);
		scene.setBackground(new SpriteBackground(new Sprite(0, 0, GameTextures.instance.getRegion(190))));
		scroller = new ItemList(new Fonts(GameAudio.instance.getFont(1)), display, levels);
		scene.getStage().add(scroller);
		gameIconButton = new GameIconButton(menu, GameTextures.instance.getRegion(114));
		scene.getStage().add(gameIconButton);
		scene.addWidget(gameIconButton);
		scene.setListener(this);
		// The handler gets the row height along with the layer.
		detector = new GestureDetector(context, new GestureHandler(this, scroller.getItemHeight()));

		levelScene = new LevelScene(this, context, engine);
		levelScene.setLevelList(levels);
		levelScene.prepare();
		// The level scene is prepared and started here, once, but stays hidden until selectLevel.
		levelScene.start();
	}

	@Override
	protected void onEnter() {
		locked = false;
		// Each entry clears the tap lock and the list state, so a return from a level starts
		// fresh.
		scroller.reset();
		engine.add(scene);
	}

	@Override
	protected void onExit() {
		// The menu refreshes whenever this layer closes.
		menu.refresh();
	}

	@Override
	protected void onUpdate() {
	}

	@Override
	protected void onDestroy() {
		scene = null;
	}

	@Override
	public Scene getScene() {
		return scene;
	}
}
