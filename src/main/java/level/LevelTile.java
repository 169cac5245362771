package level;

/**
 * A scripted tile: it appears at the given turn (0 = at load), of kind 0..3 (the bomb colour it
 * gives), centred at x, y on the board, and carries the number variant (turns to live and bombs).
 */
public class LevelTile {
    public final int turn;
    public final int kind;
    public final float x;
    public final float y;
    public final int variant;

    /**
     * The argument order follows the tile line, TURN KIND X Y COUNT, with COUNT stored as variant.
     */
    public LevelTile(int turn, int kind, float x, float y, int variant) {
        this.turn = turn;
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.variant = variant;
    }
}
