/*
 * Connects a finished press sequence back to its TogglePanel, refreshing the lamps for the current
 * state before running the panel's callback.
 */
package game.board;

import ui.action.ActionListener;

import ui.event.ChangeEvent;

import ui.event.EventSource;

class TogglePanelListener implements ActionListener<ChangeEvent> {

	final TogglePanel panel;

	TogglePanelListener(TogglePanel panel) {
		this.panel = panel;
	}

	@Override
	public void changed(EventSource source, ChangeEvent event) {
		this.panel.refreshLamps();
		this.panel.callback.run();
	}

}
