// Stand-in for AndEngine's AnimatedSprite: one tile in size; animate cycles its tiles.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mCurrentTileIndex;
	private boolean mLoop;
	private long mFrameMillisElapsed;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	/**
	 * Ignores pLastTileIndex, which AndEngine uses as the last frame; here the frame count is
	 * pFrameDurations.length.
	 */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex,
			boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mCurrentTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mFrameMillisElapsed = 0;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mFrameDurations != null) {
			mFrameMillisElapsed += Math.round(pSecondsElapsed * 1000);
			int frame = mCurrentTileIndex - mFirstTileIndex;
			while (mFrameMillisElapsed >= mFrameDurations[frame]
					&& (mLoop || frame < mFrameDurations.length - 1)) {
				mFrameMillisElapsed -= mFrameDurations[frame];
				frame = (frame + 1) % mFrameDurations.length;
			}
			mCurrentTileIndex = mFirstTileIndex + frame;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	public float getWidth() {
		return ((TiledTextureRegion) getTextureRegion()).getTileWidth();
	}

	@Override
	public float getHeight() {
		return ((TiledTextureRegion) getTextureRegion()).getTileHeight();
	}
}
