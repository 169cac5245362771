package app.game.scene;

/**
 * EmptyClickHandler: The hidden button of the pause screen does nothing
 */
class EmptyClickHandler implements Runnable {
	
	/**
	 * Kept for symmetry with the other handlers and not read.
	 */
	final PauseScreen owner;
	
	EmptyClickHandler(final PauseScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
	}

}
