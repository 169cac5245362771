/*
 * Listener for TimedEffectSprite's single-play animation; when the animation finishes, it posts
 * the owner's callback through GameApp, reading the field at that moment.
 */
package ui.widget;

import sprite.AnimSprite;
import sprite.AnimationListener;

import com.evtalio.icebreakerplus.GameApp;

class FinishCallback implements AnimationListener {
	
	final TimedEffectSprite owner;

	FinishCallback(TimedEffectSprite o) {
		this.owner = o;
	}
	
	@Override
	public void onFinished(AnimSprite anim) {
		if (owner.callback != null) {
			GameApp.instance.post(owner.callback);
		}
	}
}
