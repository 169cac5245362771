package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

import action.DelayAction;
import action.FadeInAction;
import action.SequenceAction;
import ui.action.ScaleToAction;

/**
 * IntroAnimation: Queues the staggered intro actions of the level screen's highlights
 */
class IntroAnimation implements Runnable {
	
	/**
	 * Accesses starCount and starHighlights directly, so those must stay package-visible.
	 */
	final LevelScreen owner;
	
	IntroAnimation(final LevelScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		for (int i = 0; i < owner.starCount ; ++ i) {
			// Each highlight slides after a delay of 0.6 times its index plus 0.36 seconds: 0.36,
			// 0.96, 1.56.
			owner.starHighlights[i].addAction(new SequenceAction(
					new StarSoundListener(this), 
					new DelayAction(i * 0.3f * 2.0f + 0.36f), 
					new ScaleToAction(0.3f, 10.0f * GameApp.scale, GameApp.scale) 
					));
			
			// The pulse starts at the same moment as the slide of that highlight.
			owner.starHighlights[i].addAction(new SequenceAction(
					new DelayAction(0.6f * i + 0.36f), 
					new FadeInAction(0.3f)));
			
		}
	}

}
