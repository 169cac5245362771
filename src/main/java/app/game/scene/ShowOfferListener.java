package app.game.scene;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Ends the delay after the pass screen's intro: offers the item dialog again over the screen.
 */
class ShowOfferListener implements ActionListener<ChangeEvent> {
	final LevelScreen owner;

	ShowOfferListener(final LevelScreen owner){
		this.owner = owner;
	}

	@Override
	public void changed(EventSource from, ChangeEvent change) {
		// Skips the offer when the screen has gone inactive during the delay or the dialog is
		// already open.
		if (owner.isActive() && !owner.dialog.isOpen()) {
			owner.dialog.show();
		}
	}
}
