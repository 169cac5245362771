/*
 * Listener for the dialog's reopening slide. It restarts the phase count and clears active, so
 * updateContent later takes the onSkip branch.
 */
package ui.widget;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

class CloseCallback implements ActionListener<ChangeEvent> {
	
		final LevelLoadingDialog owner;

		CloseCallback(LevelLoadingDialog o) {
			this.owner = o;
		}
	
		@Override
		public void changed(EventSource actor, ChangeEvent e) {
			owner.phase = 0;
			owner.active = false;
		}
}
