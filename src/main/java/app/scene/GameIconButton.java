/*
 * Main-menu button whose tap only plays a fixed sound through the shared audio player.
 */
package app.scene;

import app.game.GameAudio;
import texture.TextureRegion;
import market.MenuButton;

class GameIconButton extends MenuButton {
	final MainMenuScene owner;
	
	GameIconButton(MainMenuScene owner, TextureRegion texture) {
		super(texture);
		
		this.owner = owner;
	}

	@Override
	public void onTap() {
		GameAudio.instance.playSound(2);
	}
}
