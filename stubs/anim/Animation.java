package anim;

import config.AppConfig;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the 2D engine's animation interface: something its holder updates and draws each frame. */
public interface Animation {
    void onUpdate(float dt);

    void onDraw(GL10 gl, AppConfig config);
}
