// Stand-in for AndEngine's ParallaxBackground: a colour with layers of shapes in front of it.
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.shape.Shape;

public class ParallaxBackground extends ColorBackground {
	public static class ParallaxEntity {
		private final float mParallaxFactor;
		private final Shape mShape;

		public ParallaxEntity(float pParallaxFactor, Shape pShape) {
			mParallaxFactor = pParallaxFactor;
			mShape = pShape;
		}

		public Shape getShape() {
			return mShape;
		}
	}

	private final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	/**
	 * Only stores the layer; AndEngine draws it shifted by its factor, but this stub never does.
	 */
	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public List<ParallaxEntity> getParallaxEntities() {
		return mParallaxEntities;
	}
}
