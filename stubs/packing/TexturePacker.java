package packing;

import java.util.ArrayList;
import java.util.List;

import texture.TextureRegion;
import textures.TextureAtlas;

/**
 * Stand-in for the 2D engine's atlas packer: places the regions in rows, tallest first, with the
 * given spacing, and fails when they do not fit.
 */
public class TexturePacker {
    private final int spacing;

    public TexturePacker(int spacing) {
        this.spacing = spacing;
    }

    public void pack(TextureAtlas atlas) throws Exception {
        List<TextureRegion> regions = new ArrayList<>(atlas.regions);
        regions.sort((a, b) -> b.getHeight() - a.getHeight());
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        // This only checks that the regions fit. The engine's packer also stores each region's
        // place.
        for (TextureRegion region : regions) {
            if (x + region.getWidth() > atlas.width) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (x + region.getWidth() > atlas.width || y + region.getHeight() > atlas.height) {
                throw new Exception("regions do not fit in a " + atlas.width + "x" + atlas.height + " atlas");
            }
            x += region.getWidth() + spacing;
            rowHeight = Math.max(rowHeight, region.getHeight());
        }
    }
}
