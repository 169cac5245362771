package app.game.scene;

import app.scene.LevelScene;

class BonusTask implements Runnable {
    final PostBonusTask task;

    BonusTask(PostBonusTask postBonusTask) {
        this.task = postBonusTask;
    }

    @Override
    public void run() {
        // Exits first, then replays the level through the LevelScene cast; other managers make the
        // cast throw.
        this.task.screen.exit();
        ((LevelScene) this.task.screen.sceneManager).replayLevel();
    }
}
