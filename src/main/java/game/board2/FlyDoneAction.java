package game.board2;

import app.game.GameAudio;
import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;
import ui.widget.CoinSprite;

/**
 * Removes the flying sprite, adds one to the HUD coin count and plays its sound.
 */
class FlyDoneAction implements ActionListener<ChangeEvent> {

    final FlyToHudAction parent;
    private final CoinSprite flyer;
    private final HudPanel hud;

    FlyDoneAction(FlyToHudAction flyToHudAction, CoinSprite defaultAnimSprite, HudPanel imagePanel) {
        parent = flyToHudAction;
        flyer = defaultAnimSprite;
        hud = imagePanel;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        parent.board.removeEffect(flyer);
        hud.addCoin();
        GameAudio.instance.playSound(5);
    }
}
