package geometry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CollisionTest {
    private final Rectangle cell = new Rectangle(10, 10, 20, 20);

    @Test
    public void circleOverlappingTheCellHits() {
        // Centre 5 px left of the left edge at x = 10 with radius 6, so it overlaps by 1 px.
        assertTrue(Collision.intersects(new Circle(5, 20, 6), cell));
    }

    @Test
    public void circleBesideACornerMisses() {
        // 4 px left and 4 px above the top-left corner: the diagonal is longer than the radius.
        assertFalse(Collision.intersects(new Circle(6, 6, 5), cell));
    }

    @Test
    public void circleTouchingTheRightEdgeHits() {
        // Right edge at x = 30: the distance 5 equals the radius, and touching counts as a hit.
        assertTrue(Collision.intersects(new Circle(35, 20, 5), cell));
    }
}
