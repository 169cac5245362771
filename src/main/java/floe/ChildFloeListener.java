/*
 * Starts the animation of one piece sprite when its change event fires; TripleFloe attaches one to
 * each piece through a delayed action.
 */
package floe;

import ui.event.ChangeEvent;
import ui.action.ActionListener;
import ui.event.EventSource;
import sprite.Sprite;

class ChildFloeListener implements ActionListener<ChangeEvent> {

    final TripleFloe owner;
    private final Sprite child;

    ChildFloeListener(TripleFloe owner, Sprite child) {
        this.owner = owner;
        this.child = child;
    }

    @Override
    public void changed(EventSource es, ChangeEvent ce) {
        child.animate(150);
    }
}
