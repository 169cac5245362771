package com.evtalio.icebreakerplus;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ezjoynetwork.appext.activity.BaseGameApp;

import app.game.AdsManager;
import app.game.GameState;
import app.game.GameStats;
import app.scene.SplashScene;
import config.AppConfig;
import config.GameConfig;
import data.GameDatabase;
import scores.ScoreStore;
import screen.BaseScreen;

/**
 * The game's activity: sets the statics the rest of the game reads, runs the engine's loop and
 * hands it the touches of its view and the keys, and starts the splash screen, which loads the
 * assets and then shows the main menu. The display is a fixed 480 by 800 camera.
 */
public class GameApp extends BaseGameApp {
	public static final int DISPLAY_WIDTH = 480;
	public static final int DISPLAY_HEIGHT = 800;

	public static GameApp instance;
	/**
	 * activity and instance always refer to the same object; both are set in onCreate.
	 */
	public static GameApp activity;
	public static GameConfig engine;
	/** Posts to the game loop, as engine does. */
	public static GameConfig handler;
	public static float scale = 1;
	public static float uiScale = 1;

	private AppConfig display;
	private GameDatabase database;
	private SplashScene splash;
	private boolean assetsLoaded;
	private long startTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		activity = this;
		context = getApplicationContext();
		database = new GameDatabase(this);
		GameState.instance = new GameState();
		display = new AppConfig(DISPLAY_WIDTH, DISPLAY_HEIGHT);
		engine = new GameConfig(display);
		handler = engine;

		View view = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				// The copy is rescaled and recycled; the framework's original event is left
				// untouched.
				MotionEvent scaled = MotionEvent.obtain(event);
				// Example: a tap at x 540 on a 1080-wide view maps to 540 * 480 / 1080 = 240.
				// Math.max keeps a 0-sized view from dividing by zero.
				scaled.setLocation(event.getX() * DISPLAY_WIDTH / Math.max(1, getWidth()),
						event.getY() * DISPLAY_HEIGHT / Math.max(1, getHeight()));
				engine.onTouch(scaled);
				scaled.recycle();
				// Returning true for the down event keeps the rest of the gesture coming to this
				// view.
				return true;
			}
		};
		setContentView(R.layout.game);
		((ViewGroup) findViewById(R.id.game_view)).addView(view);
		// The engine starts before the splash is queued. AdsManager.instance is set on the next
		// line, before any screen exists.
		engine.start();
		(AdsManager.instance = new AdsManager(this)).initialize(this, display);
		GameStats.loadStats(this, "stats");
		// onStop measures from this point, so each stop reports the time since onCreate, not since
		// the last stop.
		startTime = System.nanoTime();

		splash = new SplashScene(null, this, engine);
		splash.prepare();
		splash.start();
		splash.show();
	}

	/** Called on the game loop once textures and audio are loaded, before the menu is built. */
	public void onAssetsLoaded() {
		assetsLoaded = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before the assets are loaded, keys skip the splash and go straight to the base activity.
		if (assetsLoaded && splash.onKeyEvent(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		engine.onPause();
		if (assetsLoaded) {
			// Screens are paused only after the assets are loaded; before that, only the engine
			// and ads pause.
			BaseScreen.getCurrent().onPause();
		}
		AdsManager.instance.pauseAds();
	}

	@Override
	protected void onResume() {
		super.onResume();
		engine.onResume();
		if (assetsLoaded) {
			BaseScreen.getCurrent().onResume();
		}
		AdsManager.instance.resumeAds();
	}

	@Override
	protected void onStop() {
		super.onStop();
		GameStats.saveStats(System.nanoTime() - startTime);
	}

	@Override
	protected void onDestroy() {
		// Ads are destroyed and released before the base class's onDestroy runs.
		AdsManager.instance.destroyAds();
		AdsManager.instance.release(this);
		super.onDestroy();
	}

	public GameDatabase getDatabase() {
		return database;
	}

	public ScoreStore getScores() {
		return database.getScores();
	}

	/** True while the first-time help for shot type type has not been shown yet. */
	public boolean isHelpPending(int type) {
		// Inverts the database check: stays true until markHelpShown has stored this type.
		return !database.isHelpShown(type);
	}

	public void markHelpShown(int type) {
		database.markHelpShown(type);
	}

	public GameConfig getEngine() {
		return engine;
	}

	/** Runs the task on the game loop, at the start of its next frame. */
	public void post(Runnable task) {
		engine.post(task);
	}

	/**
	 * Same as post and postToGame; all three queue on the engine.
	 */
	public void runOnUpdateThread(Runnable task) {
		engine.post(task);
	}

	public void postToGame(Runnable task) {
		engine.post(task);
	}
}
