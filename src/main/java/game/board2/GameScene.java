/*
 * Runs one level of a slingshot board: loadLevel turns level data into an ice shape, pre-placed
 * pieces, tiles and a queue of pieces to fire, and update and render then step and draw them each
 * frame. A touch on the piece held in dragged pulls it inside a circle around the launcher, and
 * release turns the pull into a velocity and moves the piece into the flying list. update moves
 * flying pieces, bounces them off the walls and floor, scrolls to follow them, and moves them to
 * the placed list when they hit the shape. popConnected and explodeChain schedule delayed actions
 * that call back into this class, while advanceTurn brings the next queued piece to the anchor and
 * checkLevelComplete pushes state toward won or lost. loadLevel must run first, because most
 * methods read the shape, level and layout values it sets.
 */
package game.board2;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import app.game.GameAudio;
import app.game.GameTextures;
import config.AppConfig;
import action.DelayAction;
import ui.action.MoveAction;
import action.MoveToAction;
import action.ParallelAction;
import action.FadeInAction;
import action.RotateAction;
import action.ScaleAtAction;
import action.SequenceAction;
import ui.action.ScaleToAction;
import action.FadeOutAction;
import ui.actor.Actor;
import sprite.Widget;
import shape.ColorRect;
import texture.TextureRegion;
import util.MathUtil;
import ease.Easing;
import pool.Pool;
import com.evtalio.icebreakerplus.GameApp;
import com.evtalio.icebreakerplus.iceshape.IceShapeLayer;
import floe.CrackedFloe;
import floe.FlashFloe;
import floe.Floe;
import floe.HeavyFloe;
import floe.PlainFloe;
import floe.SlowFloe;
import floe.TripleFloe;
import floe.WeakFloe;
import game.tile.CoinTile;
import game.tile.Tile;
import game.tile.YellowTile;
import game.tile.BlueTile;
import game.tile.RedTile;
import game.tile.GreenTile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import javax.microedition.khronos.opengles.GL10;
import entity.Layer;
import level.LevelData;
import level.LevelTile;
import level.LevelLoader;
import level.LevelPiece;
import ui.label.StyledLabel;
import ui.widget.ParticleBurst;
import ui.widget.ProgressBar;
import ui.widget.ShadowSprite;
import ui.widget.TimedEffectSprite;
import ui.base.Holder;

public class GameScene extends Layer {
	
	private static Random random = new Random();
	/**
	 * Points at the most recently constructed scene, since the constructor overwrites it.
	 */
	public static GameScene instance = null;

    /**
     * Orders DistancedPiece wrappers in sortConnected; it is set in the static block at the end of
     * the class.
     */
    private static Comparator comparator;
	/**
	 * Scrollable content height, computed in loadLevel and never less than the view height, so the
	 * scroll range runs from height - boardHeight (zero or below) up to 0.
	 */
	private float boardHeight;
	private LevelData level = null;
	// 0 idle, 1 aiming, 2 losing, 3 lost, 4 winning, 5 won
	int state = 0;
	/**
	 * Tiles on the board; they take a hit on each turn after the first and are released or
	 * activated by explodeChain.
	 */
	private List tiles = new ArrayList();
	ProgressBar scoreLabel = null;
	/**
	 * Recycles score labels; showScorePopup obtains a Holder from it and hands that Holder to the
	 * label's first action so the label can be returned.
	 */
	private final Pool textPool;
	float stateTimer = 0.0F;
	private final LevelLoader levelLoader = new LevelLoader();
	IceShapeLayer shape = null;
	/**
	 * Piece resting at the launcher and ready to be pulled; null while nothing is loaded into the
	 * sling.
	 */
	Floe dragged = null;
	/**
	 * True from a touch-down on dragged until touch-up, which launches it; separate from pressed,
	 * which tracks a scroll gesture.
	 */
	boolean dragging = false;
	private boolean pressed = false;
	/**
	 * Set by explodeChain when the chain overlaps at least one non-special tile, and cleared at
	 * the start of each chain.
	 */
	boolean chaining = false;
	private float touchStartY = 0.0F;
	private float scrollStart = 0.0F;
	private final ShadowSprite faceLow;
	private final ShadowSprite faceWarn;
	private final ShadowSprite faceGood;
	private final ShadowSprite faceBest;
	private final ShadowSprite faceMid;
	private final ShadowSprite faceBonus;
	/**
	 * Touch point relative to the dragged piece's corner, so the piece does not jump to the finger
	 * when the drag starts.
	 */
	private float grabOffsetX = 0.0F;
	private float grabOffsetY = 0.0F;
	/**
	 * Left edge and bottom where a loaded piece rests; set in loadLevel from the texture frame
	 * width and the sling band height.
	 */
	float anchorX = 0.0F;
	float anchorY = 0.0F;
	/**
	 * Centre of the pull circle is (anchorX, baseY); baseY equals the board's bottom edge.
	 */
	private float baseY = 0.0F;
	/**
	 * Lowest y a dragged piece may reach: halfway between baseY and anchorY.
	 */
	private float limitY = 0.0F;
	/**
	 * Screen distance from the top and bottom edges at which update starts scrolling to follow a
	 * flying piece; set to the board height.
	 */
	private float dropLine = 0.0F;
	/**
	 * Radius of the pull circle and the divisor for launch speed, so a full pull always gives
	 * speed 380.
	 */
	private float launchPower = 0.0F;
	final Widget board;
	private Widget leftRope;
	private Widget rightRope;
	private Widget nameLabel;
	private Widget titleLabel;
	private Widget launcher;
	private Widget slingBand;
	Widget pauseButton;
	Widget helpButton;
	private final ColorRect wallRight;
	private final ColorRect wallLeft;
	private final ColorRect floor;
	/**
	 * Counts advanceTurn calls; it is 0 until the first call, which is why scripted tiles for turn
	 * 0 come only from loadLevel.
	 */
	private int turn = 0;
	/**
	 * Pieces in flight; update walks this list backwards because it removes entries while
	 * iterating.
	 */
	List flying = new ArrayList();
	/**
	 * Pieces stuck in the shape; popConnected searches these for neighbours.
	 */
	List placed = new ArrayList();
	/**
	 * Scratch list rebuilt by each popConnected call; index 0 is always the piece that was hit.
	 */
	List connected = new ArrayList();
	/**
	 * Pieces still to fire; the last element is the next one, which is why loadLevel fills it in
	 * reverse.
	 */
	List queue = new ArrayList();
	/**
	 * Updated and drawn after the queue; within this class it is only cleared in loadLevel.
	 */
	List pending = new ArrayList();
	/**
	 * Centre offsets from the board corner for the five visible queue slots, slot 0 being the next
	 * piece, used by animateQueue.
	 */
	float[][] shotOffsets = new float[5][2];

	public GameScene(float x, float y, float width, float height) {
		super(x, y);
		this.width = width;
		this.height = height;
		instance = this;
		// The label pool is built before any popup can be requested.
		this.textPool = new TextPopup(this, 10);
		this.faceLow = new ShadowSprite(0.0F, 0.0F, GameTextures.instance.region(156));
		this.faceWarn = new ShadowSprite(0.0F, 0.0F, GameTextures.instance.region(157));
		this.faceGood = new ShadowSprite(0.0F, 0.0F, GameTextures.instance.region(158));
		this.faceBest = new ShadowSprite(0.0F, 0.0F, GameTextures.instance.region(159));
		this.faceMid = new ShadowSprite(0.0F, 0.0F, GameTextures.instance.region(160));
		this.faceBonus = new ShadowSprite(0.0F, 0.0F, GameTextures.instance.region(161));
		TextureRegion boardRegion = GameTextures.instance.region(200);
		// Each widget gets its own texture sized to its atlas region; the board, labels, ropes,
		// launcher, band and buttons all use alpha blending.
		this.board = new Widget(0.0F, 0.0F, boardRegion, GameTextures.instance.createTexture(boardRegion.getWidth(), boardRegion.getHeight()));
		this.board.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		TextureRegion titleRegion = GameTextures.instance.region(205);
		this.titleLabel = new Widget(0.0F, 0.0F, titleRegion, GameTextures.instance.createTexture(titleRegion.getWidth(), titleRegion.getHeight()));
		this.titleLabel.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		TextureRegion nameRegion = GameTextures.instance.region(218);
		this.nameLabel = new Widget(0.0F, 0.0F, nameRegion, GameTextures.instance.createTexture(nameRegion.getWidth(), nameRegion.getHeight()));
		this.nameLabel.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		TextureRegion ropeRegion = GameTextures.instance.region(220);
		this.leftRope = new Widget(0.0F, 0.0F, ropeRegion, GameTextures.instance.createTexture(ropeRegion.getWidth(), ropeRegion.getHeight()));
		this.leftRope.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.rightRope = new Widget(0.0F, 0.0F, ropeRegion, GameTextures.instance.createTexture(ropeRegion.getWidth(), ropeRegion.getHeight()));
		this.rightRope.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		TextureRegion launcherRegion = GameTextures.instance.region(219);
		this.launcher = new Widget(0.0F, 0.0F, launcherRegion, GameTextures.instance.createTexture(launcherRegion.getWidth(), launcherRegion.getHeight()));
		this.launcher.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		TextureRegion bandRegion = GameTextures.instance.region(207);
		this.slingBand = new Widget(0.0F, 0.0F, bandRegion, GameTextures.instance.createTexture(bandRegion.getWidth(), bandRegion.getHeight()));
		this.slingBand.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.slingBand.setAlpha(0.6F);
		// Origin at the corner so updateSlingBand can stretch the band from one end.
		this.slingBand.setOrigin(0.0F, 0.0F);
		// Walls are 3 units wide and twice the view height; the floor fills the gap between them
		// at y = 0, and update bounces flying pieces off all three.
		this.wallLeft = new ColorRect(0.0F, 0.0F, 3.0F, height * 2.0F, GameTextures.instance.createTexture(3, (int) height * 2));
		this.wallLeft.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.wallLeft.setColor(0.5F, 0.5F, 0.5F, 0.8F);
		this.wallRight = new ColorRect(width - 3.0F, 0.0F, 3.0F, height * 2.0F, GameTextures.instance.createTexture(3, (int) height * 2));
		this.wallRight.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.wallRight.setColor(0.5F, 0.5F, 0.5F, 0.8F);
		this.floor = new ColorRect(3.0F, 0.0F, width - 6.0F, 3.0F, GameTextures.instance.createTexture((int) (width - 6.0F), 3));
		this.floor.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.floor.setColor(0.5F, 0.5F, 0.5F, 0.8F);
		TextureRegion pauseRegion = GameTextures.instance.region(175);
		this.pauseButton = new Widget(0.0F, 0.0F, pauseRegion, GameTextures.instance.createTexture(pauseRegion.getWidth(), pauseRegion.getHeight()));
		this.pauseButton.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		TextureRegion helpRegion = GameTextures.instance.region(223);
		this.helpButton = new Widget(0.0F, 0.0F, helpRegion, GameTextures.instance.createTexture(helpRegion.getWidth(), helpRegion.getHeight()));
		this.helpButton.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.scoreLabel = new ProgressBar();
		this.scoreLabel.setTarget(0.0F);
		// Slots closer to the board corner are deeper in the queue; animateQueue centres a piece
		// on each pair.
		this.shotOffsets[0][0] = 83.0F;
		this.shotOffsets[0][1] = 149.0F;
		this.shotOffsets[1][0] = 58.0F;
		this.shotOffsets[1][1] = 123.0F;
		this.shotOffsets[2][0] = 39.5F;
		this.shotOffsets[2][1] = 95.0F;
		this.shotOffsets[3][0] = 25.5F;
		this.shotOffsets[3][1] = 65.0F;
		this.shotOffsets[4][0] = 17.0F;
		this.shotOffsets[4][1] = 34.5F;
	}

	/**
	 * Maps a type id from 0 to 6 onto a floe class; any other value returns null with no done
	 * callback attached. Every created piece is given a PieceRemoveRunnable bound to itself, so it
	 * can remove itself when it finishes.
	 */
	Floe createFloe(int type) {
		Floe piece;
		switch (type) {
			default:
				return null;
			case 0:
				piece = new CrackedFloe(this.shape);
				break;
			case 1:
				piece = new WeakFloe(this.shape);
				break;
			case 2:
				piece = new TripleFloe(this.shape);
				break;
			case 3:
				piece = new FlashFloe(this.shape);
				break;
			case 4:
				piece = new SlowFloe(this.shape);
				break;
			case 5:
				piece = new HeavyFloe(this.shape);
				break;
			case 6:
				piece = new PlainFloe(this.shape);
		}

        piece.setOnDone(
                new PieceRemoveRunnable(this, piece)
        );
		return piece;
	}

	/**
	 * Scrolls the board down until its bottom meets the view, then runs action; if nothing is left
	 * to scroll, the action is posted to run later instead. Example: boardHeight 1200, height 800,
	 * scrollY 0 gives remaining 400, a 2.67 second move at 150 units per second, ending at scrollY
	 * -400.
	 */
	void scrollThen(Runnable action) {
		float remaining = this.boardHeight + this.scrollY - this.height;
		if (remaining > 0.0F) {
			this.addAction(new MoveAction(remaining / 150.0F, this.scrollY, this.scrollY - remaining, new RunnableAction(this, action)));
		} else {
			GameApp.instance.post(action);
		}

	}

	/**
	 * Lays out up to five pieces from the end of the queue at their shot slots, each 10% smaller
	 * than the one before (0.9 down to about 0.59), and fades them in 0.1 seconds apart. The
	 * callback is attached only to the deepest visible piece and fires 0.2 seconds after its
	 * delay, when the last fade ends. An empty queue never runs the callback.
	 */
	private void animateQueue(Runnable action) {
		int i = this.queue.size() - 1;

		for (; i >= 0 && i >= this.queue.size() - 5; --i) {
			int slot = this.queue.size() - 1 - i;
			Floe piece = (Floe) this.queue.get(i);
			piece.setScale((float) Math.pow(0.9f, slot + 1));
			piece.setPosition(
				this.board.getX() + this.shotOffsets[slot][0] - piece.getWidth() / 2.0F,
				this.board.getY() + this.shotOffsets[slot][1] - piece.getHeight() / 2.0F
			);
			piece.setAlpha(0.0F);
			piece.addAction(new SequenceAction(new DelayAction(slot * 0.1F), new FadeInAction(0.2F)));
			// True once: at slot 4 when five or more pieces are queued, otherwise at the first
			// element.
			if (i == this.queue.size() - 5 || i == 0) {
				piece.addAction(new DelayAction(slot * 0.1F + 0.2F, new ShowRunnableAction(this, action)));
			}
		}

	}

	/**
	 * Both effects are centred on the piece and removed by their own callbacks; the timed sprite
	 * gets a random starting angle from 0 to 359.
	 */
	void showPopEffect(Floe piece) {
		float cx = piece.getX() + piece.getWidth() / 2.0F;
		float cy = piece.getY() + piece.getHeight() / 2.0F;
		ParticleBurst burst = new ParticleBurst(cx, cy, piece);
		burst.setCallback(new ShowDialogRunnable(this, burst));
		this.addEffect(burst);
		TimedEffectSprite effect = new TimedEffectSprite(cx, cy, piece, random.nextInt(360));
		effect.setCallback(new ShowPanelRunnable(this, effect));
		this.addEffect(effect);
	}

	/**
	 * Tests only the top bound: a piece counts as gone once its y passes the larger of view and
	 * board height, while the floor bounce keeps it from leaving at the bottom.
	 */
	private boolean isOnScreen(Floe piece) {
		return !(piece.getY() > Math.max(this.height, this.boardHeight));
	}

	/**
	 * Only types 4, 5 and 6 link, and only the new piece calls linkTo, once for each placed piece
	 * in reach.
	 */
	private void bindNeighbors(Floe piece) {
		if (piece.getTypeId() == 4 || piece.getTypeId() == 5 || piece.getTypeId() == 6) {
			for (int i = 0; i < this.placed.size(); ++i) {
				Floe other = (Floe) this.placed.get(i);
				if (other != piece && piece.isWithinReach(other)) {
					piece.linkTo(other);
				}
			}

		}
	}

	final void checkLevelComplete() {
		// Stops unless the shape exists with an empty queue and no loaded piece, or the shape is
		// fully cleared.
		if ((this.shape == null || !this.queue.isEmpty() || this.dragged != null) && !(this.shape.getClearedRatio() >= 1.0F)) {
			return;
		}

		// Example: a cleared ratio of 0.85 with nothing left to fire sets state 2 (losing), and
		// update turns it into 3 after 1.5 seconds.
		if (this.shape.getClearedRatio() >= 0.9F) {
			// Reached only when the ratio is at least 1 with pieces left over; the loaded piece
			// and up to five queued ones pulse 1.5x in turn, 0.2 seconds apart, and the last one
			// carries the flag passed to ShowResultAction.
			if (this.dragged != null) {
				List batch = new ArrayList();
				batch.add(this.dragged);

				int i;
				for (i = this.queue.size() - 1; i >= 0 && i >= this.queue.size() - 5; --i) {
					batch.add((Floe) this.queue.get(i));
				}

				for (i = 0; i < batch.size(); ++i) {
					Floe piece = (Floe) batch.get(i);
					boolean last = i == batch.size() - 1;
					piece.addAction(new SequenceAction(new ShowResultAction(this, last, piece), new DelayAction(i * 0.2F), new ScaleToAction(0.2F, piece.getScaleX(), piece.getScaleX() * 1.5F), new ScaleToAction(0.2F, piece.getScaleX() * 1.5F, piece.getScaleX())));
				}
			} else {
				this.state = 4;
				this.stateTimer = 1.5F;
			}
		} else {
			this.state = 2;
			this.stateTimer = 1.5F;
		}

	}

	/**
	 * Queues the reset as an action on this scene rather than running it at once.
	 */
	private void resetLevel() {
		this.addAction(new BoardResetRunnable(this));
	}

	/**
	 * Enters the aiming state first, then reveals the queue; RefreshRunnable runs once the
	 * fade-ins finish.
	 */
	final void startAiming() {
		this.state = 1;
		this.animateQueue(new RefreshRunnable(this));
	}

	/**
	 * With a loaded piece or an empty queue this only checks for the level's end; otherwise the
	 * next queued piece scales to 1 and moves to the anchor over 0.5 seconds, and PieceDropAction
	 * runs when it arrives.
	 */
	final void advanceTurn() {
		if (this.dragged != null || this.queue.size() <= 0) {
			this.checkLevelComplete();
		} else {
			Floe next = (Floe) this.queue.get(this.queue.size() - 1);
			next.addAction(new ScaleToAction(0.5F, next.getScaleX(), 1.0F));
			next.addAction(new MoveToAction(0.5F, next.getX(), this.anchorX, next.getY(), this.anchorY, new PieceDropAction(this, next)));
		}

		// Skipped on the first call so turn 0 tiles are not spawned twice; the spawn reads turn
		// before the increment, so the second call spawns entries for turn 1.
		if (this.turn > 0) {
			for (int i = 0; i < this.tiles.size(); ++i) {
				((Tile) this.tiles.get(i)).takeHit();
			}

			this.spawnFromLevelData();
		}

		++this.turn;
	}

	/**
	 * Scripted entries for the current turn win; an entry with a kind outside 0 to 3 adds no tile
	 * but still blocks the random coin.
	 */
	private void spawnFromLevelData() {
		List entries = this.level.getEntries();
		boolean spawnedScripted = false;

		for (int i = 0; i < entries.size(); ++i) {
			LevelTile entry = (LevelTile) entries.get(i);
			if (entry.turn == this.turn) {
				switch (entry.kind) {
					case 0:
						this.addTile(new RedTile(entry.x, entry.y, entry.variant));
						break;
					case 1:
						this.addTile(new YellowTile(entry.x, entry.y, entry.variant));
						break;
					case 2:
						this.addTile(new GreenTile(entry.x, entry.y, entry.variant));
						break;
					case 3:
						this.addTile(new BlueTile(entry.x, entry.y, entry.variant));
				}

				spawnedScripted = true;
			}
		}

		if (!spawnedScripted) {
			boolean hasSpecial = false;

			for (int i = 0; i < this.tiles.size(); ++i) {
				if (((Tile) this.tiles.get(i)).isSpecial()) {
					hasSpecial = true;
					break;
				}
			}

			// Example: with chance 30 a coin appears when nextInt(100) is 0 to 29, about 30% of
			// turns without a special tile on the board. The shape must be wider and taller than
			// 40, or nextInt gets a bound of zero or less and throws.
			if (!hasSpecial && this.level.getChance() > 0 && random.nextInt(100) < this.level.getChance()) {
				int surfaceWidth = (int) this.shape.getWidth();
				int surfaceHeight = (int) this.shape.getHeight();
				int x = random.nextInt(surfaceWidth - 40) + 20;
				int y = random.nextInt(surfaceHeight - 40) + 20;
				// Placed at least 20 units inside the shape's edges, with a value from 3 to 8 and
				// a last argument of 1 or 2.
				this.addTile(new CoinTile((float) x + this.shape.getX(), (float) y + this.shape.getY(), random.nextInt(6) + 3, random.nextBoolean() ? 2 : 1));
			}
		}

	}

	/**
	 * Fires opposite to the pull: the vector from the piece back to the anchor sets the direction,
	 * and speed scales with pull length. Example: launchPower 60 and a 30 unit pull give speed 380
	 * * 30 / 60 = 190.
	 */
	private void launchShot() {
		if (this.dragged != null) {
			Floe piece = this.dragged;
			// x is measured from the piece's left edge and y from its centre, matching how anchorX
			// and baseY are defined.
			float dx = this.anchorX - piece.getX();
			float dy = this.baseY - (piece.getY() + piece.getHeight() / 2.0F);
			float dist = (float) Math.sqrt(dx * dx + dy * dy);
			float speed = 380.0F * dist / this.launchPower;
			float ux = dx / dist;
			float uy = dy / dist;
			piece.setVelocity(ux * speed, uy * speed);
			piece.begin();
			this.flying.add(piece);
			this.dragged = null;
			this.reloadLauncher();
			GameAudio.instance.playSound(7);
		}

	}

	/**
	 * Requires dragged to be non-null. The band is stretched along its height to reach the piece
	 * centre, and the shared angle is 90 minus the acos of the pull direction: a pull straight
	 * along y gives 0 degrees, and a pull straight right gives 90.
	 */
	private void updateSlingBand() {
		float dx = this.anchorX - this.dragged.getX();
		float dy = this.baseY - (this.dragged.getY() + this.dragged.getHeight() / 2.0F);
		float dist = (float) Math.sqrt(dx * dx + dy * dy);
		float scaleY = (this.dragged.getHeight() / 2.0F + dist) / this.slingBand.getHeight();
		this.slingBand.setScale(1.0F, scaleY);
		// Positions the band before the rotation origin is read from its y, so the band pivots
		// about the pull circle's centre.
		this.slingBand.setPosition((this.width - this.slingBand.getWidth()) / 2.0F, this.baseY + this.slingBand.getHeight() / 2.0F - this.slingBand.getOriginY());
		float angle = 90.0F - (float) (Math.acos(dx / dist) / Math.PI * 180.0D);
		this.slingBand.setRotationOrigin(this.slingBand.getWidth() / 2.0F, this.baseY - this.slingBand.getY());
		this.slingBand.setRotation(angle);
		this.dragged.setRotation(angle);
		float lx = this.dragged.getX() + this.dragged.getWidth() / 2.0F - this.launcher.getWidth() / 2.0F;
		float ly = this.dragged.getY() + this.dragged.getHeight() / 2.0F;
		this.launcher.setPosition(lx, ly);
		this.launcher.setRotationOrigin(this.launcher.getWidth() / 2.0F, 0.0F);
		this.launcher.setRotation(angle);
	}

	/**
	 * Stretches each rope from an inner corner of nameLabel to the matching end of the launcher,
	 * the ends being half the launcher width minus the inset, turned by the launcher's rotation.
	 * Each rope is scaled along x to the distance and rotated by the acos of the x direction,
	 * which gives an angle from 0 to 180 degrees.
	 */
	private void updateRopes() {
		float inset = this.leftRope.getHeight() / 2.0F;
		float leftX = this.nameLabel.getX() + inset;
		float rightX = this.nameLabel.getX() + this.nameLabel.getWidth() - inset;
		float topY = this.nameLabel.getY() + inset;
		float lx = this.launcher.getX() + this.launcher.getWidth() / 2.0F - (float) Math.cos(this.launcher.getRotation() / 180.0F * Math.PI) * (this.launcher.getWidth() / 2.0F - inset);
		float ly = this.launcher.getY() - (1.0F - (float) Math.cos(this.launcher.getRotation() / 180.0F * Math.PI)) * inset - (float) Math.sin(this.launcher.getRotation() / 180.0F * Math.PI) * (this.launcher.getWidth() / 2.0F - inset);
		float dx = lx - leftX;
		float dy = ly - topY;
		float dist = (float) Math.sqrt(dx * dx + dy * dy);
		float angle = (float) (Math.acos(dx / dist) / Math.PI * 180.0D);
		this.leftRope.setPosition(leftX, topY);
		this.leftRope.setOrigin(0.0F, this.leftRope.getHeight() / 2.0F);
		this.leftRope.setScale(dist / this.leftRope.getWidth(), 1.0F);
		this.leftRope.setRotationOrigin(0.0F, this.leftRope.getHeight() / 2.0F);
		this.leftRope.setRotation(angle);
		float rx = this.launcher.getX() + this.launcher.getWidth() / 2.0F + (float) Math.cos(this.launcher.getRotation() / 180.0F * Math.PI) * (this.launcher.getWidth() / 2.0F - inset);
		ly = this.launcher.getY() + (1.0F - (float) Math.cos(this.launcher.getRotation() / 180.0F * Math.PI)) * inset + (float) Math.sin(this.launcher.getRotation() / 180.0F * Math.PI) * (this.launcher.getWidth() / 2.0F - inset);
		dx = rx - rightX;
		dy = ly - topY;
		dist = (float) Math.sqrt(dx * dx + dy * dy);
		angle = (float) (Math.acos(dx / dist) / Math.PI * 180.0D);
		this.rightRope.setPosition(rightX, topY);
		this.rightRope.setOrigin(0.0F, this.rightRope.getHeight() / 2.0F);
		this.rightRope.setScale(dist / this.rightRope.getWidth(), 1.0F);
		this.rightRope.setRotationOrigin(0.0F, this.rightRope.getHeight() / 2.0F);
		this.rightRope.setRotation(angle);
	}

	/**
	 * Runs on a touch-down while pieces fly, letting the player trigger a piece in flight.
	 */
	private void processFlying() {
		for (int i = 0; i < this.flying.size(); ++i) {
			Floe piece = (Floe) this.flying.get(i);
			// Only pieces that have not yet exploded react. Both special cases return after
			// the first match, so one touch triggers at most one piece.
			if (!piece.hasExploded()) {
				switch (piece.getTypeId()) {
					// The piece is replaced by three type 5 pieces at 1.25x its speed: one along
					// the original direction and two turned by 0.3926991 rad (22.5 degrees) to
					// either side. Removing at i is safe here because the method returns straight
					// after.
					case 1:
						this.flying.remove(i);
						float vx = piece.getVelocityX();
						float vy = piece.getVelocityY();
						float speed = (float) Math.sqrt(vx * vx + vy * vy);
						float split = 1.25F * speed;
						float ux = vx / speed;
						float uy = vy / speed;
						// acos gives 0 to pi, so a downward direction (uy < 0) is mirrored to get
						// a full 0 to 2*pi angle.
						float baseAngle = (float) Math.acos(ux);
						if (uy < 0.0F) {
							baseAngle = (float) (2 * Math.PI - baseAngle);
						}

                        // fragment along the original direction
						Floe first = this.createFloe(5);
						first.setPosition(
							piece.getX() + (piece.getWidth() - first.getWidth()) / 2.0F,
							piece.getY() + (piece.getHeight() - first.getHeight()) / 2.0F
						);
						first.setVelocity(ux * split, uy * split);
						first.begin();
						this.flying.add(first);

                        // fragment turned one way
						float firstTurn;
						// When moving downward the turned direction is held at or above 3.5342917
						// rad (202.5 degrees), so the turn can shrink or even change sign.
						if (uy < 0.0F) {
							if (baseAngle - 0.3926991F > 3.5342917F) {
								firstTurn = -0.3926991F;
							} else {
								firstTurn = 3.5342917F - baseAngle;
							}
						} else {
							firstTurn = -0.3926991F;
						}

						Floe second = this.createFloe(5);
						second.setPosition(
							piece.getX() + (piece.getWidth() - first.getWidth()) / 2.0F,
							piece.getY() + (piece.getHeight() - first.getHeight()) / 2.0F
						);
						// Standard 2D rotation of the scaled unit direction by firstTurn.
						second.setVelocity(
							(float) (Math.cos(firstTurn) * ux * split - Math.sin(firstTurn) * uy * split),
							(float) (Math.sin(firstTurn) * ux * split + Math.cos(firstTurn) * uy * split)
						);
						second.begin();
						this.flying.add(second);

                        // fragment turned the other way
						float secondTurn;
						// Mirror of the first case: downward directions are held at or below
						// 5.8904862 rad (337.5 degrees).
						if (uy < 0.0F) {
							if (baseAngle + 0.3926991F < 5.8904862F) {
								secondTurn = 0.3926991F;
							} else {
								secondTurn = 5.8904862F - baseAngle;
							}
						} else {
							secondTurn = 0.3926991F;
						}

						Floe third = this.createFloe(5);
						third.setPosition(
							piece.getX() + (piece.getWidth() - first.getWidth()) / 2.0F,
							piece.getY() + (piece.getHeight() - first.getHeight()) / 2.0F
						);
						// The same rotation as the second fragment by secondTurn, with the y terms
						// written in a different order.
						third.setVelocity(
							(float) (Math.cos(secondTurn) * ux * split - Math.sin(secondTurn) * uy * split),
							(float) (split * (Math.cos(secondTurn) * uy) + Math.sin(secondTurn) * ux * split)
						);
						third.begin();
						this.flying.add(third);
						GameAudio.instance.playSound(13);
						return;

					// Each touch releases one inner piece while any are left; it goes straight
					// into placed, not flying, and links to its neighbours.
					case 2:
						TripleFloe triple = (TripleFloe) piece;
						if (triple.hasPiecesLeft()) {
							triple.removePiece();
							Floe released = this.createFloe(6);
							released.setPosition(piece.getX() + (piece.getWidth() - released.getWidth()) / 2.0F, piece.getY() + (piece.getHeight() - released.getHeight()) / 2.0F);
							this.placed.add(released);
							this.bindNeighbors(released);
							GameAudio.instance.playSound(12);
						}

						return;
					default:
				}
			}
		}

	}

	/**
	 * Keeps the hit piece first and orders the rest by the comparator over their distance to it;
	 * with one piece or none the list is left unchanged.
	 */
	private void sortConnected() {
		if (this.connected.size() > 1) {
			Floe anchor = (Floe) this.connected.get(0);
			List sorted = new ArrayList(this.connected.size() - 1);

			for (int i = 1; i < this.connected.size(); ++i) {
				Floe piece = (Floe) this.connected.get(i);
				sorted.add(new DistancedPiece(this, piece, anchor.distanceTo(piece)));
			}

			Collections.sort(sorted, comparator);
			this.connected.clear();
			this.connected.add(anchor);

			for (int i = 0; i < sorted.size(); ++i) {
				this.connected.add(((DistancedPiece) sorted.get(i)).piece);
			}

		}
	}

	/**
	 * Eases the launcher back to the centre above the anchor with rotation 0 over 0.8 seconds,
	 * ready for the next piece.
	 */
	private void reloadLauncher() {
		float bombHeight = GameTextures.instance.getFrames(20).getTileHeight();
		float targetX = (this.width - this.launcher.getWidth()) / 2.0F;
		float targetY = this.anchorY + bombHeight / 2.0F;
		this.launcher.addAction(new MoveToAction(0.8F, this.launcher.getX(), targetX, this.launcher.getY(), targetY, Easing.create()));
		this.launcher.addAction(new RotateAction(0.8F, this.launcher.getRotation(), 0.0F, Easing.create()));
	}

	/**
	 * Picks a face by completion band: below 0.2 none, then 0.2, 0.4, 0.6 and 0.8 start faceLow,
	 * faceMid, faceWarn and faceGood, and 1 or more shows faceBest. Example: 0.65 shows faceWarn.
	 * The face sits over the anchor and RemovePieceAction removes it after 2.5 seconds.
	 */
	public final void showRating(float completion, Actor anchor) {
		if (completion < 0.2F) {
			return;
		}

		ShadowSprite face = null;
		if (completion < 0.4F) {
			face = this.faceLow;
		} else if (completion < 0.6F) {
			face = this.faceMid;
		} else if (completion < 0.8F) {
			face = this.faceWarn;
		} else if (completion < 1.0F) {
			face = this.faceGood;
		} else {
			face = this.faceBest;
		}

        face.setScale(0.8f);
        face.playEffect(
                anchor.getX() + (anchor.getWidth() - face.getDisplayWidth()) / 2f,
                anchor.getY() + (anchor.getHeight() - face.getOriginY()) * 0.6f,
                0.8f
        );
        face.addAction(new DelayAction(2.5f, new RemovePieceAction(this, face)));
		this.addEffect(face);
	}

	/**
	 * Touches count only while aiming with a loaded shape; coordinates are shifted by the scroll
	 * offset so they match piece positions.
	 */
	public void onTouch(int action, float touchX, float touchY) {
		if (this.shape != null && this.state == 1) {
			float localX = touchX - this.scrollX;
			float localY = touchY - this.scrollY;
			// A button triggers only on touch-down while its count is 0 or less. Pressing sets
			// the count to 100, which blocks it until something lowers the count again.
			if (action == MotionEvent.ACTION_DOWN && this.pauseButton.overlaps(localX, localY) && this.pauseButton.getCount() <= 0) {
				GameAudio.instance.playSound(2);
				this.pauseButton.setCount(100);
				this.pauseButton.addAction(new SequenceAction(new PauseButtonAction(this), new FadeOutAction(0.3F), new FadeInAction(0.3F)));
			} else if (action == MotionEvent.ACTION_DOWN && this.helpButton.overlaps(localX, localY) && this.helpButton.getCount() <= 0) {
				GameAudio.instance.playSound(2);
				this.helpButton.setCount(100);
				this.helpButton.addAction(new SequenceAction(new HelpButtonAction(this), new FadeOutAction(0.3F), new FadeInAction(0.3F)));
			} else {
				// A tap may trigger a flying piece and still start a scroll or drag in the same
				// event.
				if (action == MotionEvent.ACTION_DOWN && !this.flying.isEmpty()) {
					this.processFlying();
				}

				switch (action) {
					case MotionEvent.ACTION_DOWN:
						// A touch-down off the loaded piece starts a scroll gesture, recording
						// where it began.
						if (this.dragged == null || !this.dragged.contains(localX, localY)) {
							if (!this.pressed) {
								this.pressed = true;
								this.touchStartY = touchY;
								this.scrollStart = this.scrollY;
							}
							break;
						}

						if (!this.dragging) {
							this.dragging = true;
							this.grabOffsetX = localX - this.dragged.getX();
							this.grabOffsetY = localY - this.dragged.getY();
							this.slingBand.setVisible(true);
							this.slingBand.setScale(1.0F);
							this.slingBand.setRotation(0.0F);
							this.slingBand.setPosition((this.width - this.slingBand.getWidth()) / 2.0F, this.baseY - this.slingBand.getHeight() / 2.0F);
							this.updateSlingBand();
						}
						break;
					case MotionEvent.ACTION_UP:
						if (this.dragged != null && this.dragging) {
							this.launchShot();
							this.dragging = false;
							this.slingBand.setVisible(false);
						} else if (this.pressed) {
							this.pressed = false;
						}
						break;
					case MotionEvent.ACTION_MOVE:
						if (this.dragged != null && this.dragging) {
							float targetX = localX - this.grabOffsetX;
							float targetY = localY - this.grabOffsetY;
							float dx = targetX - this.anchorX;
							float dy = targetY - this.baseY;
							float dist = (float) Math.sqrt(dx * dx + dy * dy);
							// The piece follows the finger inside the pull circle and above
							// limitY; otherwise it is projected onto the circle, or, if the finger
							// is below limitY, held on that line and clamped to the circle's
							// chord. Example: radius 60 with limitY 10 below baseY gives a chord
							// half-width of sqrt(3600 - 100), about 59.2.
							if (dist < this.launchPower && targetY > this.limitY) {
								this.dragged.setPosition(targetX, targetY);
							} else if (targetY > this.limitY) {
								targetX = this.anchorX + dx / dist * this.launchPower;
								targetY = this.baseY + dy / dist * this.launchPower;
								this.dragged.setPosition(targetX, targetY);
							} else {
								float inset = (float) Math.sqrt(this.launchPower * this.launchPower - Math.pow(this.limitY - this.baseY, 2.0D));
								targetX = MathUtil.clamp(this.anchorX - inset, inset + this.anchorX, targetX);
								this.dragged.setPosition(targetX, this.limitY);
							}

							this.updateSlingBand();
						} else if (this.pressed) {
							// Scroll follows the finger's vertical travel, clamped to the range
							// from height - boardHeight to 0.
							float offset = touchY - this.touchStartY;
							this.scrollY = MathUtil.clamp(this.height - this.boardHeight, 0.0F, offset + this.scrollStart);
						}
						break;
					default:

				}
			}
		}
	}

	/**
	 * Awards a tenth of baseScore but never less than 10: 57 gives +10 and 250 gives +25. The
	 * label grows from 0.225 to 0.675 and settles at 0.45, rises half the origin's height over 1
	 * second, and fades in its last 0.125 seconds.
	 */
	public final void showScorePopup(int baseScore, Actor origin) {
		if (baseScore > 0) {
			int gained = Math.max(10, baseScore / 10);
			Holder pooled = (Holder) this.textPool.obtainPoolItem();
			StyledLabel label = (StyledLabel) pooled.get();
			label.setText(String.format("+%d", gained));
			label.setPosition(origin.getX() + (origin.getWidth() - label.getWidth()) / 2.0F, origin.getY() + (origin.getHeight() - label.getHeight()) / 2.0F);
			label.setAlpha(0.0F);
			label.setScale(0.225F);
			label.addAction(new SequenceAction(new DropPieceAction(this, label, pooled), new FadeInAction(0.1F), new ParallelAction(new MoveAction(1.0F, label.getY(), label.getY() - origin.getHeight() / 2.0F), new SequenceAction(new ScaleAtAction(0.125F, 0.225F, 0.67499995F, label.getWidth() / 2.0F, label.getHeight() / 2.0F), new ScaleAtAction(0.125F, 0.67499995F, 0.45F, label.getWidth() / 2.0F, label.getHeight() / 2.0F)), new SequenceAction(new DelayAction(0.875F), new FadeOutAction(0.125F)))));
			this.addEffect(label);
			BoardScreen.instance.addScore(gained);
		}
	}

	/**
	 * Collects the hit piece, everything chained from pieces it overlaps, then sorts them by
	 * distance and explodes each in order. The shape is refreshed once at the end. An already
	 * exploded piece produces an empty list.
	 */
	public final void popConnected(Floe handler) {
		// Cleared before the hit check, so an exploded piece leaves the list empty for
		// explodeChain.
		this.connected.clear();
		if (!handler.hasExploded()) {
			this.connected.add(handler);
			List neighbors = new ArrayList();

			int i;
			for (i = 0; i < this.placed.size(); ++i) {
				Floe other = (Floe) this.placed.get(i);
				if (handler != other && handler.isWithinBounds(other)) {
					neighbors.add(other);
				}
			}

			for (i = 0; i < neighbors.size(); ++i) {
				// Pieces already collected are skipped, so overlapping neighbours do not start
				// duplicate walks.
				if (!this.connected.contains(neighbors.get(i))) ((Floe) neighbors.get(i)).collectConnected(this.connected);
			}

			this.sortConnected();

			for (i = 0; i < this.connected.size(); ++i) {
				((Floe) this.connected.get(i)).explode();
			}

			// One rebuild after all explosions instead of one per piece.
			this.shape.rebuildDirtyCells();
		}
	}

	public final void addTile(Tile tile) {
		this.tiles.add(tile);
	}

	/**
	 * Sends amount coins to the HUD, one every 0.1 seconds.
	 */
	public final void spawnCoins(Actor anchor, int amount) {
		HudPanel target = BoardScreen.instance.getHud();

		for (int i = 0; i < amount; ++i) {
			this.addAction(new DelayAction(i * 0.1F, new FlyToHudAction(this, anchor, target)));
		}

	}

	/**
	 * Sends count pieces of the given type from the anchor, one every 0.1 seconds.
	 */
	public final void spawnFloes(Actor anchor, int type, int count) {
		for (int i = 0; i < count; ++i) {
			this.addAction(new DelayAction(i * 0.1F, new PieceFlyAction(this, type, anchor)));
		}

	}

	@Override
	protected void drawBackground(GL10 gl, AppConfig config) {
		super.drawBackground(gl, config);
	}

	/**
	 * Resets every list, flag and turn, then lays out the board from the level bitmap before the
	 * playable check, so a false return still leaves an empty board with the new layout while the
	 * previous shape stays in place.
	 */
	public final boolean loadLevel(LevelData data, int mode) {
		this.clearBoard();
		this.resetBusy();
		this.tiles.clear();
		this.flying.clear();
		this.placed.clear();
		this.queue.clear();
		this.pending.clear();
		this.scoreLabel.reset();
		this.dragged = null;
		this.dragging = false;
		this.chaining = false;
		this.pressed = false;
		this.slingBand.setVisible(false);
		this.turn = 0;
		this.level = data;
		Bitmap source = data.getBitmap();
		// Example: a 600-high bitmap and a 200-high board give 980, raised to the view height if
		// that is larger.
		this.boardHeight = source.getHeight() + this.board.getHeight() * 1.9000001F;
		this.boardHeight = Math.max(this.boardHeight, this.height);
		this.board.setPosition(0.0F, this.boardHeight - this.board.getHeight());
		this.pauseButton.setPosition(this.width - this.pauseButton.getWidth() * 2.2F, this.board.getY() + this.board.getHeight() - this.pauseButton.getHeight() * 1.1F);
		this.helpButton.setPosition(this.helpButton.getWidth() * 0.1F, this.board.getY() + this.board.getHeight() - this.helpButton.getHeight() * 1.1F);
		this.titleLabel.setPosition((this.width - this.titleLabel.getWidth()) / 2.0F, this.board.getY() + this.titleLabel.getHeight() + GameApp.scale * 2.0F);
		this.nameLabel.setPosition((this.width - this.nameLabel.getWidth()) / 2.0F, this.titleLabel.getY() + (this.titleLabel.getHeight() - this.nameLabel.getHeight()) * 0.65F);
		this.scoreLabel.setPosition(this.board.getWidth() - this.scoreLabel.getWidth() * 1.1F, this.board.getY() + this.board.getHeight() - this.scoreLabel.getHeight() * 1.05F);
		this.scrollY = 0.0F;
		this.baseY = this.board.getY();
		this.anchorX = (this.width - GameTextures.instance.getFrames(20).getTileWidth()) / 2.0F;
		this.anchorY = this.baseY + this.slingBand.getHeight() / 2.0F;
		this.limitY = (this.baseY + this.anchorY) / 2.0F;
		this.launchPower = this.titleLabel.getWidth() * 0.3F;
		this.dropLine = this.board.getHeight();
		float bombHeight = GameTextures.instance.getFrames(20).getTileHeight();
		this.slingBand.setPosition(
			(this.width - this.slingBand.getWidth()) / 2.0F,
			this.baseY - this.slingBand.getHeight() / 2.0F
		);
		this.launcher.setPosition((this.width - this.launcher.getWidth()) / 2.0F, this.anchorY + bombHeight / 2.0F);
		if (!this.levelLoader.isPlayable(data)) {
			return false;
		}

		if (this.shape != null) {
			this.shape.releaseAll();
		}

		// The old shape's resources are released before it is replaced.
		this.shape = new IceShapeLayer(source, 32);
		this.shape.setPosition((this.width - this.shape.getWidth()) / 2.0F, this.board.getHeight() * 0.1F);
		List initial = data.getPieces();

		int i;
		for (i = 0; i < initial.size(); ++i) {
			LevelPiece seed = (LevelPiece) initial.get(i);
			// Seed types are folded onto 4, 5 and 6, the same types bindNeighbors links.
			Floe piece = this.createFloe(seed.type % 3 + 4);
			float px = this.shape.getX() + seed.x - piece.getWidth() / 2.0F;
			float py = this.shape.getY();
			piece.setPosition(px, py + seed.y - piece.getHeight() / 2.0F);
			this.placed.add(piece);
			this.bindNeighbors(piece);
		}

		int[] types = data.getTypes();

		// Filled in reverse so types[0] ends up last, which is the next to fire; 999 picks a
		// random type from 0 to 3. Pieces start invisible until animateQueue fades them in.
		for (i = types.length - 1; i >= 0; --i) {
			Floe queued = this.createFloe(types[i] == 999 ? random.nextInt(4) : types[i] % 4);
			queued.setAlpha(0.0F);
			this.queue.add(queued);
		}

		// Spawns turn 0 tiles here, since advanceTurn skips spawning on its first call.
		this.spawnFromLevelData();
		this.state = 0;
		return true;
	}

	@Override
	protected void update(float dt) {
		// Winning and losing last 1.5 seconds before becoming won (5) or lost (3), which
		// isFinished reports.
		if (this.state == 4 || this.state == 2) {
			this.stateTimer -= dt;
			if (this.stateTimer <= 0.0F) {
				this.state = this.state == 4 ? 5 : 3;
			}
		}

		if (this.shape != null) {
			this.shape.onUpdate(dt);
		}

		this.scoreLabel.onUpdate(dt);
		this.board.onUpdate(dt);
		this.titleLabel.onUpdate(dt);
		this.launcher.onUpdate(dt);
		this.pauseButton.onUpdate(dt);
		this.helpButton.onUpdate(dt);
		this.updateRopes();

		int i;
		for (i = 0; i < this.tiles.size(); ++i) {
			((Tile) this.tiles.get(i)).onUpdate(dt);
		}

		if (this.dragged != null) {
			this.dragged.onUpdate(dt);
		}

		for (i = this.placed.size() - 1; i >= 0; --i) {
			((Floe) this.placed.get(i)).onUpdate(dt);
		}

		// Walked backwards because pieces are removed mid-loop; when the last flying piece leaves
		// the top, UpdateBoardRunnable is queued once.
		for (i = this.flying.size() - 1; i >= 0 && this.shape != null; --i) {
			Floe piece = (Floe) this.flying.get(i);
			piece.onUpdate(dt);
			if (!this.isOnScreen(piece)) {
				this.flying.remove(i);
				if (this.flying.isEmpty()) {
					this.addAction(new UpdateBoardRunnable(this));
				}
			} else {
				// Wall and floor hits flip one velocity component and push the piece back to the
				// surface, so it cannot stay inside on the next frame.
				if (piece.getX() <= this.wallLeft.getX() + this.wallLeft.getWidth()) {
					piece.setVelocityX(-piece.getVelocityX());
					piece.setPosition(this.wallLeft.getX() + this.wallLeft.getWidth(), piece.getY());
					GameAudio.instance.playSound(11);
				} else if (piece.getX() + piece.getWidth() >= this.wallRight.getX()) {
					piece.setVelocityX(-piece.getVelocityX());
					piece.setPosition(this.wallRight.getX() - piece.getWidth(), piece.getY());
					GameAudio.instance.playSound(11);
				}

				if (piece.getY() <= this.floor.getY() + this.floor.getHeight()) {
					piece.setVelocityY(-piece.getVelocityY());
					piece.setPosition(piece.getX(), this.floor.getY() + this.floor.getHeight());
					GameAudio.instance.playSound(11);
				}

				// Only when no piece is loaded: scrolls up while a piece drops within dropLine of
				// the bottom, or down while a rising piece comes within dropLine of the top.
				if (this.scrollY < 0.0F && piece.getY() + this.scrollY < this.dropLine && this.dragged == null) {
					this.scrollY = MathUtil.clamp(this.height - this.boardHeight, 0.0F, this.dropLine - piece.getY());
				} else if (this.dragged == null && piece.getVelocityY() > 0.0F && piece.getY() + this.scrollY > this.height - this.dropLine) {
					this.scrollY = MathUtil.clamp(this.height - this.boardHeight, 0.0F, this.height - this.dropLine - piece.getY());
				}

				// A hit moves the piece to placed; a timed piece drops a bomb at its centre in
				// shape-local coordinates, while any other piece queues UpdateRunnable if it was
				// the last one flying.
				if (piece.isMovable() && this.shape.collideWithProjectile(piece)) {
					this.flying.remove(i);
					this.placed.add(piece);
					this.bindNeighbors(piece);
					if (piece.isTimed()) {
						float px = piece.getX() + piece.getWidth() / 2.0F;
						float py = piece.getY() + piece.getHeight() / 2.0F;
						this.shape.dropBomb(0, px - this.shape.getX(), py - this.shape.getY(), true);
						GameAudio.instance.playSound(8);
					} else {
						if (this.flying.isEmpty()) {
							this.addAction(new UpdateRunnable(this));
						}

						GameAudio.instance.playSound(12);
					}
				}
			}
		}

		for (i = 0; i < this.queue.size(); ++i) {
			((Floe) this.queue.get(i)).onUpdate(dt);
		}

		for (i = 0; i < this.pending.size(); ++i) {
			((Floe) this.pending.get(i)).onUpdate(dt);
		}

	}

	/**
	 * The hit piece, at index 0, gets the pop effect and score at once and settles no later.
	 */
	public final void explodeChain(Floe piece) {
		this.showPopEffect(piece);
		this.showScorePopup(piece.getClearedArea(), piece);

		int i;
		// Pieces after the hit one settle 0.1s apart. The shape commit and tile release follow at 65% of
		// the chain's total delay, and the score check runs once the chain ends.
		for (i = 1; i < this.connected.size(); ++i) {
			Floe queued = (Floe) this.connected.get(i);
			queued.addAction(new DelayAction(i * 0.1F, new PieceSettleAction(this, queued)));
		}

		this.addAction(new DelayAction(this.connected.size() * 0.1F * 0.65F, new CommitShapeAction(this)));
		this.chaining = false;

		// Each tile under any chained piece is handled: special tiles activate at once, the rest
		// are released at the commit delay and set chaining.
		for (i = 0; i < this.connected.size(); ++i) {
			Floe queued = (Floe) this.connected.get(i);

			for (int j = 0; j < this.tiles.size(); ++j) {
				Tile tile = (Tile) this.tiles.get(j);
				if (queued.isWithinBounds(tile)) {
					if (tile.isSpecial()) {
						tile.activate();
					} else {
						this.chaining = true;
						tile.addAction(new DelayAction(this.connected.size() * 0.1F * 0.65F, new ReleaseAction(this, tile)));
					}
				}
			}
		}

		this.addAction(new DelayAction(this.connected.size() * 0.1F, new ScoreCheckAction(this)));
	}

	public final void removeTile(Tile tile) {
		this.tiles.remove(tile);
	}

	/** Short-lived sprites (pop effects, faces, popups, coins) stay children until they remove themselves. */
	final void addEffect(Widget effect) {
		this.addChild(effect);
	}

	final void removeEffect(Widget effect) {
		effect.detach();
	}

	/** Drops the short-lived sprites left from the last level. */
	private void clearBoard() {
		this.detachChildren();
	}

	/** Cancels the delayed steps still pending from the last level. */
	private void resetBusy() {
		this.clearActions();
	}

	/**
	 * True once state reaches lost (3) or won (5).
	 */
	public final boolean isFinished() {
		return this.state == 3 || this.state == 5;
	}

	/**
	 * Draw order sets layering, later draws covering earlier ones: shape, pieces and tiles first,
	 * then walls and labels, with the board, buttons and effect children last.
	 */
	@Override
	public void render(GL10 gl, AppConfig config) {
		if (this.shape != null) {
			this.shape.draw(gl, config);
		}

		int i;
		for (i = 0; i < this.placed.size(); ++i) {
			((Floe) this.placed.get(i)).draw(gl, config);
		}

		for (i = 0; i < this.tiles.size(); ++i) {
			((Tile) this.tiles.get(i)).draw(gl, config);
		}

		for (i = 0; i < this.flying.size(); ++i) {
			((Floe) this.flying.get(i)).draw(gl, config);
		}

		// Draws only the five queued pieces animateQueue lays out, starting with the next one.
		for (i = this.queue.size() - 1; i >= 0 && i >= this.queue.size() - 5; --i) {
			((Floe) this.queue.get(i)).draw(gl, config);
		}

		for (i = 0; i < this.pending.size(); ++i) {
			((Floe) this.pending.get(i)).draw(gl, config);
		}

		if (this.dragged != null) {
			this.dragged.draw(gl, config);
		}

		this.scoreLabel.draw(gl, config);
		this.wallLeft.draw(gl, config);
		this.wallRight.draw(gl, config);
		this.floor.draw(gl, config);
		this.titleLabel.draw(gl, config);
		this.nameLabel.draw(gl, config);
		this.launcher.draw(gl, config);
		this.leftRope.draw(gl, config);
		this.rightRope.draw(gl, config);
		this.slingBand.draw(gl, config);
		this.board.draw(gl, config);
		this.pauseButton.draw(gl, config);
		this.helpButton.draw(gl, config);
		super.render(gl, config);
	}

	public final boolean isWon() {
		return this.state == 5;
	}

	public final boolean isLost() {
		return this.state == 3;
	}

	/**
	 * Truncates: a ratio of 0.876 gives 87; it needs a loaded shape.
	 */
	public final int getProgressPercent() {
		return (int) (this.shape.getClearedRatio() * 100.0F);
	}

	public final void retry() {
		this.resetLevel();
	}

	/**
	 * Centres the bonus face in the visible area by subtracting scrollY, and ReturnPieceAction
	 * runs after 2.5 seconds.
	 */
	public final void showHint() {
		ShadowSprite effect = this.faceBonus;
		effect.setScale(1.0F);
		effect.playEffect((this.getWidth() - effect.getDisplayWidth()) / 2f, (this.getHeight() - effect.getOriginY()) * 0.6f - this.scrollY, 1f);
		effect.addAction(new DelayAction(2.5f, new ReturnPieceAction(this, effect)));
		this.addEffect(effect);
	}

	static {
		comparator = new DistanceComparator();
	}
}
