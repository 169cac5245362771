/*
 * A timed floe that cannot be moved and carries three piece sprites, drawn in its own frame and
 * following its alpha. Each piece starts animating after a delay of 0, 5 or 10, and the floe
 * flashes once less than a second remains. Callers strip pieces one at a time with hasPiecesLeft
 * and removePiece.
 */
package floe;

import action.AlphaAction;
import action.LoopAction;
import action.SequenceAction;
import com.evtalio.icebreakerplus.iceshape.IceShapeLayer;

import app.game.GameTextures;
import config.AppConfig;
import texture.TextureRegion;
import sprite.Sprite;
import action.DelayAction;

import javax.microedition.khronos.opengles.GL10;

public class TripleFloe extends Floe {

    /**
     * piecesLeft also gives the slot to clear next: removals null pieces[2], then pieces[1], then
     * pieces[0].
     */
    private int piecesLeft = 3;
    private Sprite[] pieces = new Sprite[3];
    private boolean cracked = false;

    public TripleFloe(IceShapeLayer shape) {
        super(0, 0, 2, shape, 2, 1);
        timed = true;
        movable = false;
        // drag 4 makes begin() start a 4-second countdown.
        drag = 4;
        speedScale = 1;

        final TextureRegion region = GameTextures.instance.getRegion(27);
        for (int i = 0; i < pieces.length; i++) {
            Sprite piece = new Sprite(0, 0, region,
                    GameTextures.instance.getBuffer(region.getWidth(),
                    region.getHeight()));
            piece.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            // pieces start animating one after another
            piece.attach(new DelayAction(i * 5, new ChildFloeListener(this, piece)));

            pieces[i] = piece;
        }
        // Positions are relative to the floe, because draw renders pieces after transform(gl).
        // Piece 0 starts a tenth of a piece width right of centre, piece 1 ends a tenth left of
        // it, and piece 2 is centred horizontally, 1.25 piece heights off the middle.
        pieces[0].setPosition(
                getWidth() / 2 + pieces[0].getWidth() * 0.1f,
                getHeight() / 2);
        pieces[1].setPosition(
                getWidth() / 2 - pieces[0].getWidth() * 1.1f,
                getHeight() / 2);
        pieces[2].setPosition((getWidth() - pieces[0].getWidth()) / 2,
                getHeight() / 2 - pieces[0].getHeight() * 1.25f);
    }

    @Override
    protected void update(float dt) {
        super.update(dt);

        for (int i = 0; i < pieces.length; i++) {
            if (pieces[i] != null) {
                // Alpha is copied every frame so the pieces follow the flashing loop attached
                // below.
                pieces[i].setAlpha(alpha);
                pieces[i].tick(dt);
            }
        }

        final float remain = getRemainingTime();

        // Each half of the flash loop lasts 0.05 seconds, and the flag keeps it from being
        // attached again.
        if (remain < 1.0f && !cracked) {
            cracked = true;
            attach(new LoopAction(
                    new SequenceAction(new AlphaAction(0.05f, 1, 0.5f),
                    new AlphaAction(0.05f, 0.5f, 1))));
        }
    }

    @Override
    public void draw(GL10 gl, AppConfig config) {
        super.draw(gl, config);
        gl.glPushMatrix();
        transform(gl);
        for (int i = 0; i < pieces.length; i++) {
            if (pieces[i] != null) {
                pieces[i].render(gl, config);
            }
        }
        gl.glPopMatrix();
    }

    @Override
    public float getRadius() {
        return super.getRadius() * 0.95f;
    }

    public final boolean hasPiecesLeft() {
        return piecesLeft > 0;
    }

    /**
     * Call only while hasPiecesLeft() is true; a fourth call would index -1.
     */
    public final void removePiece() {
        piecesLeft--;
        pieces[piecesLeft] = null;
    }
}
