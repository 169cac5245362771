/*
 * Listener that fires when ParticleBurst's 1.5 s delay ends; if a callback has been set, it
 * detaches the burst and posts that callback through GameApp.
 */
package ui.widget;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

import com.evtalio.icebreakerplus.GameApp;

class BurstCallback implements ActionListener<ChangeEvent> {
	
	final ParticleBurst owner;

	BurstCallback(ParticleBurst o) {
		this.owner = o;
	}

	@Override
	public void changed(EventSource actor, ChangeEvent e) {
		// Without a callback the burst stays attached.
		if (owner.callback != null) {
			owner.detach();
			GameApp.instance.post(owner.callback);
		}
	}
}
