/*
 * Retry-button callback that defers the retry by posting a ResultRetryTask to GameApp.engine.
 */
package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

class ResultRetryHandler implements Runnable {
	
	final ResultScreen owner;
	
	ResultRetryHandler(final ResultScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		GameApp.engine.post(new ResultRetryTask(this));
	}

}
