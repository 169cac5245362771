/*
 * Runs when LevelLoadingDialog's closing slide ends. It snaps both panels shut, shows the title,
 * sets the counter to the chosen value, centres label and counter as a pair, and sets phase to 0
 * so the dialog's countdown begins. It repeats the no-transition branch of show() on the owner's
 * package-visible fields.
 */
package ui.widget;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

class ShowLevelCallback implements ActionListener<ChangeEvent> {
	
	final LevelLoadingDialog owner;
	private final int choice;
	
	ShowLevelCallback(LevelLoadingDialog o, int choice) {
		owner = o;
		this.choice = choice;
	}
	
	@Override
	public void changed(EventSource actor, ChangeEvent e) {
		// display results
		owner.upperPanel.setPosition(0, owner.height / 2 - owner.upperPanel.getHeight());
		owner.lowerPanel.setPosition(0, owner.height / 2);
		
		owner.titleSprite.setAlpha(1);
		
		owner.counterText.setValue(choice);
		// The combined width centres label and counter together, with the counter placed directly
		// after the label.
		float w = owner.labelSprite.getScaledWidth() + owner.counterText.getScaledWidth();
		owner.labelSprite.setPosition((owner.width - w) / 2, owner.labelSprite.y());
		owner.counterText.setPosition(owner.labelSprite.x() + owner.labelSprite.getScaledWidth(), owner.counterText.y());
		
		owner.labelSprite.setAlpha(1);
		owner.counterText.setAlpha(1);
		
		owner.phase = 0;
	}
}
