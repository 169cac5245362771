/*
 * A circle as a centre position from Position plus a radius.
 */
package geometry;

public class Circle extends Position {
    public float radius = 0.0f;
    
    public Circle(float x, float y, float radius)
    {
        super(x, y);
        this.radius = radius;
    }
}
