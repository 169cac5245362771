/*
 * The next panel's action: it posts a NextLevelTask to GameApp.handler instead of changing level
 * inside the panel callback.
 */
package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

class PostNextLevelTask implements Runnable {
    final LevelScreen screen;

    PostNextLevelTask(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public void run() {
        GameApp.handler.post(new NextLevelTask(this));
    }
}
