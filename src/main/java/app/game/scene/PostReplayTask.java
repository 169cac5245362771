/*
 * The restart panel's action: it posts a ReplayTask to GameApp.handler, so the replay runs as a
 * later handler message.
 */
package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

class PostReplayTask implements Runnable {
    final LevelScreen screen;

    PostReplayTask(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public void run() {
        GameApp.handler.post(new ReplayTask(this));
    }
}
