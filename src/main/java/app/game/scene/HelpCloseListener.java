/*
 * Passed by HelpPage to a page's final FadeOutAction; exits that page's HelpScreen and resumes its
 * scene manager.
 */
package app.game.scene;

import ui.action.ActionListener;
import ui.event.EventSource;
import ui.event.ChangeEvent;

class HelpCloseListener implements ActionListener<ChangeEvent> {
	
	final HelpPage owner;
	
	HelpCloseListener(final HelpPage owner){
		this.owner = owner;
	}

	@Override
	public void changed(EventSource from, ChangeEvent change) {
		owner.owner.exit();
		owner.owner.sceneManager.onResume();
	}

}
