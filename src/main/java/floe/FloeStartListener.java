/*
 * Fired two seconds after activate(): pops the connected group and sets removed so that the expiry
 * path does not pop it again.
 */
package floe;

import ui.event.ChangeEvent;
import ui.action.ActionListener;
import ui.event.EventSource;
import game.board2.GameScene;

class FloeStartListener implements ActionListener<ChangeEvent> {

    final Floe owner;

    FloeStartListener(Floe owner) {
        this.owner = owner;
    }

    @Override
    public void changed(EventSource es, ChangeEvent ce) {
        GameScene.instance.popConnected(owner);
        owner.removed = true;
    }
}
