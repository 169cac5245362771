/*
 * The quit panel's action: it posts a LeaveTask to GameApp.handler, so the exit and pop run as a
 * separate handler message.
 */
package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

class PostLeaveTask implements Runnable {
    final LevelScreen screen;

    PostLeaveTask(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public void run() {
        GameApp.handler.post(new LeaveTask(this));
    }
}
