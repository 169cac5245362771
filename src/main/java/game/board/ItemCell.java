/*
 * A level-select row that draws an icon, a level number or bonus-coin badge, three stars, a coin
 * count and a key count, all laid out once in the constructor relative to the icon and the row
 * size. The LevelEntry it wraps drives what is shown: refresh re-reads state, coins, stars, bonus
 * and par after the entry changes. runAfterFlash starts the highlight effect and hands the
 * caller's action to ItemCellListener through a delay action. Everything but the icon is drawn
 * only while the entry's state is 0.
 */
package game.board;

import com.evtalio.icebreakerplus.GameApp;

import app.game.GameAudio;
import app.game.GameTextures;

import app.level.LevelEntry;

import config.AppConfig;

import action.DelayAction;

import widgets.ImageWidget;
import sprite.Widget;

import textures.TextureFrames;
import texture.TextureRegion;

import graphics.Drawable;

import text.Fonts;
import text.NumberLabel;
import text.TextLabel;

import effects.Fireball;

import particles.Effect;

import sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class ItemCell extends Widget {

	/**
	 * Package-private so ItemCellListener can stop it when the delayed action fires.
	 */
	final Effect highlight;
	private ImageWidget icon;
	private NumberLabel numberLabel;

	private Widget coinIcon;
	private TextLabel coinCount;

	private Widget keyIcon;
	private TextLabel keyCount;

	private final ImageWidget[] stars;

	private Widget badgeIcon;
	private TextLabel badgeCount;
	private final LevelEntry item;

	public ItemCell(float width, float height, TextureRegion selection,
			Drawable selectionFrame, Fonts fonts, int index,
			LevelEntry item) {

		super(width, height, selection, selectionFrame);

		this.setScaleCenter(0, 0);
		// Scaling about the top-left corner keeps the row's position fixed while GameApp.uiScale
		// resizes it.
		this.setScale(GameApp.uiScale);

		this.item = item;

		this.highlight = new Fireball(getWidth() * .45f, getHeight() * .25f, getWidth() * .9f, getHeight()
				* .7f, 0);
		// Stays idle until runAfterFlash starts it.
		this.highlight.stop();

		// icon
		TextureFrames texture = GameTextures.instance
				.getFrames(105);
		Drawable frame = GameTextures.instance.createDrawable(texture.getTileWidth(),
				texture.getTileHeight());
		icon = new ImageWidget(0, 0, texture, frame);
		// State 0 with coins picks frame 2, state 0 without coins frame 0, and any other state
		// frame 1; refresh repeats this exact mapping.
		int state = (this.item.getState() == 0 ? (this.item
				.getCoins() > 0 ? 2 : 0) : 1);
		icon.setFrame(state);
		// The icon sits 30% of its width in from the left and is centred vertically, nudged up by
		// 8% of its height.
		icon.setPosition(icon.getWidth() * .3f, (getHeight() - icon.getHeight() - icon.getHeight() * .08f) / 2.0f);

		// level LABEL
		this.numberLabel = new NumberLabel(fonts,
				String.format("%d", index));
		this.numberLabel.setScaleCenter(0, 0);
		this.numberLabel.setScale(.6f);
		// Centres the 0.6-scaled number inside the icon using scaled sizes, so the label's scale
		// is already applied.
		this.numberLabel.setPosition(icon.x()
				+ (icon.getWidth() - numberLabel.getScaledWidth()) / 2.0f,
				icon.y() + (icon.getHeight() - numberLabel.getScaledHeight()) / 2.0f);

		// coin count
		this.coinIcon = new Widget(0, 0,
				GameTextures.instance.getRegion(106),
				GameTextures.instance.createDrawable(
						GameTextures.instance
								.getRegion(106)
								.getWidth(),
						GameTextures.instance
								.getRegion(106)
								.getHeight()));
		coinIcon.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.coinCount = new TextLabel(
				GameAudio.instance.getFont(0),
				"",
				"%",
				0.5f);
		this.coinCount.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.coinCount.setScaleCenter(0, 0);
		this.coinCount.setScale(0.45f);
		this.coinCount.setValue(0);
		// Shared x for the coin and key columns, 1.2 icon widths right of the icon's left edge.
		float x = icon.x() + icon.getScaledWidth() * 1.2f;
		this.coinIcon.setPosition(x, coinIcon.getScaledHeight() * 1.5f);
		// Bottom-aligns the count text with the bottom edge of its icon, just to the icon's right.
		this.coinCount.setPosition(coinIcon.x() + coinIcon.getScaledWidth(),
				coinIcon.y() + coinIcon.getScaledHeight() - coinCount.getScaledHeight());

		// key count
		TextureRegion texture1 = GameTextures.instance
				.getRegion(107);
		Drawable frame1 = GameTextures.instance.createDrawable(texture1.getWidth(),
				texture1.getHeight());
		this.keyIcon = new Widget(0, 0, texture1, frame1);
		// The key row starts 1.2 scaled coin heights below the coin row's top, leaving a small
		// gap.
		this.keyIcon.setPosition(x, coinIcon.y() + coinIcon.getScaledHeight() * 1.2f);
		this.keyCount = new TextLabel(
				GameAudio.instance.getFont(2),
				"",
				0.5f);
		this.keyCount.setScaleCenter(0, 0);
		this.keyCount.setScale(0.45f);
		this.keyCount.setValue(item.getPar());
		this.keyCount.setPosition(keyIcon.x() + keyIcon.getScaledWidth(), keyIcon.y()
				+ keyIcon.getScaledHeight() - keyCount.getScaledHeight());

		// stars
		stars = new ImageWidget[3];
		for (int i = 0; i < stars.length; i++) {
			stars[i] = new ImageWidget(0, 0,
					GameTextures.instance
							.getFrames(108));
			stars[i].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			stars[i].setScaleCenter(0, 0);
			stars[i].setScale(0.65f);
			// Stars are right-aligned with a 1.3-star margin: with width w per star, star 0 starts
			// at width-4.3w, star 1 at width-3.3w and star 2 at width-2.3w.
			stars[i].setPosition(getWidth() - stars[i].getScaledWidth()
					* (stars.length - i)
					- stars[i].getScaledWidth() * 1.3f,
					(getHeight() - stars[i].getScaledHeight() - icon.getScaledHeight() * .08f) / 2.0f);
			// Frame 0 for earned stars and frame 1 for the rest; for getStars() == 2 the third
			// star alone shows frame 1.
			stars[i].setFrame((i < item.getStars() ? 0 : 1));
		}

		// badge for bonus coins
		TextureRegion texture2 = GameTextures.instance
				.getRegion(109);
		Drawable frame2 = GameTextures.instance.createDrawable(texture2.getWidth(),
				texture2.getHeight());
		this.badgeIcon = new Sprite(0, 0, texture2, frame2);
		this.badgeIcon.setScale(0.75f);
		// The badge sits 10 units right of the icon's left edge and 8 units above the row's
		// bottom.
		this.badgeIcon.setPosition(icon.x() + 10, getHeight()
				- this.badgeIcon.getScaledHeight() - 8);

		this.badgeCount = new TextLabel(
				GameAudio.instance.getFont(0), "x");
		this.badgeCount.setScaleCenter(0, 0);
		this.badgeCount.setScale(0.45f);
		this.badgeCount.setValue(item.getCoins());
		this.badgeCount.setPosition(badgeIcon.x() + badgeIcon.getScaledWidth() - 2,
				badgeIcon.y() + 5);
	}

	/**
	 * Writes the key count back to the entry's par only when it differs, so unchanged values cause
	 * no write.
	 */
	private void updateCounts(int coins, int keys) {
		this.coinCount.setValue(coins);
		this.keyCount.setValue(keys);
		if (keys != item.getPar()) {
			item.setPar(keys);
		}
	}

	@Override
	public void onUpdate(float delta) {
		// update
		super.onUpdate(delta);
		highlight.update(delta);
	}

	/**
	 * Must follow any change to the entry, because the constructor reads its fields only once.
	 */
	public final void refresh() {
		int state = (this.item.getState() == 0 ? (this.item
				.getCoins() > 0 ? 2 : 0) : 1);
		icon.setFrame(state);
		this.keyCount.setValue(item.getPar());
		for (int i = 0; i < stars.length; i++) {
			stars[i].setFrame((i < item.getStars() ? 0 : 1));
		}
		// The coin label shows the entry's bonus here, replacing the 0 set at construction.
		updateCounts(item.getBonus(), item.getPar());
	}

	/**
	 * The action runs about 0.5 units of update time later, while the highlight plays; the
	 * listener stops the highlight after running it.
	 */
	public final void runAfterFlash(Runnable action) {
		this.highlight.start();
		addAction(new DelayAction(0.5f, new ItemCellListener(this, action)));
	}

	@Override
	protected void onDraw(GL10 gl, AppConfig config) {
		// draw
		super.onDraw(gl, config);
		gl.glPushMatrix();
		applyTransform(gl);

		icon.draw(gl, config);

		// Rows in any other state show only the icon, so the highlight is also hidden there.
		if (item.getState() == 0) {
			this.highlight.draw(gl, config);

			// A coin badge replaces the level number; the two are never drawn together.
			if (item.getCoins() > 0) {
				this.badgeIcon.draw(gl, config);
				this.badgeCount.draw(gl, config);
			} else {
				numberLabel.draw(gl, config);
			}

			for (ImageWidget star : this.stars) {
				star.draw(gl, config);
			}

			this.coinIcon.draw(gl, config);
			this.coinCount.draw(gl, config);

			this.keyIcon.draw(gl, config);
			this.keyCount.draw(gl, config);
		}

		gl.glPopMatrix();
	}

}
