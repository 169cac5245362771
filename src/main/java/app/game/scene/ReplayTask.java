/*
 * Exits the screen held by its PostReplayTask, then asks the scene manager, cast to LevelScene, to
 * replay the level.
 */
package app.game.scene;

import app.scene.LevelScene;

class ReplayTask implements Runnable {
    final PostReplayTask task;

    ReplayTask(PostReplayTask postReplayTask) {
        this.task = postReplayTask;
    }

    @Override
    public void run() {
        this.task.screen.exit();
        ((LevelScene) this.task.screen.sceneManager).replayLevel();
    }
}
