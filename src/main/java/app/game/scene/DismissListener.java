package app.game.scene;

import ui.action.ActionListener;
import ui.event.EventSource;
import ui.event.ChangeEvent;

/**
 * DismissListener: Removes the four buttons from the stage once the dialog is no longer active
 */
class DismissListener implements ActionListener<ChangeEvent> {
	/**
	 * Reads dialog, stage and the four buttons of the owner on each event.
	 */
	final LevelScreen owner;
	
	DismissListener(final LevelScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void changed(EventSource from, ChangeEvent change) {
		// Buttons stay on stage while the dialog is missing or still active.
		if(owner.dialog != null){
			if(!owner.dialog.isActive()){
				owner.stage.removeActor(owner.nextButton);
				owner.stage.removeActor(owner.restartButton);
				owner.stage.removeActor(owner.leaderboardButton);
				owner.stage.removeActor(owner.quitButton);
				owner.dialog.getStage();
			}
		}
	}

}
