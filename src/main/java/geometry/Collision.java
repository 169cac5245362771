package geometry;

/**
 * Overlap tests between the shapes of this package.
 */
public class Collision {

    /**
     * The circle's position is its centre, the rectangle's its top-left corner. A circle that just
     * touches an edge or a corner counts as intersecting.
     */
    public static boolean intersects(Circle circle, Rectangle rect) {
        // Clamping the centre into the rectangle gives its nearest point, and a centre inside
        // gives distance 0. Example: rect x 0..10 and centre x 13 give nearest 10 and dx 3.
        float nearestX = Math.max(rect.posX, Math.min(circle.posX, rect.posX + rect.width));
        float nearestY = Math.max(rect.posY, Math.min(circle.posY, rect.posY + rect.height));
        float dx = circle.posX - nearestX;
        float dy = circle.posY - nearestY;
        return dx * dx + dy * dy <= circle.radius * circle.radius;
    }
}
