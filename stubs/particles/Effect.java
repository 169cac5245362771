package particles;

import config.AppConfig;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the 2D engine's effect interface: an effect its holder starts, stops, updates and draws. */
public interface Effect {
    void start();

    void stop();

    void reset();

    void update(float dt);

    void draw(GL10 gl, AppConfig config);
}
