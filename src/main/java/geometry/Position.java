/*
 * Abstract base holding a public, mutable x and y pair.
 */
package geometry;

public abstract class Position {
    public float posX = 0;
    public float posY = 0;
    
    public Position(float x, float y)
    {
        this.posX = x;
        this.posY = y;
    }
}
