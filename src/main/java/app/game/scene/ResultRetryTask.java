package app.game.scene;

import app.scene.LevelScene;

/**
 * Retry on the failed screen: leaves it and replays the level.
 */
class ResultRetryTask implements Runnable {
    /**
     * Keeps the handler rather than the screen; the screen is read as handler.owner only when the
     * task runs.
     */
    final ResultRetryHandler handler;

    ResultRetryTask(ResultRetryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Leaves this screen first, then asks the level scene to replay; the manager is assumed to
        // be a LevelScene, otherwise the cast throws.
        this.handler.owner.exit();
        ((LevelScene) this.handler.owner.sceneManager).replayLevel();
    }
}
