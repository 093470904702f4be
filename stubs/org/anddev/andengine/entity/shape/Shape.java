// Stand-in for AndEngine's Shape: an entity with a size, an axis-aligned box for collisions and
// touch areas.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity {
	public Shape(float pX, float pY) {
		super(pX, pY);
	}

	public abstract float getWidth();

	public abstract float getHeight();

	public boolean collidesWith(Shape pOther) {
		return pOther != null && getX() < pOther.getX() + pOther.getWidth()
				&& pOther.getX() < getX() + getWidth() && getY() < pOther.getY() + pOther.getHeight()
				&& pOther.getY() < getY() + getHeight();
	}

	public boolean contains(float pX, float pY) {
		return pX >= getX() && pX < getX() + getWidth() && pY >= getY() && pY < getY() + getHeight();
	}

	/** Called with a touch inside a registered touch area; true takes the touch. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}
}
