package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

class PostBonusTask implements Runnable {
    final LevelScreen screen;

    PostBonusTask(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public void run() {
        // Defers the replay by one handler post, like the other panel tasks.
        GameApp.handler.post(new BonusTask(this));
    }
}
