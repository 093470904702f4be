package belralix.com.banchimvuinhon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.robolectric.Robolectric;

/** The host's part: launches the game as Android does, touches the screen and lets time pass. */
class Screen {
	static MenuActivity launch() {
		return Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	/** A DOWN and an UP at one point, dispatched to the activity. */
	static void tap(MenuActivity activity, float x, float y) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			activity.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}
}
