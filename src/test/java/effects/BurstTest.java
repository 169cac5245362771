/*
 * Runs a Burst inside a bare engine built from a 480×800 config, with no activity. An anonymous
 * Widget forwards the stage's update and draw calls to the burst, so the engine's frame loop on
 * the main looper drives it. After 400 ms particles must exist near the emit point and at least
 * one must have moved. After stop and a further 600 ms all of them must have expired.
 */
package effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.game.GameTextures;
import config.AppConfig;
import config.GameConfig;
import java.time.Duration;
import javax.microedition.khronos.opengles.GL10;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import particle.Particle;
import scenegraph.Scene;
import sprite.Widget;

@RunWith(RobolectricTestRunner.class)
public class BurstTest {
    @Test
    public void burstSpreadsFromItsPointAndExpires() {
        GameConfig engine = new GameConfig(new AppConfig(480, 800));
        // Loads textures into this engine's own texture store through the application context,
        // since no activity is built.
        GameTextures.instance.load(RuntimeEnvironment.getApplication(), engine.getTextures(), "texes/");
        Burst burst = new Burst(100, 200, 10, 0);
        // Held and driven as Tile holds its idle animation: onUpdate/onDraw from the holder's frame.
        Scene scene = new Scene(1);
        scene.getStage().add(new Widget(0, 0) {
            @Override
            protected void update(float dt) {
                // Calling super first keeps the widget's own update; the burst then advances by
                // the same frame time.
                super.update(dt);
                burst.onUpdate(dt);
            }

            @Override
            protected void onDraw(GL10 gl, AppConfig config) {
                burst.onDraw(gl, config);
            }
        });
        engine.add(scene);
        engine.start();

        // Four hundred milliseconds of looper time let the engine run its frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(burst.getParticles().size() >= 4);
        boolean moved = false;
        for (Particle p : burst.getParticles()) {
            // speed is at most 3 radii (30) a second on each axis, and no particle is older than 0.5 s
            assertTrue(Math.abs(p.x - 100) <= 15 && Math.abs(p.y - 200) <= 15);
            // At least one particle must be away from (100, 200), so the spread really ran.
            moved |= p.x != 100 || p.y != 200;
        }
        assertTrue(moved);

        burst.stop();
        // Six hundred milliseconds exceeds the 0.5 s particle life, so after stop every particle
        // has expired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, burst.getParticles().size());
    }
}
