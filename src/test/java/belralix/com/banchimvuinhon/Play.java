/*
 * Replays taps read from the taps property, each "x,y" with an optional third field for seconds,
 * on a launched MenuActivity. After each tap it prints the background layers, every visible scene
 * child and whether the music plays. When a tap starts a new MenuActivity and finishes the current
 * one, play moves to the new activity so later taps reach it.
 */
package belralix.com.banchimvuinhon;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MenuActivity under Robolectric, taps the screen at the given points, lets the
 * clock run after each tap and prints what the screen shows. Kept out of the default test run:
 * mvn test -Dtest=Play -Dtaps="x,y,seconds x,y,seconds ..." [-Dscreen=w1280dp-h720dp-land-mdpi]
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		MenuActivity activity = Screen.launch();
		show(activity, "launched");
		// An unset or blank property splits into one empty step, which is skipped.
		for (String step : System.getProperty("taps", "").trim().split("\\s+")) {
			if (step.isEmpty()) {
				continue;
			}
			String[] values = step.split(",");
			float x = Float.parseFloat(values[0]);
			float y = Float.parseFloat(values[1]);
			// Seconds are optional: "400,300" taps and lets no time pass.
			double seconds = values.length > 2 ? Double.parseDouble(values[2]) : 0;
			Screen.tap(activity, x, y);
			Screen.idle(seconds);
			Intent next = shadowOf(activity).getNextStartedActivity();
			// A restart needs both a started intent and the current activity finishing.
			if (next != null && activity.isFinishing()) {
				activity = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
			}
			show(activity, "tapped " + x + "," + y + " then " + seconds + " s");
		}
	}

	private static void show(MenuActivity activity, String when) {
		System.out.println("== " + when + " ==");
		ParallaxBackground background = (ParallaxBackground) activity.getEngine().getScene().getBackground();
		for (ParallaxBackground.ParallaxEntity layer : background.getParallaxEntities()) {
			System.out.println("background " + describe(layer.getShape()));
		}
		for (Entity entity : activity.getEngine().getScene().getChildren()) {
			if (entity.isVisible()) {
				// Every visible child is cast to Shape, so any other kind of entity would throw
				// here.
				System.out.println(describe((Shape) entity));
			}
		}
		boolean playing = activity.getEngine().getMusicManager().getMusics().get(0).isPlaying();
		System.out.println("music " + (playing ? "playing" : "paused"));
	}

	private static String describe(Shape shape) {
		Class<?> kind = shape.getClass();
		// Anonymous subclasses have an empty simple name, so the loop climbs to the first named
		// superclass.
		while (kind.isAnonymousClass()) {
			kind = kind.getSuperclass();
		}
		String what = shape instanceof Sprite ? ((Sprite) shape).getTextureRegion().getAssetPath()
				: "\"" + ((ChangeableText) shape).getText().replace("\n", "\\n") + "\"";
		String tile = shape instanceof AnimatedSprite
				? " tile " + ((AnimatedSprite) shape).getCurrentTileIndex() : "";
		return String.format("%s %s at (%.0f, %.0f) size %.0fx%.0f scale %.1f%s", kind.getSimpleName(),
				what, shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight(), shape.getScale(),
				tile);
	}
}
