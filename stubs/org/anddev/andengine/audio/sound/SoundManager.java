// Stand-in for AndEngine's SoundManager: holds the sounds made for the engine.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
	private final List<Sound> mSounds = new ArrayList<Sound>();

	public void add(Sound pSound) {
		mSounds.add(pSound);
	}
}
