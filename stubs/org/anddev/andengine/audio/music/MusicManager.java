// Stand-in for AndEngine's MusicManager: holds the music made for the engine.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	private final List<Music> mMusics = new ArrayList<Music>();

	public void add(Music pMusic) {
		mMusics.add(pMusic);
	}

	public List<Music> getMusics() {
		return mMusics;
	}
}
