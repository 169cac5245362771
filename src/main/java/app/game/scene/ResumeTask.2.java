package app.game.scene;

import app.scene.LevelScene;

class ResumeTask implements Runnable {
    final ExtraButtonAction action;

    ResumeTask(ExtraButtonAction extraButtonAction) {
        this.action = extraButtonAction;
    }

    @Override
    public void run() {
        // Leaves this screen first, then asks the level scene to replay; the manager is assumed to
        // be a LevelScene, otherwise the cast throws.
        this.action.screen.exit();
        ((LevelScene) this.action.screen.sceneManager).replayLevel();
    }
}
