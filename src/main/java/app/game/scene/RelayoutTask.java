/*
 * Exits the PauseScreen it holds, pops it from the scene manager, and then refreshes the manager.
 */
package app.game.scene;

class RelayoutTask implements Runnable {
    final PauseScreen screen;

    RelayoutTask(PauseScreen pauseScreen) {
        this.screen = pauseScreen;
    }

    @Override
    public void run() {
        this.screen.exit();
        this.screen.sceneManager.pop();
        this.screen.sceneManager.refresh();
    }
}
