package app.game.scene;

import app.scene.LevelScene;

class PanelTask implements Runnable {
    final PostPanelTask task;

    PanelTask(PostPanelTask postPanelTask) {
        this.task = postPanelTask;
    }

    @Override
    public void run() {
        // Exits first, then casts the manager to LevelScene for nextLevel; another manager type
        // throws here.
        this.task.screen.exit();
        ((LevelScene) this.task.screen.sceneManager).nextLevel();
    }
}
