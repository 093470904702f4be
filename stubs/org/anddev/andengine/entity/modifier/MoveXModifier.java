// Stand-in for AndEngine's MoveXModifier: a MoveModifier that leaves y as it is.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class MoveXModifier extends MoveModifier {
	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		super(pDuration, pFromX, pToX, 0, 0);
	}

	@Override
	protected void onSetValues(Entity pEntity, float pX, float pY) {
		pEntity.setPosition(pX, pEntity.getY());
	}
}
