/*
 * Axis-aligned rectangle built from an origin position and a size, with a cached array of four
 * corners.
 */
package geometry;

public class Rectangle extends Position {
    public float width  = 0.0f;
    public float height = 0.0f;
    
    /**
     * Corners are set only by the four-argument constructor; the two-argument one leaves all four
     * at 0,0, and later field writes don't move them.
     */
    public final Vector2[] corners = new Vector2[4];
    
    public Rectangle(float x, float y)
    {
        super(x, y);
        for(int i = 0; i < 4; i++)
        {
            corners[i] = new Vector2(0.0f, 0.0f);
        }
    }
    
    public Rectangle(float x, float y, float width, float height)
    {
        this(x, y);
        this.width = width;
        this.height = height;
        updateCorners();
    }
    
    private void updateCorners()
    {
        // Corner order is origin, +width, +height, both: x 2, y 3 and size 4 by 5 give (2,3),
        // (6,3), (2,8), (6,8).
        corners[0].coordX = posX;
        corners[0].coordY = posY;
        
        corners[1].coordX = posX + width;
        corners[1].coordY = posY;
        
        corners[2].coordX = posX;
        corners[2].coordY = posY + height;
        
        corners[3].coordX = posX + width;
        corners[3].coordY = posY + height;
    }
    

    /**
     * @param x horizontal coordinate
     * @param y vertical coordinate
     * @return true if the input coordinates are within the rectangle.
     */
    public boolean contains(final float x, final float y) {
       // Half-open: origin edges count and far edges don't, so with posX 0 and width 10, x 10 is
       // outside; zero width or height contains nothing.
       return x >= posX
                 && x < posX + width
                 && y >= posY
                 && y < posY + height;
    }
}
