/*
 * Base class for a board sprite that bobs in place with a pulsing count label and an effect
 * animation, then leaves in one of three ways. Either the delay expires (slow fade), hits drop its
 * count to zero (fast fade), or it is activated (fade, then reportResult). The state field chooses
 * which happens: 0 is idle, 1 activated and 2 leaving. Every exit starts only from 0, so at most
 * one path runs. Each path ends in a listener that removes the tile through GameScene on the
 * update thread.
 */
package game.tile;

import action.AlphaAction;
import action.DelayAction;
import action.LoopAction;
import action.MoveYAction;
import action.SequenceAction;
import action.FadeOutAction;

import anim.Animation;

import config.AppConfig;

import javax.microedition.khronos.opengles.GL10;

import effects.Burst;
import effects.Spark;

import app.game.GameAudio;
import app.game.GameTextures;

public abstract class Tile extends sprite.Widget {
	private final int kind;
	private final Animation idleAnim;
	private final Animation activeAnim;
	
	private final text.TextLabel nub;

	public Tile(float x, float y, int background, int anim, int nubby) {
		super(0.0f,0.0f, 
				GameTextures.instance.getRegion(background),
				GameTextures.instance.createBuffer(GameTextures.instance.getRegion(background).getWidth(), 
						GameTextures.instance.getRegion(background).getHeight()));

		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// x and y give the centre, so the sprite is shifted by half its size.
		this.setPosition(x-this.getWidth()/2.0f, y-this.getHeight()/2.0f);
		this.kind = background;
		
		nub = new text.TextLabel(GameAudio.instance.getFont(2));
		nub.setScaleCenter(0.0f,0.0f);
		nub.setScale(0.6f);
		nub.setCount(nubby);
	
		// Places the scaled label in the far corner of the sprite, in the sprite's local
		// coordinates, since it is drawn after applyTransform.
		nub.setPosition(this.getWidth() - nub.getWidthScaled(), this.getHeight() - nub.getHeightScaled());
		nub.addModifier(new LoopAction(new SequenceAction(new AlphaAction(0.5f, 1.0f, 0.3f), new AlphaAction(0.5f, 0.3f, 1.0f))));
	
		this.idleAnim = new Burst(this.getWidth()/4.0f, this.getHeight()/4.0f, this.getWidth()/2.0f, anim);
		this.activeAnim = new Spark(this.getWidth()/4.0f, this.getHeight()/4.0f, this.getWidth());

		// Moves up by 15% of the height and back, in two 0.5 legs, repeating.
		this.addModifier(new LoopAction(new SequenceAction(
				new MoveYAction(0.5f,this.getY(), this.getY()+this.getHeight()*0.15f), new MoveYAction(0.5f,this.getY()+this.getHeight()*0.15f, this.getY() ))) );
		this.addModifier(new DelayAction(500.0f, new ActivateListener(this)));

	}
	
	int state = 0;
	
	final void beginExit() {
		if(state == 0) {
			state = 2;
			this.addModifier(new FadeOutAction(1.0f, new ResetListener(this)));
		}
	}
	
	@Override
	protected void update(final float pSecondsElapsed)
	{
		super.update(pSecondsElapsed);
		
		if(state == 0) {
			idleAnim.onUpdate(pSecondsElapsed);
		} else if(state == 1) {
			activeAnim.onUpdate(pSecondsElapsed);
		}
		
		nub.onUpdate(pSecondsElapsed);
	}

	@Override
	public void draw(final GL10 pGL, final AppConfig pCamera) {
		// The burst is drawn under the sprite while idle, and the spark over it once activated.
		if(state == 0) {
			pGL.glPushMatrix();
			this.applyTransform(pGL);
			idleAnim.onDraw(pGL, pCamera);
			pGL.glPopMatrix();
		}
		
		super.draw(pGL, pCamera);
		
		pGL.glPushMatrix();
		this.applyTransform(pGL);
			nub.draw(pGL, pCamera);
				
			if(state == 1) {
					activeAnim.onDraw(pGL, pCamera);
			}
		pGL.glPopMatrix();
		
	}

	public final boolean isSpecial() {
		// Only tiles built with background 212, as CoinTile is, count as special.
		return kind == 212;
	}
	
	public final int getCount() {return nub.getCount();}
	
	public abstract void reportResult();
	
	public final void takeHit() {
		nub.setCount(nub.getCount() - 1);
		// The state check keeps a further hit at zero from starting another fade.
		if(nub.getCount() <= 0 && state == 0) {
			state = 2;
			nub.clearModifiers();
			nub.addModifier(new FadeOutAction(0.3f));
			this.addModifier(new FadeOutAction(0.3f, new DismissListener(this)));
		} 
	}
	
	public final void activate() {
		if(state == 0) {
			state = 1;
			this.addModifier(new FadeOutAction(0.3f, new ExplodeListener(this)));
			GameAudio.instance.playSound(10);
		}
	} 
}
