/*
 * Runs when an activated tile's fade ends. Setting state 2 stops the spark effect from updating
 * and drawing, and removal is then queued through ExplodeTask.
 */
package game.tile;

import ui.action.ActionListener;

import com.evtalio.icebreakerplus.GameApp;

import ui.event.ChangeEvent;

import ui.event.EventSource;

class ExplodeListener implements ActionListener<ChangeEvent>{
	final Tile owner;
	
	ExplodeListener(Tile key) {
		this.owner = key;
	}
	
	@Override
	public void changed(EventSource pSource, ChangeEvent pChangeEvent) {
		owner.state = 2;
		GameApp.instance.runOnUpdateThread(new ExplodeTask(this));	
	}	
}
