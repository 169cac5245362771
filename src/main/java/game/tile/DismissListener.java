/*
 * Runs after a tile's hit-out fade ends and defers the tile's removal to the update thread through
 * DismissTask.
 */
package game.tile;

import ui.action.ActionListener;

import com.evtalio.icebreakerplus.GameApp;

import ui.event.ChangeEvent;

import ui.event.EventSource;

class DismissListener implements ActionListener<ChangeEvent> {
	final Tile owner;

	DismissListener(Tile key) {
		owner = key;
	}
	
	@Override
	public void changed(EventSource pSource,
			ChangeEvent pChangeEvent) {
		GameApp.instance.runOnUpdateThread(new DismissTask(this));	
	
	}

}
