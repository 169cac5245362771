/*
 * Splits out one square cell of the shape bitmap and turns it into a drawable texture, a hit count
 * and a pixel-level hit test. The cell keeps two texture slots: one is shown, and the other can be
 * rebuilt from the bitmap's current pixels. The constructor builds the back slot and swaps, so the
 * cell is drawable at once. After takeDamage marks the cell dirty, the owner must call
 * createBackBody and then swapBuffers before the carved pixels appear on screen.
 */
package com.evtalio.icebreakerplus.iceshape;

import app.game.GameTextures;

import config.AppConfig;

import sprite.Widget;

import opengl.Texture;
import opengl.TextureOptions;
import opengl.TextureRegistry;

import texture.TextureRegion;
import region.TextureRegionFactory;

import source.BitmapSource;

import com.evtalio.icebreakerplus.GameApp;

import geometry.Circle;
import geometry.Rectangle;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class IceShapeCell {
	/**
	 * A single generator shared by every cell, used only to pick a solid point.
	 */
	private static Random random = new Random();
	private final int row;
	private final int column;
	private final int cellSize;
	private final int cellWidth;
	private final int cellHeight;
	private final Bitmap bitmap;
	/**
	 * max hits 0 is indestructible
	 */
	private final int maxHits;
	private final Rectangle rect;
	/**
	 * remaining hits
	 */
	private int remainingHits = 0;
	/**
	 * The slot at activeIndex is the one drawn; the other slot is the one createBackBody rebuilds.
	 * sprites[i] is always created and released together with bodies[i].
	 */
	private Texture[] bodies = new Texture[2];
	private TextureRegion[] sprites = new TextureRegion[2];
	/**
	 * index to current active body
	 */
	private int activeIndex = 0;
	private Widget activeSprite = null;
	/**
	 * Set by takeDamage and cleared only when swapBuffers finds a built region, so it means the
	 * drawn texture is older than the bitmap.
	 */
	private boolean dirty = false;
	
	public IceShapeCell(int row, int column, int cellSize, Bitmap bitmap, int maxHits){
		this.row = row;
		this.column = column;
		this.cellSize = cellSize;
		// Edge cells are clipped to the bitmap. For example, with width 100, cellSize 32 and
		// column 3, 4*32=128 exceeds 100, so the width is 100-96=4.
		this.cellWidth = (this.column + 1) * cellSize <= bitmap.getWidth() ? cellSize : bitmap.getWidth() - this.column * cellSize;
		this.cellHeight = (this.row + 1) * cellSize <= bitmap.getHeight() ? cellSize : bitmap.getHeight() - this.row * cellSize;
		this.bitmap = bitmap;
		this.maxHits = maxHits;
		this.remainingHits = maxHits;
		this.rect = new Rectangle(this.column * cellSize, this.row * cellSize, cellWidth, cellHeight);
		// activeIndex starts at 0, so this builds slot 1 and the swap then makes slot 1 active.
		createBackBody();
		swapBuffers();
	}
	
	/**
	 * Does nothing for an empty slot; otherwise it releases the region before unloading its
	 * texture from the engine registry.
	 */
	private void destroyBody(int index){
		if(bodies[index] != null){
			TextureRegistry world = GameApp.instance.getEngine().getTextureRegistry();
			sprites[index].release();
			world.unload(bodies[index]);
			bodies[index] = null;
			sprites[index] = null;
		}
	}
	
	private void createBody(int index){
		destroyBody(index);
		// The texture is allocated at the full cellSize square even for clipped edge cells; only
		// the cellWidth by cellHeight sub-bitmap is copied into its corner.
		bodies[index] = new Texture(cellSize, cellSize, TextureOptions.DEFAULT);
		// The sub-bitmap is taken from the shared bitmap as it is now, so any carving done since
		// the last build shows in this slot.
		BitmapSource bytes = new BitmapSource(Bitmap.createBitmap(bitmap, column * cellSize, row * cellSize, cellWidth, cellHeight));
		sprites[index] = TextureRegionFactory.createFromSource(bodies[index], bytes, 0, 0);
		GameApp.instance.getEngine().getTextureRegistry().load(bodies[index]);
	}
	
	public final void draw(GL10 gl, AppConfig config){
		if(activeSprite != null){
			activeSprite.draw(gl, config);
		}
	}
	
	public final boolean isIndestructible(){
		return maxHits==0;
	}
	
	/**
	 * @param hits
	 * @return false if the cell is indestructible
	 */
	public final boolean takeDamage(int hits){
		if(isIndestructible())
			return false;
		// Hits can take remainingHits below zero, which isDestroyed also counts as destroyed.
		remainingHits -= hits;
		// Tells the layer that this cell's texture no longer matches the bitmap.
		dirty = true;
		return true;
	}
	
	
	public final boolean hitTest(Circle circle){
		// The circle must already be in bitmap coordinates; the layer subtracts its own position
		// before calling.
		return IceShapeUtils.hitsPixels(circle, cellSize, row, column, bitmap);
	}
	
	
	public final boolean isDestroyed(){
		// A cell hit past zero counts as destroyed too; indestructible cells start at 0 and count
		// as destroyed.
		return remainingHits <= 0;
	}
	
	public final Rectangle getRect(){
		return rect;
	}
	
	
	public final boolean isDirty(){
		return dirty;
	}
	
	
	public final void destroyBodies(){
		destroyBody(0);
		destroyBody(1);
	}
	
	
	public final void createBackBody(){
		// Rebuilds only the slot that is not being drawn, so the visible sprite is unchanged until
		// swapBuffers.
		createBody((activeIndex + 1)%2);
	}
	
	public final void swapBuffers(){
		// The index flips even when the new slot has no region; in that case activeSprite and
		// dirty keep their old values.
		activeIndex = (activeIndex + 1)%2;
		if(sprites[activeIndex] != null){
			// A new widget is placed at the cell's top-left in bitmap pixels, wrapping the region
			// of the newly active slot.
			activeSprite = new Widget(column * cellSize, row * cellSize, sprites[activeIndex], 
					GameTextures.instance.getVertexBuffer(sprites[activeIndex].getWidth(), sprites[activeIndex].getHeight()));
			activeSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			dirty = false;
		}
	}
	
	
	/**
	 * Scans every pixel of the cell, collecting the bitmap coordinates of each ice pixel, and
	 * returns one chosen uniformly, or null when the cell has none. Here x counts rows and y
	 * counts columns.
	 */
	public final Point pickRandomSolidPoint(){
		int x = -1;
		int y = -1;
		int px = -1;
		int py = -1;
		List points = new ArrayList();
		
		for(x = 0; x < cellHeight; x++){
			for(y=0; y < cellWidth; y++){
				px = column*cellSize + y;
				py = row*cellSize + x;
				// Keeps every ice pixel: clear and carved pixels are skipped.
				if(IceShapeUtils.isIce(bitmap.getPixel(px, py))){
					points.add(new Point(px, py));
				}
			}
		}
		
		return points.isEmpty()?null:(Point)points.get(random.nextInt(points.size()));
	}
	
}
