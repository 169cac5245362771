/*
 * Flips music on or off, then sets the toggle to state 0 when music is on and 1 when off.
 */
package app.scene;

import app.game.GameAudio;

class MusicToggleTask implements Runnable {
	final MainMenuScene owner;
	
	MusicToggleTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		GameAudio.instance.toggleMusic();
		owner.musicToggle.setState(
				GameAudio.instance.isMusicEnabled() ? 0 : 1);
	}
}
