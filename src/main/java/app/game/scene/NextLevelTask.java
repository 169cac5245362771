/*
 * Exits the screen held by its PostNextLevelTask, then casts the scene manager to LevelScene and
 * asks it for the next level.
 */
package app.game.scene;

import app.scene.LevelScene;

class NextLevelTask implements Runnable {
    final PostNextLevelTask task;

    NextLevelTask(PostNextLevelTask postNextLevelTask) {
        this.task = postNextLevelTask;
    }

    @Override
    public void run() {
        this.task.screen.exit();
        ((LevelScene) this.task.screen.sceneManager).nextLevel();
    }
}
