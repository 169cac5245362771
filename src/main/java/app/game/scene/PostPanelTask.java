package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

class PostPanelTask implements Runnable {
    final LevelScreen screen;

    PostPanelTask(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public void run() {
        // Defers moving to the next level by one handler post.
        GameApp.handler.post(new PanelTask(this));
    }
}
