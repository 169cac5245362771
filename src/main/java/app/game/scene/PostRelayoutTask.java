/*
 * Posted by PostResumeTask; it exits the PauseScreen that task holds, pops it from the scene
 * manager and refreshes the manager.
 */
package app.game.scene;

class PostRelayoutTask implements Runnable {
    final PostResumeTask task;

    PostRelayoutTask(PostResumeTask postResumeTask) {
        this.task = postResumeTask;
    }

    @Override
    public void run() {
        this.task.screen.exit();
        this.task.screen.sceneManager.pop();
        this.task.screen.sceneManager.refresh();
    }
}
