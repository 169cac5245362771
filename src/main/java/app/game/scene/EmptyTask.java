/*
 * Runnable whose run does nothing; build gives it to the leaderboard panel.
 */
package app.game.scene;

class EmptyTask implements Runnable {
    final LevelScreen screen;

    EmptyTask(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public void run() {
    }
}
