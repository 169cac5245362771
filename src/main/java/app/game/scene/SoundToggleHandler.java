/*
 * Flips sound in GameAudio, then sets the toggle to 0 if sound ends up on and 1 if off.
 */
package app.game.scene;

import app.game.GameAudio;

class SoundToggleHandler implements Runnable {
	
	final PauseScreen owner;
	
	SoundToggleHandler(final PauseScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		GameAudio.instance.toggleSound();
		owner.soundToggle.setState(GameAudio.instance.isSoundEnabled() ? 0 : 1);
	}

}
