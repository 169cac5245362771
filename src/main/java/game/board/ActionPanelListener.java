/*
 * Connects a finished press sequence back to its ActionPanel: it calls restart before running the
 * panel's callback, so the callback sees the panel opaque with its cloud stopped.
 */
package game.board;

import ui.action.ActionListener;

import ui.event.ChangeEvent;

import ui.event.EventSource;

class ActionPanelListener implements ActionListener<ChangeEvent> {

	final ActionPanel panel;

	ActionPanelListener(ActionPanel panel) {
		this.panel = panel;
	}

	@Override
	public void changed(EventSource source, ChangeEvent event) {
		this.panel.restart();
		this.panel.callback.run();
	}

}
