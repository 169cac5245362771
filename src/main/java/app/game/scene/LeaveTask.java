/*
 * Exits the screen held by its PostLeaveTask, pops it from the scene manager, then refreshes the
 * manager.
 */
package app.game.scene;

class LeaveTask implements Runnable {
    final PostLeaveTask task;

    LeaveTask(PostLeaveTask postLeaveTask) {
        this.task = postLeaveTask;
    }

    @Override
    public void run() {
        this.task.screen.exit();
        this.task.screen.sceneManager.pop();
        this.task.screen.sceneManager.refresh();
    }
}
