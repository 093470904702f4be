/*
 * Drives MenuActivity under Robolectric the way a player would and checks what the scene then
 * holds. The launch() method gives each test a fresh activity in the shared game field. Screen.tap
 * sends the touches, and Screen.idle advances the main looper, where the engine's frames run. The
 * helpers read state back from the scene's children: shown and allShown find visible sprites by
 * asset path, texts lists the visible ChangeableText strings in scene order, and score parses the
 * HUD. Most tests call start() first, and earn and finishLevel carry a level through to its end.
 */
package belralix.com.banchimvuinhon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's jobs, played through MenuActivity as a player plays them, then the rules under them. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	/**
	 * Replaced before every test by launch(); every helper reads the engine, scene and fields of
	 * this one activity.
	 */
	private MenuActivity game;

	@Before
	public void launch() {
		game = Screen.launch();
	}

	@Test
	public void launchShowsGroundHudHunterPromptAndMusic() {
		Screen.idle(1);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		Sprite ground = ground(game);
		assertEquals("gfx/background.png", ground.getTextureRegion().getAssetPath());
		assertEquals(480, ground.getY() + ground.getHeight(), 0);
		// texts() keeps scene order, so this pins both the HUD strings and the order they were
		// attached; the last entry is a visible text holding nothing.
		assertEquals(List.of("Start Lever 1\n Final: 58", "SCO: 0", "50", "P: 58", "lever 1", ""), texts());
		assertNotNull(shown("gfx/setting.png"));
		assertEquals(480, game.hunter.getY() + game.hunter.getHeight(), 0);
		float x = game.hunter.getX();
		// The hunter must move on its own within 0.1 s, with no tap.
		Screen.idle(0.1);
		assertNotEquals(x, game.hunter.getX(), 0);
		Music music = music();
		assertTrue(music.isPlaying() && music.isLooping());
	}

	@Test
	public void tappingThePromptStartsTheLevel() {
		// Even two seconds in, before the prompt is tapped, a tap on the field fires nothing and
		// the clock stays at 50.
		Screen.idle(2);
		Screen.tap(game, 400, 300);
		Screen.idle(0.1);
		assertEquals("50", game.texttime.getText());
		assertNull("no shot before the level starts", shown("gfx/muiten.png"));
		tap(game.HienThiNextLever);
		Screen.idle(3);
		assertFalse(game.HienThiNextLever.isVisible());
		assertTrue(game.HienThiNextLever.getX() + game.HienThiNextLever.getWidth() < 0);
		assertEquals("46", game.texttime.getText());
		Screen.tap(game, 400, 300);
		Screen.idle(0.1);
		assertNotNull(shown("gfx/muiten.png"));
	}

	@Test
	public void aShotFliesFromTheHunterToTheTopOneAtATime() {
		start();
		// The arrow should start 4 px left of the hunter's centre line; for a hunter at x 100 and
		// 64 wide that is 128.
		float centre = game.hunter.getX() + game.hunter.getWidth() / 2 - 4;
		Screen.tap(game, 400, 300);
		Screen.idle(0.02);
		Shape arrow = shown("gfx/muiten.png");
		assertEquals(centre, arrow.getX(), 0);
		assertTrue(arrow.getY() > game.hunter.getY());
		// A second tap while the first arrow is still in flight must not add another.
		Screen.tap(game, 400, 300);
		Screen.idle(1.2);
		assertEquals("one arrow at a time", 1, allShown("gfx/muiten.png").size());
		assertTrue(arrow.getY() > 0);
		// At 0.02 + 1.2 + 0.15 = 1.37 s after the shot the arrow has passed the top edge and is
		// hidden, which frees the next shot.
		Screen.idle(0.15);
		assertFalse(arrow.isVisible());
		assertTrue(arrow.getY() < 0);
		Screen.tap(game, 400, 300);
		Screen.idle(0.02);
		assertEquals(1, allShown("gfx/muiten.png").size());
		// Each shot is expected to be a new sprite, not the old one reused.
		assertNotEquals(arrow, shown("gfx/muiten.png"));
	}

	@Test
	public void birdsBombAndCloudFlyIn() {
		// The level is never started here: birds, bomb and cloud must arrive on their own within
		// 6.6 s.
		Screen.idle(6.6);
		AnimatedSprite[] everyLevel = { game.chim1, game.chim1a, game.chim2, game.bomb };
		float[] x = new float[everyLevel.length];
		for (int i = 0; i < everyLevel.length; i++) {
			assertTrue(attached(everyLevel[i]));
			x[i] = everyLevel[i].getX();
		}
		assertEquals(1, allShown("gfx/maydep.png").size());
		Screen.idle(0.5);
		for (int i = 0; i < everyLevel.length; i++) {
			assertNotEquals(x[i], everyLevel[i].getX(), 0);
		}
		// At 6.6 + 0.5 + 4 = 11.1 s a second cloud is due.
		Screen.idle(4);
		assertEquals("a cloud every 5 s", 2, allShown("gfx/maydep.png").size());
	}

	@Test
	public void hittingBirdsScoresTheirPoints() {
		start();
		Screen.idle(6.1);
		// Points line up with the birds below: chim1 8, chim2 4, chim1a 5, which sum to the 17 the
		// HUD check expects.
		int[] points = { 8, 4, 5 };
		AnimatedSprite[] birds = { game.chim1, game.chim2, game.chim1a };
		for (int i = 0; i < birds.length; i++) {
			int before = score();
			Shape arrow = hit(birds[i]);
			assertFalse(attached(birds[i]) || attached(arrow));
			assertEquals(before + points[i], score());
			assertTrue("the spent arrow leaves the screen", arrow.getY() + arrow.getHeight() < 0);
		}
		// The prompt text is gone once the level runs, so the list now starts at the score.
		assertEquals(List.of("SCO: 17", "43", "P: 58", "lever 1", ""), texts());
	}

	@Test
	public void hittingTheBombCostsTenAndClearsTheBirds() {
		start();
		Screen.idle(6.1);
		hit(game.bomb);
		// From 0, one bomb hit leaves -10, so the score may go below zero.
		assertEquals(-10, score());
		for (AnimatedSprite sprite : new AnimatedSprite[] { game.bomb, game.chim1, game.chim1a, game.chim2 }) {
			assertFalse(attached(sprite));
		}
	}

	@Test
	public void pauseStopsTheGameAndPlayResumesIt() {
		start();
		Screen.idle(5.6);
		tap(shown("gfx/setting.png"));
		assertNull(shown("gfx/setting.png"));
		assertEquals(430, shown("gfx/play.png").getX(), 0);
		assertEquals(340, shown("gfx/nosound.png").getX(), 0);
		String clock = game.texttime.getText();
		float hunter = game.hunter.getX();
		float bird = game.chim1.getX();
		// Counting the scene's children catches any sprite spawned while paused.
		int children = game.getEngine().getScene().getChildren().size();
		Screen.idle(6);
		assertEquals(clock, game.texttime.getText());
		assertEquals(hunter, game.hunter.getX(), 0);
		assertEquals(bird, game.chim1.getX(), 0);
		assertEquals("no spawns while paused", children, game.getEngine().getScene().getChildren().size());
		tap(shown("gfx/play.png"));
		Screen.idle(1);
		assertNotNull(shown("gfx/setting.png"));
		assertNull(shown("gfx/play.png"));
		assertNotEquals(clock, game.texttime.getText());
		assertNotEquals(hunter, game.hunter.getX(), 0);
		assertNotEquals(bird, game.chim1.getX(), 0);
		// Play time is 0.1 + 5.6 + 1 + 43.1 = 49.8 s, so the level ends only if the pause did not
		// restart the clock's count.
		Screen.idle(43.1);
		assertEquals("the level ends as the clock shows 0, not 50 s after resuming", List.of("Game Over: 0"), texts());
	}

	@Test
	public void theMusicToggleMutesAndUnmutes() {
		start();
		tap(shown("gfx/setting.png"));
		tap(shown("gfx/nosound.png"));
		assertFalse(music().isPlaying());
		assertNull(shown("gfx/nosound.png"));
		tap(shown("gfx/sound.png"));
		assertTrue(music().isPlaying());
		assertNull(shown("gfx/sound.png"));
		assertNotNull(shown("gfx/nosound.png"));
	}

	@Test
	public void reachingTheTargetClearsTheLevel() {
		start();
		// Six chim1 hits at 8 give 48, then two chim1a hits at 5 give exactly 58, the level-1
		// target.
		earn(48, () -> game.chim1);
		earn(58, () -> game.chim1a);
		assertEquals("the target itself is enough", 58, score());
		finishLevel();
		assertEquals(List.of("Lever 1 clear !"), texts());
		tap(game.HienThiText);
		Screen.idle(0.1);
		// Level 2's target is 114, which is 58 + 56.
		assertEquals(List.of("Start Lever 2\n Final: 114"), texts());
		start();
		Screen.idle(2);
		assertTrue(attached(game.hunter) && shown("gfx/setting.png") != null);
		// The score carries into level 2, and the HUD texts come back in another order.
		assertEquals(List.of("47", "SCO: 58", "lever 2", "P: 114"), texts());
	}

	@Test
	public void missingTheTargetEndsTheGameAndTappingStartsAgain() {
		start();
		// With no hits the score of 0 falls short of 58, so the clock's end shows Game Over.
		finishLevel();
		assertEquals(List.of("Game Over: 0"), texts());
		tap(game.HienThiGameOver);
		Screen.idle(0.1);
		// Tapping Game Over must start a new MenuActivity and finish this one.
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void eachLevelSpawnsItsBirdsAndEachScoresItsPoints() {
		for (int level = 1; level <= 9; level++) {
			start();
			Screen.idle(7);
			AnimatedSprite[] birds = { game.chim3, game.chim3a, game.chim4, game.chim5, game.chim6, game.bomb2 };
			// Extra birds per level: chim3 on even levels, chim3a on multiples of 3, chim4 on 5,
			// chim5 on 7, chim6 on 8 and bomb2 only on 9; level 6, for example, gets chim3 and
			// chim3a.
			boolean[] spawns = { level % 2 == 0, level % 3 == 0, level % 5 == 0, level % 7 == 0, level % 8 == 0, level > 8 };
			int[] points = { 5, 5, 8, 5, 5, -10 };
			for (int i = 0; i < birds.length; i++) {
				assertEquals("level " + level + " bird " + i, spawns[i], attached(birds[i]));
				if (spawns[i]) {
					int before = score();
					hit(birds[i]);
					assertEquals("level " + level + " bird " + i, before + points[i], score());
				}
			}
			// Level 9 is left unfinished, so the check after the loop reads its scene after the
			// bomb2 hit.
			if (level < 9) {
				// level * 56 + 2 gives each target (58, 114, 170 …), and the score carries across
				// levels.
				earn(level * 56 + 2, () -> game.chim1, () -> game.chim1a, () -> game.chim2);
				finishLevel();
				tap(game.HienThiText);
				Screen.idle(0.1);
			}
		}
		for (AnimatedSprite sprite : new AnimatedSprite[] { game.bomb, game.chim1, game.chim3a }) {
			assertFalse("a hit on bomb2 clears the others", attached(sprite));
		}
	}

	@Test
	public void theGroundImageFollowsTheScreenWidth() {
		// With mdpi, dp equal pixels: 1280 wide still gets the 720x1280 image and 1281 gets the
		// larger one.
		RuntimeEnvironment.setQualifiers("w1280dp-h720dp-land-mdpi");
		assertEquals("gfx/b720x1280.png", ground(Screen.launch()).getTextureRegion().getAssetPath());
		RuntimeEnvironment.setQualifiers("w1281dp-h720dp-land-mdpi");
		assertEquals("gfx/b1440x2560.png", ground(Screen.launch()).getTextureRegion().getAssetPath());
	}

	/** Taps the "Start Lever" prompt and lets the level begin. */
	private void start() {
		tap(game.HienThiNextLever);
		Screen.idle(0.1);
	}

	private void tap(Shape shape) {
		// Taps the shape's centre, so the scene's hit test finds it.
		Screen.tap(game, shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}

	/** Fires, then lets the bird meet the arrow just above the hunter's centre; the HUD shows the score a frame later. */
	private Shape hit(Shape bird) {
		Screen.tap(game, 400, 300);
		// The 0.02 s lets the new arrow appear above the hunter before the bird is moved onto it.
		Screen.idle(0.02);
		Shape arrow = shown("gfx/muiten.png");
		// Centres the bird on the hunter's centre line, 20 px below the hunter's top, where the
		// fresh arrow is.
		bird.setPosition(game.hunter.getX() + game.hunter.getWidth() / 2 - bird.getWidth() / 2,
				game.hunter.getY() + 20);
		// The 0.04 s covers the frames for the collision and the HUD update after it.
		Screen.idle(0.04);
		return arrow;
	}

	/** Hits the birds that the getters read, each as it flies in, until the score reaches the target. */
	@SafeVarargs
	private void earn(int target, Supplier<AnimatedSprite>... birds) {
		for (int tries = 0; score() < target; tries++) {
			// At most 100 rounds of 0.5 s, so 50 s of play, before the test fails.
			assertTrue("no bird came in time", tries < 100);
			Screen.idle(0.5);
			for (Supplier<AnimatedSprite> bird : birds) {
				// The score is checked again before each hit, so earn stops at the first score
				// that reaches the target; birds not attached are skipped.
				if (score() < target && attached(bird.get())) {
					hit(bird.get());
				}
			}
		}
	}

	/** Lets the clock run out: the HUD goes when it does. */
	private void finishLevel() {
		// texttime leaves the scene when the level ends, so the loop polls once a second until
		// then.
		while (attached(game.texttime)) {
			Screen.idle(1);
		}
	}

	private int score() {
		// "SCO: 17" gives 17, and "SCO: -10" parses as -10.
		return Integer.parseInt(game.textscore.getText().substring("SCO: ".length()));
	}

	private boolean attached(Entity entity) {
		return game.getEngine().getScene().getChildren().contains(entity);
	}

	private List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (Entity entity : game.getEngine().getScene().getChildren()) {
			// Invisible texts are skipped, so a hidden prompt drops out of the list.
			if (entity.isVisible() && entity instanceof ChangeableText) {
				texts.add(((ChangeableText) entity).getText());
			}
		}
		return texts;
	}

	/** The last attached visible sprite of that image, or null. */
	private Shape shown(String image) {
		List<Shape> shown = allShown(image);
		// The last in scene order is the most recently attached when several share an image.
		return shown.isEmpty() ? null : shown.get(shown.size() - 1);
	}

	private List<Shape> allShown(String image) {
		List<Shape> shown = new ArrayList<Shape>();
		for (Entity entity : game.getEngine().getScene().getChildren()) {
			if (entity.isVisible() && entity instanceof Sprite
					&& ((Sprite) entity).getTextureRegion().getAssetPath().equals(image)) {
				shown.add((Shape) entity);
			}
		}
		return shown;
	}

	private Music music() {
		// The first Music the engine's manager holds; the stub factory adds one for each
		// createMusicFromAsset call.
		return game.getEngine().getMusicManager().getMusics().get(0);
	}

	private static Sprite ground(MenuActivity game) {
		// The ground is the first parallax layer's shape.
		return (Sprite) ((ParallaxBackground) game.getEngine().getScene().getBackground())
				.getParallaxEntities().get(0).getShape();
	}
}
