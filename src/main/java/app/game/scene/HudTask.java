package app.game.scene;

class HudTask implements Runnable {
    final PostHudTask task;

    HudTask(PostHudTask postHudTask) {
        this.task = postHudTask;
    }

    @Override
    public void run() {
        // Exit, pop, then refresh, so the refresh sees the stack without this screen.
        this.task.screen.exit();
        this.task.screen.sceneManager.pop();
        this.task.screen.sceneManager.refresh();
    }
}
