/*
 * Turns an action event into a posted Runnable. The runnable runs later through the app handler
 * instead of inside the event callback.
 */
package game.board2;

import com.evtalio.icebreakerplus.GameApp;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

class RunnableAction implements ActionListener<ChangeEvent> {

    final GameScene board;
    private final Runnable action;

    RunnableAction(GameScene scene, Runnable runnable) {
        board = scene;
        action = runnable;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        GameApp.handler.post(action);
    }
}
