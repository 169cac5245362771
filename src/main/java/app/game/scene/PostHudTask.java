package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

class PostHudTask implements Runnable {
    final LevelScreen screen;

    PostHudTask(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public void run() {
        // Defers leaving this screen by posting the real work to the handler.
        GameApp.handler.post(new HudTask(this));
    }
}
