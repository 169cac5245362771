/*
 * Main menu screen: builds a background, banner, title, a column of three buttons and a bottom row
 * of rate, share, sound and music controls, each wired to a small task. It also owns a level
 * layer, a map layer and a coins panel, passing lifecycle calls, updates and keys down to them.
 * The scene is a DelayedLoadNode, which after ten updates runs the update checker held here.
 * Widgets are built in onCreate and placed by layoutButtons, which reads their sizes, so it runs
 * after all of them exist.
 */
package app.scene;

import android.content.Context;
import android.view.KeyEvent;

import javax.microedition.khronos.opengles.GL10;

import app.game.GameAudio;
import app.game.GameTextures;
import app.game.scene.CoinsScreen;
import map.MapLayer;
import config.GameConfig;
import scenegraph.Scene;
import background.SpriteBackground;
import sprite.Widget;
import game.board.ActionPanel;
import game.board.OpenMenuButton;
import game.board.TogglePanel;
import screen.BaseScreen;
import manager.SceneManager;
import sprite.Sprite;
import market.MenuButton;
import market.UpdateChecker;

public class MainMenuScene extends BaseScreen {
	/**
	 * Latest instance, set in the constructor; ReloadTask reaches the menu through it.
	 */
	public static MainMenuScene instance = null;
	
	private Widget backgroundSprite;
	private Widget banner;
	private Widget titleSprite;
	private ActionPanel levelButton;
	private ActionPanel coinsButton;
	private MenuButton gameIconButton;
	private ActionPanel rateButton;
	private ActionPanel shareButton;
	private ActionPanel moreGamesButton;
	TogglePanel soundToggle;
	TogglePanel musicToggle;
	private Scene scene;
	
	CoinsScreen coinsPanel;
	
	/**
	 * The layers and the update checker are made in the constructor, before onCreate builds the
	 * widgets.
	 */
	final LevelLayer levelLayer;
	final MapLayer mapLayer;
	final UpdateChecker updateChecker;
	
	private float backgroundY = 0f;
	
	public MainMenuScene(SceneManager sceneManager, Context context, GameConfig config) {
		super(sceneManager, context, config);
		
		instance = this;
		
		levelLayer = new LevelLayer(this, context, engine);
		mapLayer = new MapLayer(this, context, engine);
		updateChecker = new UpdateChecker("com.evtalio.icebreakerplus", 19, 0);
	}

	/**
	 * Stacks the title sprite and three buttons from the banner upward, then centers the four bottom
	 * controls in one row.
	 */
	private void layoutButtons() {
		float top = display.getHeight() - banner.getHeight();
		float margin = banner.getHeight() * 0.5f;
		
		float buttonMargin = levelButton.getHeight() * 0.6f;
		float titleY = banner.getHeight() + margin;
		// The offset is 45% of the height left after the title, two margins, five button heights
		// and four gaps. E.g. height 800, banner 80, title 100, button 60: top 720, margin 40, gap
		// 36, offset (720-100-80-300-144)*0.45 = 43.2, so the title sits at 163.2 and the level
		// button at 303.2.
		float offset = (top - titleSprite.getHeight() - 2 * margin - 5 * levelButton.getHeight() -  4 * buttonMargin) * 0.45f;
		
		float bottomY;
		
		titleY += offset;
		titleSprite.setPosition((display.getWidth() - titleSprite.getWidth()) / 2f, titleY);
		
		bottomY = titleY + titleSprite.getHeight() + margin;
		levelButton.setPosition((display.getWidth() - levelButton.getWidth()) / 2f, bottomY);
		
		// Each next button sits one button height plus the gap past the previous one's y.
		bottomY = levelButton.getY() + levelButton.getHeight() + buttonMargin;
		coinsButton.setPosition((display.getWidth() - coinsButton.getWidth()) / 2f, bottomY);
		
		bottomY = coinsButton.getY() + coinsButton.getHeight() + buttonMargin;
		moreGamesButton.setPosition((display.getWidth() - moreGamesButton.getWidth()) / 2f, bottomY);
		
		// The bottom row reuses margin as 15% of the sound toggle's height; its y is the display
		// height minus 1.5 toggle heights.
		margin = soundToggle.getHeight() * 0.15f;
		bottomY = display.getHeight() - 1.5f * soundToggle.getHeight();
		
		float rowX = display.getWidth();
		// The row width is one rate button, three share-button widths and three margins. Half of
		// the leftover width centers the row.
		float offsetX = (rowX - rateButton.getWidth() - (3f * shareButton.getWidth()) - 3 * margin) / 2f;
		
		rowX = offsetX;
		rateButton.setPosition(rowX, bottomY);
		
		// The centering counts the share width three times, so the row is exactly centered only
		// when the sound and music toggles are as wide as the share button.
		rowX += rateButton.getWidth() + margin;
		shareButton.setPosition(rowX, bottomY);

		rowX += shareButton.getWidth() + margin;
		soundToggle.setPosition(rowX, bottomY);

		rowX += soundToggle.getWidth() + margin;
		musicToggle.setPosition(rowX, bottomY);
	}

	@Override
	public boolean onKeyEvent(int code, KeyEvent e) {
		// Key events go to the coins panel, the level layer and then the map layer. Only if none of
		// them takes the key does the default handler run.
		if((coinsPanel == null || (!coinsPanel.isActive() || !coinsPanel.onKey(code, e))) &&
			(levelLayer == null || (!levelLayer.isActive() || !levelLayer.onKey(code, e))) &&
				(mapLayer == null || !mapLayer.isActive() || !mapLayer.onKey(code, e))) {
			return super.onKeyEvent(code, e);
		}
		
		return true;
	}	

	@Override
	protected void onEnter() {
		engine.add(scene);
		
		// State 0 means enabled and 1 disabled, refreshed on every entry.
		soundToggle.setState(
				GameAudio.instance.isSoundEnabled() ? 0 : 1);
		musicToggle.setState(
				GameAudio.instance.isMusicEnabled() ? 0 : 1);
	}

	@Override
	protected void onExit() {
	}

	@Override
	protected void onStart() {
		levelLayer.onStart();
		mapLayer.onStart();
	}

	@Override
	protected void onUpdate() {
		levelLayer.onUpdate();
		mapLayer.onUpdate();
		
		coinsPanel.tick();
	}

	@Override
	protected void onCreate() {
		// A DelayedLoadNode instead of a plain Scene, so the update and ad checks run ten updates
		// after the menu appears.
		scene = new DelayedLoadNode(this, 1);
		
		backgroundSprite = new Sprite(0, 0, GameTextures.instance.getRegion(190));		
		banner = new OpenMenuButton(this);
		// Vertically centers the background between the banner and the top of the display.
		backgroundY = banner.getHeight() + ((display.getHeight() - banner.getHeight() - backgroundSprite.getHeight()) / 2);
		backgroundSprite.setPosition(0, backgroundY);
		
		scene.setBackground(new SpriteBackground(backgroundSprite));
		banner.setPosition(0, 0);
		
		// Controls are added both to the stage and through addWidget; the title sprite goes only
		// to the stage.
		scene.getStage().add(banner);
		scene.addWidget(banner);
		
		titleSprite = new Sprite(0, 0, GameTextures.instance.getRegion(206));
		// Standard alpha blending, so the title's transparent pixels let the background show.
		titleSprite.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.getStage().add(titleSprite);
		
		gameIconButton = new GameIconButton(this, GameTextures.instance.getRegion(114));
		// Placed on the left edge at the banner's height.
		gameIconButton.setPosition(0, banner.getHeight());
		
		scene.getStage().add(gameIconButton);
		scene.addWidget(gameIconButton);
		
		// The buttons are made at 0,0 and placed later by layoutButtons.
		levelButton = new ActionPanel(0, 0, GameTextures.instance.getRegion(133), 5, false, new PanelOpenTask(this));

		scene.getStage().add(levelButton);
		scene.addWidget(levelButton);
		
		coinsButton = new ActionPanel(0, 0, GameTextures.instance.getRegion(134), 5, false, new CoinsPanelOpenTask(this));

		scene.getStage().add(coinsButton);
		scene.addWidget(coinsButton);
		
		soundToggle = new TogglePanel(0, 0, GameTextures.instance.getAnimation(136), 5, 5, false, new SoundToggleTask(this));
		
		scene.getStage().add(soundToggle);
		scene.addWidget(soundToggle);
		musicToggle = new TogglePanel(0, 0, GameTextures.instance.getAnimation(137), 5, 5, false, new MusicToggleTask(this));
		
		scene.getStage().add(musicToggle);
		scene.addWidget(musicToggle);
		
		rateButton = new ActionPanel(0, 0, GameTextures.instance.getRegion(138), 5, false, new RateTask(this));

		scene.getStage().add(rateButton);
		scene.addWidget(rateButton);
		
		shareButton = new ActionPanel(0, 0, GameTextures.instance.getRegion(139), 5, false, new ShareTask(this));

		scene.getStage().add(shareButton);
		scene.addWidget(shareButton);

		moreGamesButton = new ActionPanel(0, 0, GameTextures.instance.getRegion(140), 5, false, new MoreGamesOpenTask(this));

		scene.getStage().add(moreGamesButton);
		scene.addWidget(moreGamesButton);
		
		// Must follow the creation of every widget it positions.
		layoutButtons();
		
		levelLayer.onCreate();
		// The level layer builds its widgets before laying out its levels.
		levelLayer.layoutLevels();
		
		mapLayer.onCreate();
		
		// Made last; onUpdate ticks it, so updates need onCreate to have finished.
		coinsPanel = new CoinsScreen(this, display);
		coinsPanel.initialize();
	}

	@Override
	protected void onDestroy() {
		levelLayer.onDestroy();
		mapLayer.onDestroy();
		
		scene = null;
	}

	@Override
	public Scene getScene() {
		return scene;
	}
	
	public final MenuButton getGameIconButton() {
		return gameIconButton;
	}
	
	public final MapLayer getMapLayer() {
		return mapLayer;
	}
}
