/*
 * Flips sound on or off, then sets the toggle to state 0 when sound is on and 1 when off.
 */
package app.scene;

import app.game.GameAudio;

class SoundToggleTask implements Runnable {
	final MainMenuScene owner;
	
	SoundToggleTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		GameAudio.instance.toggleSound();
		owner.soundToggle.setState(
				GameAudio.instance.isSoundEnabled() ? 0 : 1);
	}
}
