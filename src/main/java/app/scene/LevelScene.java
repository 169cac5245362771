/*
 * Level screen: owns the board, the pause, result, help and HUD panels, and the loading dialog.
 * Loading goes through the dialog to LoadLevelTask, which fills levelData and currentLevel and
 * calls startLevel; replay reuses the same data through RefreshLevelTask. The board's lose action
 * opens the fail panel and its win action feeds commitLevelResult; both paths save coins on the UI
 * thread. Many actions hop threads through small tasks posted to the game or UI thread. Panels are
 * built in onCreate, so onUpdate and the load paths need onCreate to have run first.
 */
package app.scene;

import android.content.Context;
import android.view.KeyEvent;

import app.game.AdsManager;
import app.game.GameAudio;
import app.game.scene.LevelScreen;
import app.game.scene.HelpScreen;
import app.game.scene.ResultScreen;
import app.game.scene.PauseScreen;
import app.level.LevelEntry;
import app.level.LevelList;
import app.texture.TextureManager;
import level.LevelData;
import config.GameConfig;
import scenegraph.Scene;
import scenegraph.TouchListener;
import sprite.Widget;
import timer.Timer;
import input.TouchEvent;
import buffer.BufferPool;
import logging.Logger;
import com.mobclick.android.MobclickAgent;
import com.evtalio.icebreakerplus.GameApp;
import ads.AdHelper;
import game.board.OpenMenuButton;
import game.board2.BoardScreen;
import screen.BaseScreen;
import manager.SceneManager;
import java.util.List;
import market.InventoryItem;
import market.ItemCatalog;
import ui.widget.LevelLoadingDialog;

public class LevelScene extends BaseScreen implements TouchListener {
	/**
	 * Latest instance, set by the constructor; ReloadTask reaches the scene through it.
	 */
	public static LevelScene instance = null;
	
	private LevelLoadingDialog levelDialog;
	private LevelScreen hud;
	ResultScreen failPanel;
	PauseScreen pauseMenu;
	HelpScreen helpPanel;
	BoardScreen board;
	private Widget banner;
	private Scene scene;
	/**
	 * Level number counted from 1; LevelList lookups use currentLevel - 1.
	 */
	int currentLevel;
	LevelList levels;
	/**
	 * Set by LoadLevelTask; null until a level loads and after a failed load, which keeps
	 * computeStarRating at 0 stars.
	 */
	LevelData levelData = null;
	
	/**
	 * Added to the engine in onEnter and removed in onExit.
	 */
	private Timer tickTimer = new LevelSceneTimer(this, 3);

	public LevelScene(SceneManager sceneManager, Context context,
			GameConfig config) {
		super(sceneManager, context, config);
		
		instance = this;
	}

	@Override
	public boolean onKeyEvent(int code, KeyEvent e) {
		// Each active panel gets the key in turn; a panel that returns true consumes it and the
		// method returns true. Null or inactive panels are skipped.
		if((pauseMenu == null || (!pauseMenu.isActive() || !pauseMenu.onKey(code, e))) &&
				(hud == null || (!hud.isActive() || !hud.onKey(code, e))) &&
				(failPanel == null || (!failPanel.isActive() || !failPanel.onKey(code, e))) &&
				(helpPanel == null || (!helpPanel.isActive() || !helpPanel.onKey(code, e)))) {
			// Back with no panel consuming it opens the pause menu through showPauseMenu instead of the
			// default handling.
			if(isActive() && code == KeyEvent.KEYCODE_BACK) {
				showPauseMenu();
				return true;
			}
			
			return super.onKeyEvent(code, e);
		}
		
		return true;
	}	

	@Override
	public boolean onTouch(Scene scene, TouchEvent event) {
		// Before onCreate, while board is null, touches are not consumed.
		return board != null && board.onTouch(scene, event);
	}

	@Override
	protected void onEnter() {
		engine.add(scene);
		engine.add(tickTimer);
	}

	@Override
	protected void onExit() {
		engine.remove(tickTimer);
		GameAudio.instance.pauseAudio(0);

		onLevelReset();
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onUpdate() {
		// Needs onCreate to have built all four panels; a null panel here throws.
		pauseMenu.tick();
		hud.tick();
		failPanel.tick();
		helpPanel.tick();
	}

	@Override
	protected void onCreate() {
		scene = new Scene(1);
		
		banner = new OpenMenuButton(this);
		banner.setPosition(0, 0);
		
		// The board fills the display below the top button, so its y and height both depend on the
		// banner height.
		board = new BoardScreen(0, banner.getHeight(), display.getWidth(), display.getHeight() - banner.getHeight(), display);
		// A loss runs LevelFailTask; a win runs LevelPassEventTask, which calls commitLevelResult.
		board.setLoseAction(new LevelFailTask(this));
		board.setWinAction(new LevelPassEventTask(this));
		scene.getStage().add(board);
		
		// The loading dialog covers exactly the board's play area.
		levelDialog = new LevelLoadingDialog(board.getX(), board.getY(),
				board.getAreaWidth(), board.getAreaHeight());
		scene.getStage().add(levelDialog);
		
		// The banner is added after the board and dialog, so it sits later in the stage order.
		scene.getStage().add(banner);
		scene.getStage().addTouchable(banner);
		
		scene.setListener(this);
		
		pauseMenu = new PauseScreen(this, display);
		pauseMenu.initialize();
		
		hud = new LevelScreen(this, display);
		hud.initialize();
		
		failPanel = new ResultScreen(this, display);
		failPanel.initialize();
		
		helpPanel = new HelpScreen(this, display);
		helpPanel.initialize();
		
		new TextureManager().initialize();
	}

	@Override
	protected void onDestroy() {
		scene = null;
	}

	@Override
	public void onPause() {
		GameAudio.instance.pauseAudio(0);
	}

	@Override
	public void onResume() {
		GameAudio.instance.resumeAudio(0);
	}

	@Override
	public Scene getScene() {
		return scene;
	}
	
	final void startLevel(LevelData data) {
		// Level entries count from 0, so level 1 is entry 0.
		LevelEntry entry = levels.getLevel(currentLevel - 1);
		// If the board refuses the level, the panels keep their old button states and no
		// level_start event is sent.
		if(!board.loadLevel(data, currentLevel, entry)) {
			return;
		}
		
		// Restart and retry are hidden on levels whose coin value is positive.
		pauseMenu.setRestartVisible(!currentLevelHasCoins());
		failPanel.setRetryVisible(!currentLevelHasCoins());		
		hud.setRestartVisible(!currentLevelHasCoins());
		hud.setNextVisible(hasNextLevel());
		
		GameAudio.instance.resumeAudio(0);
		// While the dialog is still up, its skip action clears the board.
		if(levelDialog.isActive()) {
			levelDialog.setOnSkip(new ResetLevelTask(this));
		}
		
		Logger.log("[BEFORE GAME] Loaded Texture Count : "
				+ engine.getTextures().count());
		Logger.log("[BEFORE GAME] Loaded Buffer Object Count : "
				+ BufferPool.getInstance().count());
		
		MobclickAgent.onEvent(GameApp.activity, "level_start", "level-" + currentLevel);
	}

	private void onLevelReset() {
	}
	
	final void onLevelClear() {		
	}
	
	final void onLevelEnd() {
	}
	
	/**
	 * Adds the coins gained in play (the board's coin count minus the stored balance) to the balance
	 * on the UI thread. For example, 7 coins on the board with a balance of 5 adds 2.
	 */
	final void saveCoinsOnUi() {
		int coins = board.getCoins();
		AdHelper adHelper = AdsManager.instance.getController();
		int change = coins - adHelper.getCounter();
		
		GameApp.activity.runOnUiThread(new AddCoinsTask(this, adHelper, change));
	}
	
	final void commitLevelResult() {
		LevelEntry entry = levels.getLevel(currentLevel - 1);
		int bestScore = entry.getPar();
		int score = board.getScore();
		
		int bestPercent = entry.getBonus();
		int percent = board.getProgressPercent();
		
		// Stars come from the board's cleared percent, not from the score.
		int stars = computeStarRating(percent);
		
		// bestScore and bestPercent are read before the entry is raised below, so LevelPassTask
		// compares against the previous bests, not the new ones.
		GameApp.activity.runOnUiThread(new LevelPassTask(this, score, bestScore, percent,
				bestPercent, stars));
		
		// The in-memory entry keeps the highest value seen: par 1200 with a score of 900 stays
		// 1200.
		entry.setPar(Math.max(score, entry.getPar()));
		entry.setBonus(Math.max(percent, entry.getBonus()));
		entry.setStars(Math.max(stars, entry.getStars()));
		
		// The HUD shows this run beside the previous bests.
		hud.setCounts(score, bestScore, percent, bestPercent, stars);
		hud.enter();
	}

	/**
	 * Shows the help page for a shot type the first time that type comes up. The panel switch runs
	 * on the game thread.
	 */
	public final void showHelpOnce(int type) {
		if(GameApp.activity.isHelpPending(type)) {
			GameApp.activity.markHelpShown(type);
			GameApp.activity.postToGame(new HelpPageTask(this, type));
		}
	}
	
	public final void setLevelList(LevelList list) {
		levels = list;
	}
	
	public final void loadLevel(int number) {
		// The dialog is handed LoadLevelTask for the requested number.
		levelDialog.show(number, false, new LoadLevelTask(this, number));
	}
	
	public final int getCurrentLevel() {
		return currentLevel;
	}
	
	public final void showPauseMenu() {
		GameApp.activity.postToGame(new PauseMenuOpenTask(this));
	}
	
	public final void showHelp() {
		GameApp.activity.postToGame(new HelpAllPagesTask(this));
	}
	
	public final void replayLevel() {
		// Replays with the data already in levelData instead of loading the file again.
		levelDialog.show(currentLevel, true, new RefreshLevelTask(this));
	}
	
	public final void nextLevel() {
		// No bound check here; hasNextLevel decides whether the next button is shown.
		loadLevel(currentLevel + 1);
	}
	
	public final int computeStarRating(int percent) {
		int star = 0;
		
		// no stars unless a level is loaded
		if(levelData != null) {
			// Comparisons are strict, so a percent equal to STAR_THRESHOLDS[1] earns 2 stars, and
			// any percent at or above STAR_THRESHOLDS[2] earns 3.
			if(percent < LevelData.STAR_THRESHOLDS[0])
				star = 0;
			else if(percent < LevelData.STAR_THRESHOLDS[1])
				star = 1;
			else if(percent < LevelData.STAR_THRESHOLDS[2])
				star = 2;
			else
				star = 3;
		}
		
		return star;
	}
	
	public final void pickHintItem(ItemCatalog catalog) {
		InventoryItem item = null;
		List<InventoryItem> list = ItemCatalog.instance.getItems();
		
		for(int i = 0; i < list.size(); i++) {
			InventoryItem other = list.get(i);
			
			// Free items and the item with id 19 are never offered.
			if(other.definition.price <= 0 || other.definition.id == 19) {
				continue;
			}
			
			// Keeps the most expensive unused item; on equal prices the earlier one stays, so
			// unused prices 30, 50, 50 pick the first 50.
			if(other.used == 0 && (item == null || other.definition.price > item.definition.price))
				item = other;
		}
		
		// With no candidate, no offer is shown.
		if(item != null) {
			hud.showOffer(item);
		}
	}
	
	public boolean hasNextLevel() {
		// The list counts from 0, so getLevel(currentLevel) is the next level: at level 3 of 10 it
		// checks entry 3, level 4. The next level counts only if its coin value is not positive.
		return (currentLevel < levels.getCount()) && (levels.getLevel(currentLevel).getCoins() <= 0);
	}
	
	public boolean currentLevelHasCoins() {
		return (levels.getLevel(currentLevel - 1).getCoins() > 0);
	}
}
