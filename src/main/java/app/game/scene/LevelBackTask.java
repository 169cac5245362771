/*
 * Posted by onKey on Back with no open dialog; exits the screen, pops it, and refreshes the scene
 * manager.
 */
package app.game.scene;

class LevelBackTask implements Runnable {
    final LevelScreen screen;

    LevelBackTask(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public void run() {
        this.screen.exit();
        this.screen.sceneManager.pop();
        this.screen.sceneManager.refresh();
    }
}
