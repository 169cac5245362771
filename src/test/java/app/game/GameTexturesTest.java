/*
 * Loads the texture set from the "texes/" assets once an activity exists, then checks that a plain
 * region and a tiled sprite come back at their sizes and that the tiled sprite is split into
 * frames holding different pixels.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.evtalio.icebreakerplus.GameApp;

import texture.TextureRegion;
import textures.TextureFrames;

@RunWith(RobolectricTestRunner.class)
public class GameTexturesTest {
    @Test
    public void handsOutRegionsAndTiledRegionsAtTheirSize() {
        Robolectric.buildActivity(GameApp.class).setup();
        // The engine's texture store exists only after the activity is set up, so loading must
        // follow setup.
        GameTextures.instance.load(GameApp.activity, GameApp.engine.getTextures(), "texes/");

        TextureRegion play = GameTextures.instance.getRegion(133);
        assertEquals(240, play.getWidth());
        assertEquals(64, play.getBitmap().getHeight());

        // button_sound_icon: one column, two rows, one row per state
        TextureFrames sound = GameTextures.instance.getTiledSprite(136);
        assertEquals(2, sound.getFrameCount());
        assertEquals(64, sound.getTileWidth());
        assertEquals(64, sound.getFrame(1).getHeight());
        // Different centre pixels (32, 32) show that the two rows were cut into separate frames
        // rather than one frame returned twice.
        assertNotEquals(sound.getFrame(0).getBitmap().getPixel(32, 32), sound.getFrame(1).getBitmap().getPixel(32, 32));
    }
}
