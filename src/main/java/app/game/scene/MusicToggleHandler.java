/*
 * Flips music in GameAudio, then sets the toggle to 0 if music ends up on and 1 if off.
 */
package app.game.scene;

import app.game.GameAudio;

class MusicToggleHandler implements Runnable {
	
	final PauseScreen owner;
	
	MusicToggleHandler(final PauseScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		GameAudio.instance.toggleMusic();
		owner.musicToggle.setState(GameAudio.instance.isMusicEnabled() ? 0 : 1);
	}

}
