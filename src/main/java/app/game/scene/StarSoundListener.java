package app.game.scene;

import ui.action.ActionListener;
import app.game.GameAudio;
import ui.event.EventSource;
import ui.event.ChangeEvent;

/**
 * StarSoundListener: Plays a sound for a step of the intro animation
 */
class StarSoundListener implements ActionListener<ChangeEvent> {
	
	/**
	 * Held for its owner but not read when the sound plays.
	 */
	final IntroAnimation owner;
	
	StarSoundListener(final IntroAnimation owner){
		this.owner = owner;
	}

	/**
	 * Source and event are ignored, so every step that fires this plays the same sound.
	 */
	@Override
	public void changed(EventSource from, ChangeEvent change) {
		// Fires once per highlight, at the start of its sequence before the delay.
		GameAudio.instance.playSound(3);
	}

}
