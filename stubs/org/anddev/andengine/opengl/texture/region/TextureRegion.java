// Stand-in for AndEngine's TextureRegion: an image asset placed in a texture.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {
	private final Texture mTexture;
	/**
	 * This stub keeps the image's asset path; AndEngine's TextureRegion takes none.
	 */
	private final String mAssetPath;
	private final int mTexturePositionX;
	private final int mTexturePositionY;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(Texture pTexture, String pAssetPath, int pTexturePositionX,
			int pTexturePositionY, int pWidth, int pHeight) {
		mTexture = pTexture;
		mAssetPath = pAssetPath;
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
