/*
 * Plain two-float vector that also carries shared static numeric constants.
 */
package geometry;

public class Vector2 {

    public static float maxValue = Float.MAX_VALUE;
    /**
     * Equals float machine epsilon, 2 to the power -23.
     */
    public static float epsilon = 1.19209290E-07f;
    public static float pi = 3.1415926535897932384626433832795f;

    public float coordX;
    public float coordY;
    
    /**
     * Leaves both coordinates at Java's default of 0.
     */
    public Vector2()
    {
        
    }
    
    public Vector2(float coordX, float coordY)
    {
        this.coordX = coordX;
        this.coordY = coordY;
    }
}
