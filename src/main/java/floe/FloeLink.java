/*
 * Connects two floes and owns the arrow sprite between them. The same instance sits in both floes'
 * link lists, and the owner checks keep the arrow from being ticked or drawn twice per frame.
 */
package floe;

import config.AppConfig;
import ui.widget.ArrowSprite;

import javax.microedition.khronos.opengles.GL10;

public class FloeLink {

    public final Floe first;
    public final Floe second;
    private final ArrowSprite linkEffect;

    public FloeLink(Floe f, Floe c) {
        this.first = f;
        this.second = c;

        this.linkEffect = new ArrowSprite(f, c);
    }

    // only the first floe of a link updates and draws it
    public void update(float dt, final Floe owner) {
        if (owner == first) {
            linkEffect.tick(dt);
        }
    }

    public void draw(GL10 gl, AppConfig config, final Floe owner) {
        if (owner == first) {
            linkEffect.render(gl, config);
        }
    }
}
