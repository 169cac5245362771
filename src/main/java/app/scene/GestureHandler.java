/*
 * Turns touch gestures on the level layer into taps, swipes and drags. onDown marks the layer
 * pressed, which onScroll needs before it moves the scroller; a confirmed tap or a handled fling
 * clears it.
 */
package app.scene;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureHandler extends GestureDetector.SimpleOnGestureListener {
	final LevelLayer owner;
	
	private final float flingThreshold;
	
	public GestureHandler(LevelLayer owner, float threshold) {
		this.owner = owner;
		flingThreshold = threshold;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		owner.pressed = false;
		return owner.handleTap(e);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		owner.pressed = true;
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings below 500 in absolute vertical velocity, or while the layer is locked, are not
		// handled.
		if(Math.abs(velocityY) < 500)
			return false;
		else if(owner.locked)
			return false;
		
		owner.pressed = false;
		boolean vertical = Math.abs(velocityY) > Math.abs(velocityX);
		float threshold = flingThreshold;
		
		boolean result = false;
		if (vertical && e1 != null && e2 != null) {
			if(owner.dragged) {
				owner.dragged = false;
			}
			
			// Screen y grows downward, so a start y larger than the end y is an upward swipe: with
			// threshold 100, y 600 to 450 travels 150 and goes to onSwipeUp.
			if (e1.getY() - e2.getY() > threshold)
				result = owner.onSwipeUp(e1, e2, velocityX, velocityY);
			else if (e2.getY() - e1.getY() > threshold)
				result = owner.onSwipeDown(e1, e2, velocityX, velocityY);
			else {
				// Vertical travel within the threshold either way goes here.
				result = owner.onFlingRest(e1, e2, velocityX, velocityY);
			}
		}

		return result;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if(owner.pressed) {
			if(!owner.locked) {
				if(e1 != null && e2 != null) {
					// Moves only when total vertical travel is at least the horizontal travel.
					if(Math.abs(e2.getX() - e1.getX()) <= Math.abs(e2.getY() - e1.getY())) {
						// distanceY is the last position minus the new one, so subtracting it
						// moves the scroller with the finger.
						float y = owner.scroller.getY() - distanceY;
						owner.scroller.setPosition(owner.scroller.getX(), y);
						owner.dragged = true;
					}
				}
			}
		}

		return false;
	}
}
