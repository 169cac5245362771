/*
 * TextLabel that moves the owning ProgressBar's percent text back to the bar's right edge whenever
 * its shown value changes, since the text width changes with the digits.
 */
package ui.widget;

import text.Font;
import text.TextLabel;

class PercentLabel extends TextLabel {
	
	final ProgressBar owner;
	private int lastValue = 0;
	
	PercentLabel(ProgressBar owner, Font font, String prefix, String postfix, float margin) {
		super(font, prefix, postfix, margin);
		this.owner = owner;
	}

	@Override
	protected void update(float delta) {
		super.update(delta);

		// Comparing against the last value means the text is moved only when the shown number
		// changes, not every frame.
		if (lastValue != getShownValue()) {
			lastValue = getShownValue();
			// percentText is this label itself, reached through the owner.
			owner.percentText.setPosition(owner.width - owner.percentText.getScaledWidth(), owner.trackHeight - owner.percentText.getScaledHeight() * 1.1f);	
		}
	}
}
