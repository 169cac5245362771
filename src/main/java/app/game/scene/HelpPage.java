package app.game.scene;

import android.view.MotionEvent;
import action.FadeInAction;
import action.FadeOutAction;
import opengl.Texture;
import input.TouchEvent;
import sprite.Sprite;
import texture.SpriteRegion;

/**
 * HelpPage: A page of the help screen; a touch moves on to the next page or closes the screen
 */
class HelpPage extends Sprite {
	
	/**
	 * Reads and advances pages and currentPage of the owner directly.
	 */
	final HelpScreen owner;
	
	HelpPage(final HelpScreen owner, float x, float y, SpriteRegion region, Texture texture){
		super(x, y, region, texture);
		this.owner = owner;
	}
	
	@Override
	public boolean onTouch(TouchEvent event, float x, float y) {
		// Each touch-down advances once.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// In tour mode pages 0 to 2 fade to the next; the last or a fixed page closes the
			// screen.
			if (owner.fixedPage == 4 && owner.currentPage < 3) {
				owner.pages[owner.currentPage++].addAction(new FadeOutAction(0.3f));
				owner.pages[owner.currentPage].addAction(new FadeInAction(0.3f));
			} else {
				owner.pages[owner.currentPage].addAction(new FadeOutAction(0.3f, new HelpCloseListener(this)));
			}
		}
		// Always consumed so touches do not fall through to the game.
		return true;
	}

}
