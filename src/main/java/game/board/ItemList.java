/*
 * A vertical scroll view holding one ItemCell per level of a LevelList, stacked top to bottom at
 * equal height. Its own size and hit area come from the first cell's scaled size and the stacked
 * total rather than from the ScrollView base. Update and draw skip cells outside the viewport
 * height, and reset re-evaluates unlocks before every cell refreshes from its entry.
 */
package game.board;

import app.game.GameTextures;

import app.level.LevelEntry;
import app.level.LevelList;

import config.AppConfig;

import scene.ScrollView;

import texture.TextureRegion;

import graphics.Drawable;

import text.Fonts;

import javax.microedition.khronos.opengles.GL10;

public class ItemList extends ScrollView {

	private final ItemCell[] items;

	private final LevelList inventory;

	private final float itemWidth;
	private final float itemHeight;
	private final float totalHeight;
	private final AppConfig config;

	public ItemList(Fonts fonts, AppConfig config, LevelList inventory) {
		super(0, 0);
		this.config = config;

		this.setScaleCenter(0, 0);

		this.inventory = inventory;

		TextureRegion texture = GameTextures.instance.getRegion(110);
		Drawable frame = GameTextures.instance.createDrawable(texture.getWidth(),
				texture.getHeight());

		// Cells are labelled i + 1, while the index used by setItemAction and isItemUnlocked stays
		// zero-based. An empty list throws below, where items[0] is read.
		items = new ItemCell[this.inventory.getCount()];
		for (int i = 0; i < items.length; i++) {
			LevelEntry item = this.inventory.getLevel(i);
			items[i] = new ItemCell(0, 0, texture, frame, fonts, i + 1,
					item);
			// Each cell sits directly below the previous one, using its scaled height.
			items[i].setPosition(0, i * items[i].getScaledHeight());
		}

		itemWidth = items[0].getScaledWidth();
		itemHeight = items[0].getScaledHeight();
		totalHeight = itemHeight * items.length;
	}

	public float getItemHeight() {
		return itemHeight;
	}

	@Override
	public void onUpdate(float delta) {
		// update
		super.onUpdate(delta);

		// update only items that are on screen
		float panelY = y();
		for (int i = 0; i < items.length; i++) {
			ItemCell item = items[i];
			if (item != null) {
				// A cell is live if any part of it overlaps 0..viewHeight; with itemHeight 100 and
				// panelY -250, a cell at y 100 ends at -50 and is skipped, while one at y 200
				// spans -50..50 and is updated.
				if (item.y() + panelY + itemHeight >= 0
						&& item.y() + panelY < config.getViewHeight()) {
					item.onUpdate(delta);
				}
			}
		}
	}

	public final void setItemAction(int levelIndex, Runnable action) {
		ItemCell item = items[levelIndex];
		item.runAfterFlash(action);
	}

	@Override
	protected void onDraw(GL10 gl, AppConfig config) {
		// draw
		beginDraw(gl);

		gl.glPushMatrix();
		applyTransform(gl);

		// draw only items that are on screen
		float panelY = y();
		for (int i = 0; i < items.length; i++) {
			ItemCell item = items[i];
			if (item != null
					&& item.y() + panelY + itemHeight >= 0
					&& item.y() + panelY < this.config.getViewHeight()) {
				item.draw(gl, config);
			}
		}

		gl.glPopMatrix();
	}

	@Override
	public boolean contains(float cx, float cy) {
		// The hit area is one item wide and covers all the stacked cells, even off-screen ones.
		return cx >= x() && cx < x() + itemWidth && cy >= y()
				&& cy < y() + totalHeight;
	}

	public boolean isItemUnlocked(int index) {
		return !inventory.getLevel(index).isLocked();
	}

	public int indexAt(float camY) {
		// Integer division by row height: camY 350 with y() 50 and height 100 gives 3. The cast
		// truncates toward zero, so values just above the top also give 0.
		return (int) ((camY - y()) / itemHeight);
	}

	public final LevelList getInventory() {
		return inventory;
	}

	public final void onShow() {
	}

	public final void reset() {
		// Unlocks are recomputed first so each refresh reads updated entries.
		inventory.updateUnlocks();
		
		for (int i = 0; i < items.length; i++) {
			items[i].refresh();
		}
	}

	@Override
	protected void setupDraw(GL10 gl) {
	}

	@Override
	protected boolean isCulled(AppConfig config) {
		// Culling happens per cell in onUpdate and onDraw, so the list itself is always drawn.
		return false;
	}

	@Override
	public float getHeight() {
		return totalHeight;
	}

	@Override
	protected void drawContent(GL10 gl, AppConfig config) {
	}

	@Override
	public float getWidth() {
		return itemWidth;
	}

	@Override
	public float[] toLocalCoordinates(float x, float y) {
		return null;
	}

	@Override
	public float[] getCenterCoordinates() {
		return null;
	}

}
