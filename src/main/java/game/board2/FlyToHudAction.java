/*
 * Spawns a coin sprite centred on a source actor and flies it to the HUD coin icon, scaling it to
 * 0.8 on the way. The sprite fades out after the move. FlyDoneAction, attached to the parallel
 * action, removes the sprite and counts the coin.
 */
package game.board2;

import ui.action.ActionListener;
import action.ParallelAction;
import ui.action.MoveAction;
import action.SequenceAction;
import ui.action.ScaleToAction;
import action.FadeOutAction;
import ui.actor.Actor;
import ui.event.ChangeEvent;
import ui.event.EventSource;
import ui.widget.CoinSprite;

class FlyToHudAction implements ActionListener<ChangeEvent> {

    final GameScene board;
    private final Actor source;
    private final HudPanel hud;

    FlyToHudAction(GameScene scene, Actor piece, HudPanel imagePanel) {
        board = scene;
        source = piece;
        hud = imagePanel;
    }

    @Override
    public void changed(EventSource eventSource, ChangeEvent event) {
        CoinSprite sprite = new CoinSprite();
        float startX = source.getX() + (source.getWidth() - sprite.getWidth()) / 2.0f;
        float startY = source.getY() + (source.getHeight() - sprite.getHeight()) / 2.0f;
        // The HUD gives the icon position in its parent's coordinates. Subtracting the board
        // offset puts the target in the board's coordinates, where the sprite is added.
        float targetX = hud.getCoinIconX() - board.x;
        float targetY = hud.getCoinIconY() - board.y;
        float dx = startX - targetX;
        float dy = startY - targetY;
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        // Flight time is 0.15 s per source height travelled. For example, a 400-unit trip from a
        // 100-unit-high source takes 0.6 s.
        float duration = 0.15f * (dist / source.getHeight());
        sprite.setPosition(startX, startY);
        sprite.addAction(new ParallelAction(new FlyDoneAction(this, sprite, hud), new SequenceAction(new MoveAction(duration, startX, targetX, startY, targetY), new FadeOutAction(0.2f)), new ScaleToAction(duration, sprite.getScaleX(), 0.8f)));
        board.addEffect(sprite);
    }
}
