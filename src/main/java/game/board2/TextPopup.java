/*
 * Pool of holders that wrap styled number labels. New entries are created with the text "100", and
 * each entry handed out is restyled before it is displayed.
 */
package game.board2;

import app.game.GameAudio;
import ui.base.Holder;
import ui.label.StyledLabel;
import ui.pool.ObjectPool;
import ui.pool.PoolItem;

import javax.microedition.khronos.opengles.GL10;

class TextPopup extends ObjectPool {

    final GameScene board;

    TextPopup(GameScene gameScene, int initialCapacity) {
        super(initialCapacity);
        board = gameScene;
    }

    @Override
    protected Object obtain() {
        return createLabel();
    }

    @Override
    protected void display(PoolItem item) {
        styleLabel((Holder) item);
    }

    protected Holder createLabel() {
        return new Holder(new StyledLabel(GameAudio.instance.getFont(0), "100"));
    }

    protected void styleLabel(Holder label) {
        StyledLabel numberLabel = (StyledLabel) label.get();
        // Each display resets the blend, the label state, full alpha and 0.45 scale, so a reused
        // label carries no leftover fade or scale from its earlier use.
        numberLabel.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        numberLabel.reset();
        numberLabel.setAlpha(1.0f);
        numberLabel.setScale(0.45f);
        super.display(label);
    }
}
