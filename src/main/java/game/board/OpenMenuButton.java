/*
 * A sprite button that, on press, opens the main menu scene's map layer with the given
 * SceneManager, doing nothing while that layer is already open.
 */
package game.board;

import android.view.MotionEvent;
import app.scene.MainMenuScene;

import app.game.GameTextures;

import input.TouchEvent;

import manager.SceneManager;

import sprite.Sprite;

public class OpenMenuButton extends Sprite {
	
	private final SceneManager menu;

	public OpenMenuButton(SceneManager menu) {
		super(0, 0,
				GameTextures.instance.getRegion(100),
				GameTextures.instance.createDrawable(
						GameTextures.instance.getRegion(
								100).getWidth(),
						GameTextures.instance.getRegion(
								100).getHeight()));
		
		this.menu = menu;
	}
	
	@Override
	public boolean onTouch(TouchEvent event, float cx, float cy) {
		// The isOpen check stops a repeated press from opening the map layer again; every touch is
		// consumed either way.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& MainMenuScene.instance
						.getMapLayer().isOpen() == false) {
			MainMenuScene.instance
					.getMapLayer().open(menu);
		}
		return true;
	}

}
