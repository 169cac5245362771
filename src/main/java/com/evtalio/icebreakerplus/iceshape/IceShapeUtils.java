package com.evtalio.icebreakerplus.iceshape;

import android.graphics.Bitmap;
import android.graphics.Color;

import geometry.Circle;

/**
 * The routines (once native, now plain Java) that read and write Android bitmaps for the ice shape and
 * its grid of cells.
 */
public class IceShapeUtils {

	/** A carved pixel has alpha 3; ice is any alpha above 3, the pixels IceShapeCell.pickRandomSolidPoint keeps. */
	static final int CARVED = Color.argb(3, 0, 0, 0);

	static boolean isIce(int pixel) {
		return Color.alpha(pixel) > 3;
	}

	/**
	 * Stamps the mask onto the shape and writes the damage of each cell into outBitmask.
	 * @return the area that was cleared
	 */
	private static int addBombAreaToShape(
			int cx, int cy, int cellSize, Bitmap maskBitmap, 
			Bitmap shapeBitmap, int[] outBitmask, int maskRows, int maskColumns) {
		// The mask is centred on (cx, cy); its core (alpha exactly 120, see TextureManager) carves.
		int mw = maskBitmap.getWidth(), mh = maskBitmap.getHeight();
		int sw = shapeBitmap.getWidth(), sh = shapeBitmap.getHeight();
		int[] mask = new int[mw * mh];
		int[] shape = new int[sw * sh];
		maskBitmap.getPixels(mask, 0, mw, 0, 0, mw, mh);
		shapeBitmap.getPixels(shape, 0, sw, 0, 0, sw, sh);
		int area = 0;
		for (int y = 0; y < mh; y++) {
			for (int x = 0; x < mw; x++) {
				int px = cx - mw / 2 + x, py = cy - mh / 2 + y;
				if (px >= 0 && py >= 0 && px < sw && py < sh && Color.alpha(mask[y * mw + x]) == 120 && isIce(shape[py * sw + px])) {
					shape[py * sw + px] = CARVED;
					outBitmask[py / cellSize * maskColumns + px / cellSize]++;
					area++;
				}
			}
		}
		shapeBitmap.setPixels(shape, 0, sw, 0, 0, sw, sh);
		return area;
	}

	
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
	private static int initShapeMaskBitmap(int cellSize, Bitmap shape,  int[] outBitmask, int maskRows, int maskColumns) {
		int w = shape.getWidth(), h = shape.getHeight();
		int[] pixels = new int[w * h];
		shape.getPixels(pixels, 0, w, 0, 0, w, h);
		int area = 0;
		for (int i = 0; i < pixels.length; i++) {
			if (isIce(pixels[i])) {
				outBitmask[i / w / cellSize * maskColumns + i % w / cellSize]++;
				area++;
			}
		}
		return area;
	}
	
	
	/**
	 * Argument order differs from the native call; outBitmask must hold maskRows * maskColumns
	 * entries.
	 */
	public static final int initShapeMask(int cellSize, Bitmap shapeBitmap, int maskRows, int maskColumns, int[] outBitmask){
		return IceShapeUtils.initShapeMaskBitmap(cellSize, shapeBitmap, outBitmask, maskRows, maskColumns);
	}
	
	/** The output takes the ice picture where the shape holds ice, and stays clear elsewhere. */
	private static int mergeShapeBitmaps(Bitmap shapeBitmap, Bitmap iceBitmap, Bitmap oututBitmap) {
		int w = oututBitmap.getWidth(), h = oututBitmap.getHeight();
		int[] shape = new int[w * h];
		int[] ice = new int[w * h];
		shapeBitmap.getPixels(shape, 0, w, 0, 0, w, h);
		iceBitmap.getPixels(ice, 0, w, 0, 0, w, h);
		for (int i = 0; i < shape.length; i++) {
			shape[i] = isIce(shape[i]) ? ice[i] : 0;
		}
		oututBitmap.setPixels(shape, 0, w, 0, 0, w, h);
		return 1;
	}
	
	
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
	private static int pixelCollisionTest(float cx, float cy, float radius, int cellSize, int row, int column, Bitmap bitmap) {
		int left = column * cellSize, top = row * cellSize;
		int w = Math.min(cellSize, bitmap.getWidth() - left), h = Math.min(cellSize, bitmap.getHeight() - top);
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, left, top, w, h);
		for (int i = 0; i < pixels.length; i++) {
			float dx = left + i % w + 0.5f - cx, dy = top + i / w + 0.5f - cy;
			if (isIce(pixels[i]) && dx * dx + dy * dy <= radius * radius) {
				return 1;
			}
		}
		return 0;
	}
	
	
	public static final boolean hitsPixels(Circle circle, int cellSize, int row, int column, Bitmap bitmap)
	{
		// Only the circle centre and radius cross into native code; the Circle object itself is
		// not passed.
		return IceShapeUtils.pixelCollisionTest(circle.posX, circle.posY, circle.radius, cellSize, row, column, bitmap) > 0;
	}
	
}
