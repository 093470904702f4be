// Stand-in for AndEngine's Sound: play makes no sound.
package org.anddev.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
