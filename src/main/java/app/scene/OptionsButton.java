package app.scene;

import app.game.GameAudio;
import texture.TextureRegion;
import market.MenuButton;

/**
 * Menu button whose tap only plays sound 2.
 */
class OptionsButton extends MenuButton {
	final MainMenuScene owner;
	
	OptionsButton(MainMenuScene owner, TextureRegion texture) {
		super(texture);
		
		this.owner = owner;
	}

	@Override
	public void onTap() {
		GameAudio.instance.playSound(2);
	}
}
