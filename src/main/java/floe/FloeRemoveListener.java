/*
 * Finishes an expired floe one second after expiry: it posts onDone once and clears it so
 * complete() cannot post it again, then explodes the chain and unlinks the floe.
 */
package floe;

import ui.event.ChangeEvent;
import ui.action.ActionListener;
import ui.event.EventSource;
import com.evtalio.icebreakerplus.GameApp;
import game.board2.GameScene;

class FloeRemoveListener implements ActionListener<ChangeEvent> {

    final Floe owner;

    FloeRemoveListener(Floe owner) {
        this.owner = owner;
    }

    @Override
    public void changed(EventSource es, ChangeEvent ce) {
        if (owner.onDone != null) {
            GameApp.instance.post(owner.onDone);
            owner.onDone = null;
        }
        GameScene.instance.explodeChain(owner);
        owner.detachLinks();
    }
}
