// Stand-in for AndEngine's ChangeableText: a text whose size comes from its font and its lines.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Shape {
	private final Font mFont;
	private String mText;

	public ChangeableText(float pX, float pY, Font pFont, String pText) {
		super(pX, pY);
		mFont = pFont;
		mText = pText;
	}

	public String getText() {
		return mText;
	}

	public void setText(String pText) {
		mText = pText;
	}

	@Override
	public float getWidth() {
		float width = 0;
		for (String line : mText.split("\n", -1)) {
			width = Math.max(width, mFont.getStringWidth(line));
		}
		return width;
	}

	@Override
	public float getHeight() {
		return mText.split("\n", -1).length * mFont.getLineHeight();
	}
}
