package level;

/** A mini bomb placed on the ice at the start: its type and its centre, in shape pixels. */
public class LevelPiece {
    public final int type;
    public final float x;
    public final float y;

    /**
     * Coordinates are shape pixels, not the board units that LevelTile uses.
     */
    public LevelPiece(int type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
}
