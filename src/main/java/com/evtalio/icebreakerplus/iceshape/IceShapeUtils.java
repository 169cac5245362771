package com.evtalio.icebreakerplus.iceshape;

import android.graphics.Bitmap;

import geometry.Circle;

/**
 * Java wrappers around native routines that read and write Android bitmaps for the ice shape and
 * its grid of cells.
 */
public class IceShapeUtils {

	static {
		// The native methods below are bound to this library when the class loads, so the library
		// must be present before any call.
		System.loadLibrary("icebreaker");
	}
	
	
	/**
	 * Stamps the mask onto the shape and writes the damage of each cell into outBitmask.
	 * @return the area that was cleared
	 */
	private static native int addBombAreaToShape(
			int cx, int cy, int cellSize, Bitmap maskBitmap, 
			Bitmap shapeBitmap, int[] outBitmask, int maskRows, int maskColumns);

	
	/**
	 * Rows and columns come from the cell grid, so cells must be non-empty and rectangular or
	 * cells[0] throws.
	 */
	public static final int applyBomb(int cx, int cy, int cellSize, Bitmap mask, Bitmap shape, IceShapeCell[][] cells){
		int rows = cells.length;
		int columns = cells[0].length;
		// Flat row-major buffer, one slot per cell; slot i belongs to row i/columns, column
		// i%columns.
		int[] damageMask = new int[rows * columns];
		int area = IceShapeUtils.addBombAreaToShape(cx, cy, cellSize, mask, shape, damageMask, rows, columns);
		for(int i = 0; i < damageMask.length; i++){
			// Only cells reported as damaged are touched, so untouched cells stay clean and are
			// not rebuilt.
			if(damageMask[i] > 0){
				cells[i/columns][i%columns].takeDamage(damageMask[i]);
			}
		}
		return area;
	}
	
	
	
	/**
	 * @return the area of all mask cells
	 */
	private static native int initShapeMaskBitmap(int cellSize, Bitmap shape,  int[] outBitmask, int maskRows, int maskColumns);
	
	
	/**
	 * Argument order differs from the native call; outBitmask must hold maskRows * maskColumns
	 * entries.
	 */
	public static final int initShapeMask(int cellSize, Bitmap shapeBitmap, int maskRows, int maskColumns, int[] outBitmask){
		return IceShapeUtils.initShapeMaskBitmap(cellSize, shapeBitmap, outBitmask, maskRows, maskColumns);
	}
	
	private static native int mergeShapeBitmaps(Bitmap shapeBitmap, Bitmap iceBitmap, Bitmap oututBitmap);
	
	
	public static final boolean mergeShapes(Bitmap shapeBitmap, Bitmap iceBitmap, Bitmap oututBitmap){
		// The native result is turned into a flag: any positive value means success.
		return IceShapeUtils.mergeShapeBitmaps(shapeBitmap, iceBitmap, oututBitmap) > 0;
	}
	
	
	/**
	 * Tests the circle against the solid pixels of one cell.
	 * @param cx x of the circle centre
	 * @param cy y of the circle centre
	 * @param radius
	 * @param cellSize
	 * @param row row of the cell
	 * @param column column of the cell
	 * @param bitmap
	 * @return a value greater than 0 on a hit
	 */
	private static native int pixelCollisionTest(float cx, float cy, float radius, int cellSize, int row, int column, Bitmap bitmap); 
	
	
	public static final boolean hitsPixels(Circle circle, int cellSize, int row, int column, Bitmap bitmap)
	{
		// Only the circle centre and radius cross into native code; the Circle object itself is
		// not passed.
		return IceShapeUtils.pixelCollisionTest(circle.posX, circle.posY, circle.radius, cellSize, row, column, bitmap) > 0;
	}
	
}
