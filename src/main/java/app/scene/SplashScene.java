/*
 * Splash screen: shows a logo centered on a white background and, on creation, posts
 * SplashLoadTask to the game thread to load the game's assets and open the main menu. The logo
 * texture is loaded in onStart and onCreate builds the sprite from that region, so onStart must
 * come first. onUpdate frees the logo's buffer, region and texture. Keys go to the main menu once
 * it is active.
 */
package app.scene;

import android.content.Context;
import android.view.KeyEvent;

import config.GameConfig;
import scenegraph.Scene;
import background.Color;
import sprite.Widget;
import opengl.Texture;
import texture.TextureFormat;
import region.TextureLoader;
import texture.TextureRegion;
import buffer.BufferPool;
import screen.BaseScreen;
import manager.SceneManager;
import sprite.Sprite;
import com.evtalio.icebreakerplus.GameApp;

public class SplashScene extends BaseScreen {
	private Scene root;
	private Widget logoSprite;
	private TextureRegion logoView;
	private Texture texture;
	
	/**
	 * Created with the splash scene; SplashLoadTask prepares, starts and shows it.
	 */
	MainMenuScene mainMenu = new MainMenuScene(this, GameApp.activity, engine);

	public SplashScene(SceneManager sceneManager, Context context,
			GameConfig config) {
		super(sceneManager, context, config);
	}
	
	@Override
	public boolean onKeyEvent(int code, KeyEvent e) {
		if(mainMenu != null && mainMenu.isActive() && mainMenu.onKeyEvent(code, e)) {
			return true;
		}
		
		return super.onKeyEvent(code, e);
	}
	
	private void scheduleLoad() {
		GameApp.activity.postToGame(new SplashLoadTask(this));
	}

	@Override
	protected void onEnter() {
		engine.add(root);
	}

	@Override
	protected void onExit() {
	}

	@Override
	protected void onStart() {
		TextureLoader.setBasePath("texes/");
		
		texture = new Texture(512, 512, TextureFormat.DEFAULT);		
		logoView = TextureLoader.load(texture, context, "logo_ezjoy_network.tex", 0, 0);

		// The texture is registered with the engine only after the region has been read from it.
		engine.getTextures().load(new Texture[] { texture });
	}

	@Override
	protected void onUpdate() {
		BufferPool.getInstance().release(logoSprite.getBuffer());
		logoView.release();
		engine.getTextures().unload(new Texture[] {texture});
	}

	@Override
	protected void onCreate() {
		root = new Scene(1);		
		root.setBackground(new Color(1, 1, 1));

		logoSprite = new Sprite(0, 0, logoView);
		logoSprite.setPosition((display.getWidth() - logoSprite.getWidth()) / 2f, (display.getHeight() - logoSprite.getHeight()) / 2f);
		root.addWidget(logoSprite);
		root.getStage().add(logoSprite);
		
		scheduleLoad();
	}

	@Override
	protected void onDestroy() {
		root = null;
	}

	@Override
	public Scene getScene() {
		return root;
	}
}
