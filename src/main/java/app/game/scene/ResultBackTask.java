package app.game.scene;

/**
 * Back key on the failed screen closes it, like the pause screen's back.
 */
class ResultBackTask implements Runnable {
	final ResultScreen owner;

	ResultBackTask(final ResultScreen owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		// Exit comes before onResume, so the manager resumes with this screen closed.
		owner.exit();
		owner.sceneManager.onResume();
	}
}
