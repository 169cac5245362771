package game.board2;

import text.Font;
import text.TextLabel;

/**
 * Coin count that keeps the HUD layout in step with its displayed value.
 */
class CoinLabel extends TextLabel {

    final HudPanel hud;
    /**
     * Starts at 0, so the first update that shows a non-zero value lays the panel out.
     */
    private int lastValue = 0;

    CoinLabel(HudPanel panel, Font font, String prefix) {
        super(font, prefix);
        hud = panel;
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        // Uses the displayed value, which can differ from the stored value while the label
        // animates.
        int current = getDisplayedValue();
        // Re-layout the panel whenever the shown value changes.
        if (lastValue != current) {
            lastValue = current;
            // Runs only on a change, not on every frame.
            hud.layout();
        }
    }
}
