/*
 * When the tile's delay ends, starts its timed exit; beginExit ignores this unless the tile is
 * still idle.
 */
package game.tile;

import ui.action.ActionListener;

import ui.event.ChangeEvent;

import ui.event.EventSource;

class ActivateListener implements ActionListener<ChangeEvent> {
	final Tile owner;
	
	ActivateListener(Tile key) {
		this.owner = key;
	}
	
	@Override
	public void changed(EventSource pSource, ChangeEvent pChangeEvent) {
		owner.beginExit();
	}
}
