/*
 * Orders distanced pieces by ascending distance, so a sort puts the nearest piece first.
 */
package game.board2;

import java.util.Comparator;

class DistanceComparator implements Comparator<DistancedPiece> {

    @Override
    public int compare(DistancedPiece a, DistancedPiece b) {
        return compareDistance(a, b);
    }

    /**
     * Returns 1, 0 or -1 from direct comparisons instead of subtracting the floats.
     */
    public int compareDistance(DistancedPiece first, DistancedPiece second) {
        return first.distance > second.distance ? 1 : first.distance == second.distance ? 0 : -1;
    }
}
