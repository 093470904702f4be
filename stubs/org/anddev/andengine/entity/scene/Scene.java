// Stand-in for AndEngine's Scene: the root entity, with a background, touch areas and a scene
// touch listener.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final List<Shape> mTouchAreas = new ArrayList<Shape>();
	private boolean mTouchAreaBindingEnabled;
	private Shape mBoundTouchArea;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private ColorBackground mBackground;

	public Scene() {
		super(0, 0);
	}

	/**
	 * Offers the touch to the touch areas that contain it, the last registered first, then to the
	 * scene touch listener. With binding on, the area that took a DOWN gets the MOVE and UP after it.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		if (mBoundTouchArea != null && pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN) {
			Shape area = mBoundTouchArea;
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				mBoundTouchArea = null;
			}
			return area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY());
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Shape area = mTouchAreas.get(i);
			if (area.contains(x, y)
					&& area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				if (mTouchAreaBindingEnabled && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return mOnSceneTouchListener != null
				&& mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public void registerTouchArea(Shape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(boolean pTouchAreaBindingEnabled) {
		mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public ColorBackground getBackground() {
		return mBackground;
	}

	public void setBackground(ColorBackground pBackground) {
		mBackground = pBackground;
	}
}
