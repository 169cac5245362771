package level;

import android.graphics.Bitmap;

import java.util.List;

/** One level as read from its file: the ice shape, the shots, the placed minis, the tiles and the coin-tile chance. */
public class LevelData {
    /** Percent of ice cleared for one, two and three stars; a level is won from 90. */
    public static final int[] STAR_THRESHOLDS = {90, 95, 99};

    private Bitmap shape;
    private final int[] types;
    private final List<LevelPiece> pieces;
    private final List<LevelTile> entries;
    private final int chance;

    LevelData(Bitmap shape, int[] types, List<LevelPiece> pieces, List<LevelTile> entries, int chance) {
        this.shape = shape;
        this.types = types;
        this.pieces = pieces;
        this.entries = entries;
        this.chance = chance;
    }

    /** A fresh copy on each call: the board carves into it, and a replay starts from whole ice. */
    public Bitmap getBitmap() {
        // Throws after release, because shape is null by then.
        return shape.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** The shots in firing order: 0 red, 1 yellow, 2 green, 3 blue, 999 any. */
    public int[] getTypes() {
        // The same array on every call, so a caller's changes are seen by every later reader.
        return types;
    }

    public List<LevelPiece> getPieces() {
        return pieces;
    }

    public List<LevelTile> getEntries() {
        return entries;
    }

    /** Percent chance per turn of a coin tile. */
    public int getChance() {
        return chance;
    }

    public boolean isLoaded() {
        // False after release, and also when the file had no shape line or its image could not be
        // decoded.
        return shape != null;
    }

    public void release() {
        if (shape != null) {
            shape.recycle();
            // Clearing the field makes a second release do nothing.
            shape = null;
        }
    }
}
