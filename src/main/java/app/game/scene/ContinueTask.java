package app.game.scene;

import app.scene.LevelScene;

/**
 * Retry on the failed screen (the replay task that was kept as a second ResumeTask).
 */
class ContinueTask implements Runnable {
    final ContinueHandler action;

    ContinueTask(ContinueHandler extraButtonAction) {
        this.action = extraButtonAction;
    }

    @Override
    public void run() {
        // Leaves this screen first, then asks the level scene to replay; the manager is assumed to
        // be a LevelScene, otherwise the cast throws.
        this.action.owner.exit();
        ((LevelScene) this.action.owner.sceneManager).replayLevel();
    }
}
