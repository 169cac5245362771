/*
 * Keeps an ice shape bitmap split into a grid of IceShapeCells and tracks how much of its ice area
 * is left. It draws the cells, a whole-ice sprite, the bomb mask sprites, a sweeping light, four
 * shadow strips and three shard sparkles. dropBomb carves the bitmap through
 * IceShapeUtils.applyBomb, which damages the cells it touches. A moving bomb rebuilds and swaps
 * dirty cells at once; any other bomb waits for rebuildDirtyCells and then commitPending.
 * collideWithProjectile samples a floe's path against live cells, and the shard callbacks loop
 * each sparkle through show, hide and re-place.
 */
package com.evtalio.icebreakerplus.iceshape;

import app.game.GameTextures;

import app.texture.TextureManager;
import app.texture.TextureSlot;

import config.AppConfig;

import shape.ColorRect;

import action.DelayAction;
import action.LoopAction;
import ui.action.MoveAction;
import action.ParallelAction;
import action.FadeInAction;
import action.RotateAction;
import action.SequenceAction;
import ui.action.ScaleToAction;
import action.FadeOutAction;

import sprite.Widget;

import opengl.Texture;
import opengl.TextureFactory;
import opengl.TextureOptions;

import texture.TextureRegion;
import region.TextureRegionFactory;

import source.BitmapSource;

import com.evtalio.icebreakerplus.GameApp;

import floe.Floe;

import geometry.Circle;
import geometry.Collision;

import graphics.GLHelper;

import entity.Layer;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class IceShapeLayer extends Layer {
	
	/**
	 * Static and package-visible; ShardHideCallback reads it through its layer reference.
	 */
	static Random random = new Random();
	private final Bitmap sourceBitmap;
	private final int cellSize;
	private final int rows;
	private final int columns;
	
	private final IceShapeCell[][] cells;
	private final int totalArea;
	private int remainingArea;
	
	private Texture iceBody = null;
	private TextureRegion iceTexture = null;
	private boolean iceLoaded = false;
	
	private Widget iceSprite = null;
	private ColorRect shadow;
	
	private Widget lightSprite = null;
	
	/**
	 * placedSprites are drawn every frame; pendingSprites hold masks from non-moving bombs until
	 * commitPending moves them across.
	 */
	private List placedSprites = new ArrayList();
	private List pendingSprites = new ArrayList();
	
	public IceShapeLayer(Bitmap bitmap, int cellSize){
		super(0, 0, bitmap.getWidth(), bitmap.getHeight());
		
		this.sourceBitmap = bitmap;
		this.cellSize = cellSize;
		
		// Ceiling division, so a partial strip gets its own cell: a height of 100 with cellSize 32
		// gives 3+1=4 rows.
		this.rows = bitmap.getHeight()/this.cellSize + (bitmap.getHeight() % this.cellSize == 0 ? 0 : 1);
		this.columns = bitmap.getWidth()/this.cellSize + (bitmap.getWidth() % this.cellSize == 0 ? 0 : 1);
		
		// This must run before the iceSprite is built, because the sprite wraps iceTexture.
		createIce();
		
		iceSprite = new Widget(0, 0, iceTexture, 
				GameTextures.instance.getVertexBuffer(iceTexture.getWidth(), iceTexture.getHeight()));
		
		// Receives the count of ice pixels in each cell at index i*columns+j. That count becomes
		// the cell's maxHits, so a cell with no ice has 0 and counts as both indestructible and
		// destroyed.
		int[] out = new int[rows * columns];	
		
		// The return value is the total number of ice pixels, the base for every area ratio.
		int area = IceShapeUtils.initShapeMask(this.cellSize, bitmap, rows, columns, out);
		
		this.cells = new IceShapeCell[rows][columns];
		
		for(int i = 0; i < rows; i++){
			for(int j = 0; j < columns; j++){
				cells[i][j] = new IceShapeCell(i, j, cellSize, bitmap, out[i*columns+j]);
			}
		}
		
		this.totalArea = area;
		this.remainingArea = this.totalArea;
		
		TextureRegion textureRegion = GameTextures.instance.getRegion(199);
		lightSprite= new Widget(0, 0, textureRegion, 
				GameTextures.instance.getVertexBuffer(textureRegion.getWidth(), textureRegion.getHeight()));
		// The light region is stretched 300 times along x, tilted -45 degrees, and then moved and
		// paused in an endless loop driven by onUpdate.
		lightSprite.setScaleXY(300, 1);
		lightSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		lightSprite.setRotation(-45);
		lightSprite.addAction(new LoopAction(
				new SequenceAction(
						new MoveAction(1.5f, 0, 980),
						new DelayAction(10f))));
		
		textureRegion = GameTextures.instance.getRegion(190);
		shadow = new ColorRect(0, 0, textureRegion.getWidth(), textureRegion.getHeight(), 
				GameTextures.instance.getVertexBuffer(textureRegion.getWidth(), textureRegion.getHeight()));
		shadow.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// The shadow is black at alpha 0.01, the same value used as the alpha-test threshold in
		// onDraw.
		shadow.setColor(0, 0, 0, 0.01f);
		
		
		createShards();
	}
	
	
	public final float toRatio(int area){
		// This is the share of the total ice area; for example, 250 of 1000 pixels gives 0.25.
		return area * 1.0f / this.totalArea;
	}
	
	
	/**
	 * Clears the ice under the bomb mask at (x, y).
	 * When isMoving is false the changed cells are rebuilt later by
	 * rebuildDirtyCells and commitPending.
	 * @return the cleared area
	 */
	public final int dropBomb(int maskId, float x, float y, boolean isMoving){
		TextureSlot maskSlot = TextureManager.instance.getTexture(maskId);
		
		// The mask sprite is centred on (x, y) and given a random rotation.
		Widget sprite = new Widget(x-maskSlot.texture.getWidth()/2, y-maskSlot.texture.getHeight()/2, 
				maskSlot.texture, GameTextures.instance.getVertexBuffer(maskSlot.texture.getWidth(), maskSlot.texture.getHeight()));
		sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		sprite.setRotation(random.nextInt(360));
		
		
		if(isMoving){
			placedSprites.add(sprite);
		}else{
			pendingSprites.add(sprite);
		}
		// x and y are truncated to int; the cells touched by the mask are damaged and marked dirty
		// inside this call.
		int clearedArea = IceShapeUtils.applyBomb((int)x, (int)y, cellSize, maskSlot.bitmap, sourceBitmap, cells);
		
		remainingArea -= clearedArea;
		
		if(!isMoving){
			return clearedArea;
		}
		
		// A moving bomb rebuilds and swaps each dirty cell in one pass, so its crater shows in the
		// same frame.
		for(int i = 0; i < this.rows; i++){
			for(int j = 0; j < this.columns; j++){
				IceShapeCell cell = cells[i][j];
				if(cell.isDirty()){
					cell.createBackBody();
					cell.swapBuffers();
				}
			}
		}
		
		return clearedArea;
	}
	
	
	/**
	 * Returns true and moves the floe to the first sample whose circle touches an ice pixel of a
	 * live cell; otherwise it returns false and leaves the floe where it is.
	 */
	public final boolean collideWithProjectile(Floe floe){
		// step along the path from the start position in steps of about 15 pixels
		float dx = floe.getX() - floe.getStartX();
		float dy = floe.getY() - floe.getStartY();
		// For example, a 30,40 offset is 50 pixels long, giving (int)(50/15+1)=4 samples with a
		// step of 7.5,10. The samples are taken at i=0..3.
		int checkCount = (int) (((float)Math.sqrt(dx*dx+dy*dy))/15.0f + 1);
		dx /= checkCount;
		dy /= checkCount;
		for(int i = 0; i < checkCount; i++){
			float x = (floe.getStartX() + i*dx + floe.getWidth()/2);
			float y = (floe.getStartY() + i*dy + floe.getHeight()/2);
			// The circle is centred on the floe's middle and converted into the layer's
			// coordinates.
			Circle circle = new Circle(x - posX, y - posY, floe.getRadius());
			for(int j = 0; j < rows; j++){
				for(int k = 0; k < columns; k++){
					IceShapeCell cell = cells[j][k];
					if(cell.isDestroyed())
						continue;
					// The cheap rectangle test screens out cells before the per-pixel scan runs.
					if(Collision.intersects(circle, cell.getRect())){
						if(cell.hitTest(circle)){
							floe.setPosition(x-floe.getWidth()/2, y-floe.getHeight()/2);
							floe.activate();
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	
	public final float getClearedRatio(){
		// For example, with totalArea 1000 and remainingArea 600, the cleared ratio is 0.4.
		return (this.totalArea - this.remainingArea) * 1.0f / this.totalArea;
	}
	
	
	@Override
	public void onUpdate(float dTime) {
		// Only the light and shard widgets are advanced here.
		lightSprite.onUpdate(dTime);
		for(int i = 0; i < shardSprites.length; i++)
		{
			shardSprites[i].onUpdate(dTime);
		}
	}
	
	
	/**
	 * Draws the same shadow rectangle four times, translated below, above, left of and right of
	 * the ice sprite.
	 */
	private void drawShadow(GL10 gl, AppConfig config){
		//down
		gl.glPushMatrix();
		gl.glTranslatef(0, iceSprite.getY() - shadow.getHeight(), 0);
		shadow.draw(gl, config);
		gl.glPopMatrix();
		//up
		gl.glPushMatrix();
		gl.glTranslatef(0, iceSprite.getHeight(), 0);
		shadow.draw(gl, config);
		gl.glPopMatrix();
		//left
		gl.glPushMatrix();
		gl.glTranslatef(iceSprite.getX() - shadow.getWidth(), 0, 0);
		shadow.draw(gl, config);
		gl.glPopMatrix();
		//right
		gl.glPushMatrix();
		gl.glTranslatef(iceSprite.getX() + iceSprite.getWidth(), 0, 0);
		shadow.draw(gl, config);
		gl.glPopMatrix();
	}
	
	
	@Override
	protected void onDraw(GL10 gl, AppConfig config) {
         gl.glEnable(GL10.GL_ALPHA_TEST);
         // Fragments with alpha under 0.01 are discarded, so clear pixels write no colour or
         // depth.
         gl.glAlphaFunc(GL10.GL_GEQUAL, 0.01f);
         
       gl.glClearDepthf(1.0f);
       gl.glDepthFunc(GL10.GL_LEQUAL);
       GLHelper.enableDepthTest(gl);
       // The depth buffer is reset to 1 with an LEQUAL test before the cells draw at their own
       // depth.
       gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);
       for(int i = 0; i < rows; i++){
      	 for(int j = 0; j < columns; j++){
      		 cells[i][j].draw(gl, config);
      	 }
       }
       drawShadow(gl, config);
       
       gl.glPushMatrix();
       // While the depth test is still on, the whole-ice sprite, the mask sprites and the light
       // are drawn translated by -0.5 in z relative to the cells.
       gl.glTranslatef(0, 0, -0.5f);
		iceSprite.draw(gl, config);
		for(int i = 0; i < placedSprites.size(); i++)
		{
			((Widget)placedSprites.get(i)).draw(gl, config);
		}
		lightSprite.draw(gl, config);
		gl.glPopMatrix();
		
		gl.glDisable(GL10.GL_ALPHA_TEST);
		GLHelper.disableDepthTest(gl);
		
		// The shards draw after alpha and depth testing are switched off.
		for(int i = 0; i < shardSprites.length; i++)
		{
			shardSprites[i].draw(gl, config);
		}
	}
	
	
	
	/**
	 * The first half of a deferred update. It rebuilds back textures while the visible ones stay
	 * as they were. It has to run before commitPending, because a swap on a cell whose back slot
	 * was not rebuilt shows that slot's older picture.
	 */
	public final void rebuildDirtyCells(){
		for(int i = 0; i < rows; i++){
			for(int j = 0; j < columns; j++){
				IceShapeCell cell = cells[i][j];
				if(cell.isDirty()){
					cell.createBackBody();
				}
			}
		}
	}
	
	
	/**
	 * The second half of a deferred update. It shows the rebuilt textures and only now starts
	 * drawing the masks queued by dropBomb.
	 */
	public final void commitPending(){
		for(int i = 0; i < rows; i++){
			for(int j = 0; j < columns; j++){
				IceShapeCell cell = cells[i][j];
				if(cell.isDirty()){
					cell.swapBuffers();
				}
			}
		}
		placedSprites.addAll(pendingSprites);
		pendingSprites.clear();
	}
	
	
	/**
	 * Unloads the whole-ice texture and both texture slots of every cell.
	 */
	public final void releaseAll(){
		destroyIce();
		for(int i = 0; i < rows; i++){
			for(int j = 0; j < columns; j++){
				cells[i][j].destroyBodies();
			}
		}
	}
	
	
	
	
	 private void createIce(){
		destroyIce();
		// The texture is built from an ARGB_8888 copy, so later carving of sourceBitmap does not
		// alter the whole-ice texture.
		BitmapSource bytes = new BitmapSource(sourceBitmap.copy(Bitmap.Config.ARGB_8888, false));
    	iceBody = TextureFactory.create(bytes, TextureOptions.DEFAULT);
    	iceTexture = TextureRegionFactory.createFromSource(iceBody, bytes, 0, 0);
        GameApp.instance.getEngine().getTextureRegistry().load(iceBody);
        iceLoaded = true;
    }
    
    private void destroyIce(){
        if(iceLoaded){
        	iceTexture.release();
	        GameApp.instance.getEngine().getTextureRegistry().unload(iceBody);
	        iceBody = null;
	        iceTexture = null;
	        iceLoaded = false;
        }
    }
    
    
    /**
     * Field initialisers run before the constructor body after super, so these arrays already
     * exist when the constructor calls createShards.
     */
    private final Widget[] shardSprites = new Widget[3];
    /**
     * Package-visible so ShardPlaceCallback can reset and reattach each shard's action by index.
     */
    final ParallelAction[] shardActions = new ParallelAction[shardSprites.length];
    
    
    /**
     * Each shard starts invisible at scale 0. Its parallel action scales it up to 1.5 and back,
     * fades it in, holds and fades out, and turns it once, with ShardHideCallback as the action's
     * listener. If no live cell exists, the shard gets no action and stays hidden.
     */
    private void createShards(){
    	TextureRegion shardTexture = GameTextures.instance.getRegion(6); 
    	for(int i = 0; i < shardSprites.length; i++){
    		Widget shard = new Widget(0, 0, shardTexture, 
    				GameTextures.instance.getVertexBuffer(shardTexture.getWidth(), shardTexture.getHeight()));
    		shard.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    		shard.setAlpha(0);
    		shard.setScale(0);
    		
    		ParallelAction act = new ParallelAction(
    				new ShardHideCallback(this, shard, i),
    				new SequenceAction(
    						new ScaleToAction(1, 0, 1.5f),
    						new ScaleToAction(1, 1.5f, 0)),
    				new SequenceAction(
    						new FadeInAction(0.25f),
    						new DelayAction(1.5f),
    						new FadeOutAction(0.25f)),
    				new SequenceAction(
    						new RotateAction(2, 0, 360)));
    		
    		if(placeRandomly(shard)){
    			// The shard's own animation is attached by ShardActionCallback only after a random
    			// delay, so the three shards start out of step.
    			shard.addAction(new DelayAction(10*random.nextFloat(), new ShardActionCallback(this, shard, act)));
	    		
    		}
    		
    		shardSprites[i] = shard;
    		shardActions[i] = act;
    	}
    }


    // moves the shard onto a random solid point of a cell that is not destroyed
    boolean placeRandomly(Widget shard){
    	// Picks a live cell uniformly, then a random ice pixel inside it, and centres the shard on
    	// that pixel. It returns false when every cell is destroyed.
    	boolean hasPos = false;
    	List selections = new ArrayList();
    	for(int i= 0; i < rows; i++){
			for(int j = 0; j < columns; j++){
				IceShapeCell cell = cells[i][j];
				if(cell.isDestroyed()){
					continue;
				}
				selections.add(cell);
				
			}
		}
    	if(!selections.isEmpty()){
    		Point tp = ((IceShapeCell)selections.get(random.nextInt(selections.size()))).pickRandomSolidPoint();
			shard.setPosition(tp.x - shard.getWidth()/2, tp.y - shard.getHeight()/2);
			hasPos = true;
    	}
    	return hasPos;
    }
    
}
