// Stand-in for AndEngine's MoveModifier: moves an entity linearly over the duration, then leaves it
// exactly at the end values.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class MoveModifier {
	private final float mDuration;
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;
	private float mSecondsElapsed;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		mDuration = pDuration;
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	/** Moves the entity on; returns true once the move has ended. */
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		float progress = mSecondsElapsed / mDuration;
		onSetValues(pEntity, mFromX * (1 - progress) + mToX * progress,
				mFromY * (1 - progress) + mToY * progress);
		return mSecondsElapsed == mDuration;
	}

	protected void onSetValues(Entity pEntity, float pX, float pY) {
		pEntity.setPosition(pX, pY);
	}
}
