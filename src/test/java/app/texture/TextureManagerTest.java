/*
 * Builds the crater masks with TextureManager after an activity start and checks each of the three
 * bitmaps. It checks their widths, translucent white from the disc centre out to the top rim,
 * fully clear corners, and that no fourth texture exists.
 */
package app.texture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.evtalio.icebreakerplus.GameApp;

@RunWith(RobolectricTestRunner.class)
public class TextureManagerTest {
    @Test
    public void buildsTheThreeCraterMasks() {
        Robolectric.buildActivity(GameApp.class).setup();
        TextureManager masks = new TextureManager();
        assertTrue(masks.initialize());

        // The three widths; r is the centre offset, for example 35 for the 70-pixel mask.
        int[] sizes = {70, 200, 250};
        for (int i = 0; i < 3; i++) {
            Bitmap mask = masks.getTexture(i).bitmap;
            int r = sizes[i] / 2;
            assertEquals(sizes[i], mask.getWidth());
            // the opaque black disc, out to its rim -> white alpha 120; the clear corners -> alpha 0
            assertEquals(Color.argb(120, 255, 255, 255), mask.getPixel(r, r));
            // (r, 1) lies one pixel inside the top edge, on the disc's rim, where the white alpha
            // 120 must still hold.
            assertEquals(Color.argb(120, 255, 255, 255), mask.getPixel(r, 1));
            assertEquals(0, Color.alpha(mask.getPixel(0, 0)));
        }
        assertNull(masks.getTexture(3));
        // Mask 2's centre x is half its 250-pixel width.
        assertEquals(125f, masks.getCenterX(2), 0f);
    }
}
