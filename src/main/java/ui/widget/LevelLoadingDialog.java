/*
 * Two-panel overlay that closes over the screen to show a title and a numeric choice, then
 * reopens. show() either slides the panels shut or places them shut at once. Once the content is
 * visible, phase counts 0, 1, 2 over successive updates and then acts: it posts onFinish if that
 * is still pending, otherwise starts the reopening slide through resetLayout while active,
 * otherwise posts onSkip. setOnSkip restarts the count, and CloseCallback clears active when the
 * slide ends, so a full cycle is show, finish, setOnSkip, reopen, skip. ShowLevelCallback and
 * CloseCallback write phase, active and the child widgets directly.
 */
package ui.widget;

import action.MoveYAction;
import entity.Layer;
import app.game.GameAudio;
import app.game.GameTextures;
import config.AppConfig;
import sprite.Widget;
import text.TextLabel;
import texture.TextureRegion;

import com.evtalio.icebreakerplus.GameApp;

import javax.microedition.khronos.opengles.GL10;

public class LevelLoadingDialog extends Layer {
	
	/**
	 * Width and height are in unscaled units, after division by the layer scale.
	 */
	final float width;
	final float height;
	
	/**
	 * A value of -1 means idle; 0 to 2 is the update countdown.
	 */
	int phase = -1;
	private Runnable onFinish = null;
	private Runnable onSkip = null;
	
	/**
	 * Set by show and cleared only by CloseCallback when the reopening slide ends.
	 */
	boolean active = false;
	
	final Widget upperPanel;
	final Widget lowerPanel;
	final Widget titleSprite;
	final Widget labelSprite;
	final TextLabel counterText;
	
	private final float unit = GameApp.scale;
	
	public LevelLoadingDialog(float x, float y, float width, float height) {
		// The layer is scaled by GameApp.scale, so children are laid out in unscaled units; for
		// example 800 px at scale 2 gives a layout width of 400.
		super(x, y, width, height);
		setScale(unit);
			
		width /= unit;
		height /= unit;
		
		this.width = width;
		this.height = height;
		
		// top
		TextureRegion forecastTop = GameTextures.instance.getRegion(201);
		// The upper panel ends at height/2 and the lower panel starts there, so the closed panels
		// meet at the centre.
		upperPanel = new Widget(0, height / 2 - forecastTop.getHeight(), forecastTop, GameTextures.instance.createBuffer(forecastTop.getWidth(), forecastTop.getHeight()));
		upperPanel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(upperPanel);
		
		// bottom
		TextureRegion forecastBottom = GameTextures.instance.getRegion(202);
		lowerPanel = new Widget(0, height / 2, forecastBottom, GameTextures.instance.createBuffer(forecastBottom.getWidth(), forecastBottom.getHeight()));
		lowerPanel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(lowerPanel);
		
		// title
		TextureRegion titleRegion = GameTextures.instance.getRegion(203);
		// The title is centred horizontally and stays hidden until results are shown.
		titleSprite = new Widget((width - titleRegion.getWidth()) / 2, height / 2 - titleRegion.getHeight(), titleRegion, GameTextures.instance.createBuffer(titleRegion.getWidth(), titleRegion.getHeight()));
		titleSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		titleSprite.setAlpha(0);
		attachChild(titleSprite);
		
		// label
		TextureRegion labelRegion = GameTextures.instance.getRegion(204);
		// The label's x is set later, when it is centred together with the counter.
		labelSprite = new Widget(0, height / 2 - labelRegion.getHeight() * 2.5f, labelRegion, GameTextures.instance.createBuffer(labelRegion.getWidth(), labelRegion.getHeight()));
		labelSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		labelSprite.setAlpha(0);
		attachChild(labelSprite);
		
		// counter
		counterText = new TextLabel(GameAudio.instance.getFont(1));
		counterText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		counterText.setScaleCenter(0, 0);
		counterText.setScale(0.8f);
	    // This aligns the counter vertically inside the label's height, with a 0.55 bias.
	    counterText.setPosition(0, labelSprite.y() + (labelSprite.getHeight() - counterText.getScaledHeight()) * 0.55f);
	    counterText.setAlpha(0);
		attachChild(counterText);
	}
	
	/**
	 * Hides the content and slides the panels one panel height apart over 0.5 s. Only the lower
	 * slide carries CloseCallback, so the dialog turns inactive when that slide ends.
	 */
	private void resetLayout() {
		// reset
		titleSprite.setAlpha(0);
		labelSprite.setAlpha(0);
		counterText.setAlpha(0);
		
		// after-forecast animation
		upperPanel.addAction(
			new MoveYAction(.5f, upperPanel.y(), height/2 - upperPanel.getHeight() * 2)
		);
	
		lowerPanel.addAction(
			new MoveYAction(.5f, lowerPanel.y(), height/2 + lowerPanel.getHeight(), 
				new CloseCallback(this)
		));
	}
	
	/**
	 * With transition, the panels slide together and ShowLevelCallback shows the results. Without it,
	 * everything is placed at once.
	 */
	public void show(int choice, boolean transition, Runnable finish) {
		// A new call replaces any pending onFinish.
		onFinish = finish;
		
		// prepare to show results
		if (transition) {
			// The panels start in the open positions that resetLayout leaves, then slide shut over
			// 0.5 s; ShowLevelCallback runs when the lower slide ends.
			upperPanel.setPosition(0, height / 2 - upperPanel.getHeight() * 2);
			upperPanel.addAction(new MoveYAction(.5f, upperPanel.y(), height / 2 - upperPanel.getHeight()));
			
			lowerPanel.setPosition(0, height / 2 + lowerPanel.getHeight());
			lowerPanel.addAction(new MoveYAction(.5f, lowerPanel.y(), height/2, new ShowLevelCallback(this, choice)));
		} else {
			// 直接将面板移动到相应位置
			upperPanel.setPosition(0,  height / 2 - upperPanel.getHeight());
			lowerPanel.setPosition(0,  height / 2);
			
			// display results
			titleSprite.setAlpha(1);
			
			// Label and counter are centred as a pair; for example width 400, label 120 and
			// counter 40 give a label x of 140 and a counter x of 260.
			counterText.setValue(choice);
			float w = labelSprite.getScaledWidth() + counterText.getScaledWidth();
			labelSprite.setPosition((width - w) / 2, labelSprite.y());
			counterText.setPosition(labelSprite.x() + labelSprite.getScaledWidth(), counterText.y());
			
			labelSprite.setAlpha(1);
			counterText.setAlpha(1);
			
			// Starts the phase count at once. Otherwise ShowLevelCallback starts it when the slide
			// ends.
			phase = 0;
		}
		// This is set even while the panels are still sliding.
		active = true;
	}
	
	/**
	 * Besides storing the runnable, this restarts the countdown; after onFinish has run, that
	 * countdown ends in resetLayout.
	 */
	public void setOnSkip(Runnable onSkip) {
		this.onSkip = onSkip;
		this.phase = 0;
	}
	
	@Override
	protected void updateContent(float delta) {	
		// Each action happens on the third update after phase is set to 0, because phase goes 0→1,
		// 1→2 and then acts.
		if (phase != -1) {
			if (phase == 2) {
				// The branches are tried in priority order, and each runnable is cleared after
				// posting so it runs at most once per assignment.
				if (onFinish != null) {
					GameApp.instance.post(onFinish);
					onFinish = null;
				} else if (active) {
					resetLayout();
				} else {
					if (onSkip != null) {
						GameApp.instance.post(onSkip);
						onSkip = null;
					}
				}
				phase = -1;
			} else {
				++phase;
			}
		}
	}

	@Override
	protected void drawContent(GL10 gl, AppConfig config) {
		
	}

	/**
	 * True from show until the reopening slide ends.
	 */
	public final boolean isActive() {
		return active;
	}
}
