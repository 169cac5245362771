package app.scene;

import android.content.Context;
import android.view.KeyEvent;

import javax.microedition.khronos.opengles.GL10;

import app.game.GameAudio;
import app.game.GameTextures;
import app.game.scene.MenuScreen;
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

/**
 * Main menu screen. It owns the menu buttons, the sound and music toggles, the level and map
 * layers, and an update checker.
 */
public class MainMenuScene extends BaseScreen {
	public static MainMenuScene instance = null;
	
	private Widget titleSprite;
	private Widget logoSprite;
	private Widget backSprite;
	private ActionPanel levelButton;
	private ActionPanel shareButton;
	private MenuButton moreButton;
	private ActionPanel rateButton;
	private ActionPanel marketButton;
	private ActionPanel cancelButton;
	TogglePanel soundToggle;
	TogglePanel musicToggle;
	private Scene scene;
	
	MenuScreen exitPanel;
	
	final LevelLayer levelLayer;
	final MapLayer mapLayer;
	final UpdateChecker updateChecker;
	
	private float scrollOffset = 0f;
	
	public MainMenuScene(SceneManager sceneManager, Context context, GameConfig config) {
		super(sceneManager, context, config);
		
		instance = this;
		
		levelLayer = new LevelLayer(this, context, engine);
		mapLayer = new MapLayer(this, context, engine);
		updateChecker = new UpdateChecker("com.evtalio.icebreakerplus", 19, 0);
	}

	/**
	 * Stacks the back sprite and three buttons from the logo upward, then centers the four bottom
	 * controls in one row.
	 */
	private void layoutButtons() {
		float top = display.getHeight() - logoSprite.getHeight();
		float margin = logoSprite.getHeight() * 0.5f;
		
		float buttonMargin = levelButton.getHeight() * 0.6f;
		float height = logoSprite.getHeight() + margin;
		// 45% of the leftover height after the sprite, two margins and five button heights with
		// four gaps is used as a top offset.
		float offset = (top - backSprite.getHeight() - 2 * margin - 5 * levelButton.getHeight() -  4 * buttonMargin) * 0.45f;
		
		float bottomY;
		
		height += offset;
		backSprite.setPosition((display.getWidth() - backSprite.getWidth()) / 2f, height);
		
		bottomY = height + backSprite.getHeight() + margin;
		levelButton.setPosition((display.getWidth() - levelButton.getWidth()) / 2f, bottomY);
		
		bottomY = levelButton.getY() + levelButton.getHeight() + buttonMargin;
		shareButton.setPosition((display.getWidth() - shareButton.getWidth()) / 2f, bottomY);
		
		bottomY = shareButton.getY() + shareButton.getHeight() + buttonMargin;
		cancelButton.setPosition((display.getWidth() - cancelButton.getWidth()) / 2f, bottomY);
		
		// The bottom row uses its own small margin of 15% of the toggle height, at 1.5 toggle
		// heights below the display top edge.
		margin = soundToggle.getHeight() * 0.15f;
		bottomY = display.getHeight() - 1.5f * soundToggle.getHeight();
		
		float centerX = display.getWidth();
		// The row width is one rate button, three market-button widths and three margins. Half of
		// the leftover width centers the row.
		float offsetX = (centerX - (float) rateButton.getWidth() - (3f * (float) marketButton.getWidth()) - 3 * margin) / 2f;
		
		centerX = offsetX;
		rateButton.setPosition(centerX, bottomY);
		
		centerX += rateButton.getWidth() + margin;
		marketButton.setPosition(centerX, bottomY);

		centerX += marketButton.getWidth() + margin;
		soundToggle.setPosition(centerX, bottomY);

		centerX += soundToggle.getWidth() + margin;
		musicToggle.setPosition(centerX, bottomY);
	}

	@Override
	public boolean onKeyEvent(int code, KeyEvent e) {
		// Key events go to the exit panel, the level layer and then the map layer. Only if none of
		// them takes the key does the default handler run.
		if((exitPanel == null || (!exitPanel.isActive() || !exitPanel.onKey(code, e))) &&
			(levelLayer == null || (!levelLayer.isActive() || !levelLayer.onKey(code, e))) &&
				(mapLayer == null || !mapLayer.isActive() || !mapLayer.onKey(code, e))) {
			return super.onKeyEvent(code, e);
		}
		
		return true;
	}	

	@Override
	protected void onEnter() {
		engine.add(scene);
		
		// Toggle state 0 means enabled and 1 means disabled. It is refreshed on every enter
		// because settings may change elsewhere.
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
		
		exitPanel.tick();
	}

	@Override
	protected void onCreate() {
		// This scene subclass starts the update and ad checks after a few frames.
		scene = new DelayedLoadNode(this, 1);
		
		titleSprite = new Sprite(0, 0, GameTextures.instance.getRegion(190));		
		logoSprite = new OpenMenuButton(this);
		// Vertically centers the title between the logo and the top of the display.
		scrollOffset = logoSprite.getHeight() + ((display.getHeight() - logoSprite.getHeight() - titleSprite.getHeight()) / 2);
		titleSprite.setPosition(0, scrollOffset);
		
		SpriteBackground background = new SpriteBackground(titleSprite);		
		scene.setBackground(background);
		logoSprite.setPosition(0, 0);
		
		scene.getStage().add(logoSprite);
		scene.addWidget(logoSprite);
		
		backSprite = new Sprite(0, 0, GameTextures.instance.getRegion(206));
		backSprite.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.getStage().add(backSprite);
		
		moreButton = new GameIconButton(this, GameTextures.instance.getRegion(114));
		moreButton.setPosition(0, logoSprite.getHeight());
		
		scene.getStage().add(moreButton);
		scene.addWidget(moreButton);
		
		levelButton = new ActionPanel(0, 0, GameTextures.instance.getRegion(133), 5, false, new PanelOpenTask(this));

		scene.getStage().add(levelButton);
		scene.addWidget(levelButton);
		
		shareButton = new ActionPanel(0, 0, GameTextures.instance.getRegion(134), 5, false, new CoinsPanelOpenTask(this));

		scene.getStage().add(shareButton);
		scene.addWidget(shareButton);
		
		soundToggle = new TogglePanel(0, 0, GameTextures.instance.getAnimation(136), 5, 5, false, new SoundToggleTask(this));
		
		scene.getStage().add(soundToggle);
		scene.addWidget(soundToggle);
		musicToggle = new TogglePanel(0, 0, GameTextures.instance.getAnimation(137), 5, 5, false, new MusicToggleTask(this));
		
		scene.getStage().add(musicToggle);
		scene.addWidget(musicToggle);
		
		rateButton = new ActionPanel(0, 0, GameTextures.instance.getRegion(138), 5, false, new RateTask(this));

		scene.getStage().add(rateButton);
		scene.addWidget(rateButton);
		
		marketButton = new ActionPanel(0, 0, GameTextures.instance.getRegion(139), 5, false, new ShareTask(this));

		scene.getStage().add(marketButton);
		scene.addWidget(marketButton);

		cancelButton = new ActionPanel(0, 0, GameTextures.instance.getRegion(140), 5, false, new MoreGamesOpenTask(this));

		scene.getStage().add(cancelButton);
		scene.addWidget(cancelButton);
		
		// Layout reads button sizes, so it must run after every button is created.
		layoutButtons();
		
		levelLayer.onCreate();
		// The level layer must be created before its levels can be laid out.
		levelLayer.layoutLevels();
		
		mapLayer.onCreate();
		
		exitPanel = new MenuScreen(this, display);
		exitPanel.initialize();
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
	
	public final MenuButton getMoreButton() {
		return moreButton;
	}
	
	public final MapLayer getMapLayer() {
		return mapLayer;
	}
}
