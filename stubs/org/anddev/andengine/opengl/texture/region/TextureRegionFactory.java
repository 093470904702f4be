// Stand-in for AndEngine's TextureRegionFactory: reads an image asset's size into a region.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Only reads the image's size; AndEngine also adds the asset to pTexture for loading, while
	 * this stub merely keeps pTexture in the region.
	 */
	public static TextureRegion createFromAsset(Texture pTexture, Context pContext,
			String pAssetPath, int pTexturePositionX, int pTexturePositionY) {
		String path = sAssetBasePath + pAssetPath;
		BitmapFactory.Options bounds = readBounds(pContext, path);
		return new TextureRegion(pTexture, path, pTexturePositionX,
				pTexturePositionY, bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(Texture pTexture, Context pContext,
			String pAssetPath, int pTexturePositionX, int pTexturePositionY, int pTileColumns,
			int pTileRows) {
		String path = sAssetBasePath + pAssetPath;
		BitmapFactory.Options bounds = readBounds(pContext, path);
		return new TiledTextureRegion(pTexture, path, pTexturePositionX,
				pTexturePositionY, bounds.outWidth, bounds.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options readBounds(Context pContext, String pAssetPath) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
		return bounds;
	}
}
