// Stand-in for AndEngine's TimerHandler: calls back each time its interval has passed, again and
// again when it resets itself.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (mTimerCallbackTriggered) {
			return;
		}
		mSecondsElapsed += pSecondsElapsed;
		// At most one callback per update here, where AndEngine's auto-resetting handler loops
		// once for each interval passed.
		if (mSecondsElapsed >= mTimerSeconds) {
			mTimerCallbackTriggered = !mAutoReset;
			mSecondsElapsed -= mTimerSeconds;
			mTimerCallback.onTimePassed(this);
		}
	}

	public void reset() {
		mTimerCallbackTriggered = false;
		mSecondsElapsed = 0;
	}
}
