/*
 * Runs after the slow fade started by beginExit and queues the tile's removal on the update thread
 * through ResetTask.
 */
package game.tile;

import ui.action.ActionListener;

import com.evtalio.icebreakerplus.GameApp;

import ui.event.ChangeEvent;

import ui.event.EventSource;

class ResetListener implements ActionListener<ChangeEvent>
{
	final Tile owner;
	
	ResetListener(Tile key) {
		this.owner = key;
	}
	
	@Override
	public void changed(EventSource pSource, ChangeEvent pChangeEvent) {
		GameApp.instance.runOnUpdateThread(new ResetTask(this));
	}

}
