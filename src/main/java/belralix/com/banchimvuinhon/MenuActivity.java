/*
 * Runs a landscape AndEngine shooting game. onLoadEngine sizes the camera to the display,
 * onLoadResources loads textures, fonts, music and sounds, and onLoadScene builds the scene, HUD
 * buttons, spawn timers, the countdown and a per-frame update handler. Engine timers respawn the
 * chim and bomb sprites at fixed intervals while tamdung is false, several only on levels that
 * pass a divisibility test. A scene touch fires one dan projectile from the walking hunter when
 * ban is true; the update handler tests it against each target, adjusts diem and allows the next
 * shot. When the countdown ends, diem is compared with yeucau to show either a next-level prompt
 * or a game-over text whose tap restarts the activity.
 */
package belralix.com.banchimvuinhon;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MenuActivity extends BaseGameActivity {

	/**
	 * Filled from the display's pixel size in onLoadEngine; every position and range in the scene
	 * is derived from these two values. Being static, they are overwritten each time a new
	 * instance loads its engine.
	 */
	private static int CAMERA_WIDTH;
	private static int CAMERA_HEIGHT;

	private Camera mCamera;
	private Handler handler;
	/**
	 * Set while the game is paused through the pause sprite. The spawn timers run on the engine
	 * rather than the scene, so each of their callbacks checks this flag to stop spawning during a
	 * pause.
	 */
	private boolean tamdung = false;
	/**
	 * True only when a new shot may be fired. The scene touch listener clears it after firing; the
	 * update handler sets it again when the projectile reaches the top or hits something;
	 * startLevel sets it and the end of a level clears it.
	 */
	private boolean ban = false;
	/**
	 * Whether music and sound effects play; toggled by the sound and nosound sprites and read
	 * before every play call.
	 */
	private boolean nhac = true;
	/**
	 * Score. Hits add 4, 5 or 8 points and a bomb hit subtracts 10, so it can become negative,
	 * e.g. 6 - 10 = -4.
	 */
	private int diem = 0;
	/**
	 * Seconds left, shown in texttime. onTick decrements it and only a cleared level resets it to
	 * 50, so a pause and resume continue from the current value.
	 */
	private int count = 50;
	/**
	 * Current level, starting at 1. It is incremented when a level is cleared, sets the target
	 * yeucau and decides which spawn timers act.
	 */
	private int lever = 1;
	/**
	 * Target score, recomputed every frame in onUpdate as lever * 56 + 2: level 1 gives 58, level
	 * 2 gives 114. It is 0 until the first frame runs.
	 */
	private int yeucau = 0;
	/**
	 * Created in onLoadScene; started by startLevel and by the play sprite, cancelled by the pause
	 * sprite.
	 */
	private CountDownTimer countdown;

	/* Ảnh nền */
	private Texture mAutoParallaxBackgroundTexture;
	private TextureRegion mParallaxLayerBack;

	/* Ảnh Đếm Thời Gian */
	private Texture textureTime;
	private Font fontTime;

	private Texture textureSound;
	private TextureRegion textureRegionSound;

	private Texture textureNoSound;
	private TextureRegion textureRegionNoSound;

	private Texture texturePau;
	private TextureRegion textureRegionPau;

	private Texture texturePlay;
	private TextureRegion textureRegionPlay;

	/* Ảnh Thợ Săn */
	private Texture textureThoSan;
	private TiledTextureRegion textureRegionThoSan;

	/* Ảnh Đạn */
	private Texture textureDan;
	private TextureRegion textureRegionDan;

	private Texture textureMay;
	private TextureRegion textureRegionMay;

	private Texture textureChim1;
	private TiledTextureRegion textureRegionChim1;

	private Texture textureChim1a;
	private TiledTextureRegion textureRegionChim1a;

	private Texture textureChim2;
	private TiledTextureRegion textureRegionChim2;

	private Texture textureChim3;
	private TiledTextureRegion textureRegionChim3;

	private Texture textureChim4;
	private TiledTextureRegion textureRegionChim4;

	private Texture textureChim5;
	private TiledTextureRegion textureRegionChim5;

	private Texture textureChim6;
	private TiledTextureRegion textureRegionChim6;

	private Texture textureChim3a;
	private TiledTextureRegion textureRegionChim3a;

	private Texture textureBomb;
	private TiledTextureRegion textureRegionBomb;

	private Texture textureTungLong;
	private TiledTextureRegion textureRegionTungLong;

	/* Ảnh Điểm */
	private Texture textureScore;
	private Font fontScore;

	private Texture textureYeuCau;
	private Font fontYeuCau;

	private Texture textureLever;
	private Font fontLever;

	private Texture textureTab;
	private Font fontTab;

	private Texture textureGameOver;
	private Font fontGameOver;

	private Texture textureNextLever;
	private Font fontNextLever;

	// Âm thanh //////////////
	private Music nhacnen;
	private Sound danno, bantrung, bomno;

	// Khai báo
	private Runnable hideClearText = new Runnable() {
		public void run() {
			HienThiText.setPosition(-CAMERA_WIDTH / 2, -CAMERA_HEIGHT / 2);
			HienThiText.setVisible(false);
		}
	};
	/**
	 * Starts a new MenuActivity and finishes this one, so the engine, scene, timers and every
	 * instance field (lever back to 1, diem back to 0) are rebuilt from their initial values.
	 */
	private Runnable restartGame = new Runnable() {
		public void run() {
			Intent in = new Intent(getApplicationContext(), MenuActivity.class);
			startActivity(in);
			finish();
		}
	};
	/**
	 * Runs when the start prompt is tapped. It parks the prompt off-screen in both axes, allows
	 * shooting and starts the countdown.
	 */
	private Runnable startLevel = new Runnable() {
		public void run() {
			HienThiNextLever.setPosition(-CAMERA_HEIGHT, -CAMERA_WIDTH);
			HienThiNextLever.setVisible(false);
			ban = true;
			// onFinish detaches every scene child when a level ends, so from level 2 on the
			// hunter, HUD texts and buttons must be attached again. On level 1 they are still
			// attached from onLoadScene.
			if (lever > 1) {
				scene.attachChild(hunter);
				scene.attachChild(texttime);
				scene.attachChild(pause);
				scene.attachChild(textscore);
				scene.attachChild(textlever);
				scene.attachChild(textYeuCau);
				scene.attachChild(sound);
				scene.attachChild(play);
				scene.attachChild(nosound);

			}
			// Starts a fresh 50-second timer run; count keeps its value, which is 50 after a
			// cleared level.
			countdown.start();
		}
	};

	/**
	 * The only scene of the activity; every sprite, text and touch area lives in it.
	 */
	private Scene scene;
	/**
	 * Walks along the bottom edge; its position and size give the launch point of each projectile
	 * in addDan.
	 */
	AnimatedSprite hunter;
	/**
	 * Each chim, bomb and tunglong field refers to the most recently spawned sprite of that kind.
	 * Each spawn timer detaches the previous sprite through its field before assigning a new one.
	 */
	AnimatedSprite chim1;
	AnimatedSprite chim1a;
	AnimatedSprite chim2;
	AnimatedSprite chim3;
	AnimatedSprite chim4;
	AnimatedSprite chim5;
	AnimatedSprite chim6;
	AnimatedSprite chim3a;
	AnimatedSprite bomb;
	AnimatedSprite bomb2;
	AnimatedSprite tunglong1;
	AnimatedSprite tunglong1a;
	AnimatedSprite tunglong2;
	AnimatedSprite tunglong3;
	AnimatedSprite tunglong4;
	AnimatedSprite tunglong5;
	AnimatedSprite tunglong6;
	AnimatedSprite tunglong3a;
	// Hiển thị Menu
	private Sprite dan;
	private Sprite sound;
	private Sprite nosound;
	private Sprite pause;
	private Sprite play;
	// Thời Gian
	ChangeableText texttime;

	// Hiển Thị Điểm, Mục Tiêu, Màn
	ChangeableText textlever;
	ChangeableText textYeuCau;
	ChangeableText textscore;
	// Hiển Thị Câu Nhắc

	ChangeableText HienThiText;
	/**
	 * Latest game-over text; its touch handler hides it and posts restartGame.
	 */
	ChangeableText HienThiGameOver;
	/**
	 * Latest start prompt; startLevel hides whichever one this field holds.
	 */
	ChangeableText HienThiNextLever;

	/**
	 * Reads the display's pixel size into CAMERA_WIDTH and CAMERA_HEIGHT and builds a camera at
	 * the origin with that size. The engine runs fullscreen in landscape with a ratio policy that
	 * keeps the camera's aspect, with music and sound support enabled so the factories in
	 * onLoadResources can create them.
	 */
	public Engine onLoadEngine() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		CAMERA_WIDTH = metrics.widthPixels;
		CAMERA_HEIGHT = metrics.heightPixels;
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Loads every texture, font and audio asset. It runs after onLoadEngine, so the camera size
	 * used to pick the background is already known.
	 */
	public void onLoadResources() {

		// Tải Ảnh nền
		TextureRegionFactory.setAssetBasePath("");
		// The background asset is picked by screen width: up to 800 uses background.png on a 1024
		// texture, 801 to 1280 uses b720x1280.png and wider screens use b1440x2560.png, both on
		// 2048 textures. A 1280-wide screen takes the middle branch. Each image sits at texture
		// position (0, 188).
		if (CAMERA_WIDTH <= 800) {
			this.mAutoParallaxBackgroundTexture = new Texture(1024, 1024,
					TextureOptions.DEFAULT);
			this.mParallaxLayerBack = TextureRegionFactory.createFromAsset(
					this.mAutoParallaxBackgroundTexture, this, "gfx/background.png", 0, 188);
			this.mEngine.getTextureManager().loadTexture(
					this.mAutoParallaxBackgroundTexture);
		} else if (CAMERA_WIDTH > 800 & CAMERA_WIDTH <= 1280) {
			this.mAutoParallaxBackgroundTexture = new Texture(2048, 2048,
					TextureOptions.DEFAULT);
			this.mParallaxLayerBack = TextureRegionFactory.createFromAsset(
					this.mAutoParallaxBackgroundTexture, this,
					"gfx/b720x1280.png", 0, 188);
			this.mEngine.getTextureManager().loadTexture(
					this.mAutoParallaxBackgroundTexture);
		}

		else if (CAMERA_WIDTH > 1280) {
			this.mAutoParallaxBackgroundTexture = new Texture(2048, 2048,
					TextureOptions.DEFAULT);
			this.mParallaxLayerBack = TextureRegionFactory.createFromAsset(
					this.mAutoParallaxBackgroundTexture, this,
					"gfx/b1440x2560.png", 0, 188);
			this.mEngine.getTextureManager().loadTexture(
					this.mAutoParallaxBackgroundTexture);
		}

		// Tải Ảnh Menu
		TextureRegionFactory.setAssetBasePath("gfx/");
		// Tiled regions split the image into columns and rows, here 3 by 1. The frame range passed
		// to animate must stay inside that frame count, e.g. frames 0 to 2 for the hunter.
		textureThoSan = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionThoSan = TextureRegionFactory.createTiledFromAsset(
				textureThoSan, this, "troll.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTexture(textureThoSan);

		textureDan = new Texture(16, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionDan = TextureRegionFactory.createFromAsset(textureDan,
				this, "muiten.png", 0, 0);
		mEngine.getTextureManager().loadTexture(textureDan);

		textureMay = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionMay = TextureRegionFactory.createFromAsset(textureMay,
				this, "maydep.png", 0, 0);
		mEngine.getTextureManager().loadTexture(textureMay);

		// Four columns, matching the four durations and frames 0 to 3 used by addChim1; chim2 and
		// tunglong use four frames as well, and the other tiled regions use three.
		textureChim1 = new Texture(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionChim1 = TextureRegionFactory.createTiledFromAsset(
				textureChim1, this, "chim1.png", 0, 0, 4, 1);
		mEngine.getTextureManager().loadTexture(textureChim1);

		textureChim1a = new Texture(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionChim1a = TextureRegionFactory.createTiledFromAsset(
				textureChim1a, this, "chim1a.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTexture(textureChim1a);

		textureChim2 = new Texture(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionChim2 = TextureRegionFactory.createTiledFromAsset(
				textureChim2, this, "chim2.png", 0, 0, 4, 1);
		mEngine.getTextureManager().loadTexture(textureChim2);

		textureChim3 = new Texture(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionChim3 = TextureRegionFactory.createTiledFromAsset(
				textureChim3, this, "chim3.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTexture(textureChim3);

		textureChim4 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionChim4 = TextureRegionFactory.createTiledFromAsset(
				textureChim4, this, "chim4.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTexture(textureChim4);

		textureChim5 = new Texture(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionChim5 = TextureRegionFactory.createTiledFromAsset(
				textureChim5, this, "chim5.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTexture(textureChim5);

		textureChim6 = new Texture(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionChim6 = TextureRegionFactory.createTiledFromAsset(
				textureChim6, this, "chim6.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTexture(textureChim6);

		textureChim3a = new Texture(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionChim3a = TextureRegionFactory.createTiledFromAsset(
				textureChim3a, this, "chim3a.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTexture(textureChim3a);

		textureBomb = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionBomb = TextureRegionFactory.createTiledFromAsset(
				textureBomb, this, "bomb.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTexture(textureBomb);

		textureTungLong = new Texture(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionTungLong = TextureRegionFactory.createTiledFromAsset(
				textureTungLong, this, "tunglong.png", 0, 0, 4, 1);
		mEngine.getTextureManager().loadTexture(textureTungLong);

		texturePau = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionPau = TextureRegionFactory.createFromAsset(texturePau,
				this, "setting.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texturePau);

		texturePlay = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionPlay = TextureRegionFactory.createFromAsset(texturePlay,
				this, "play.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texturePlay);

		textureSound = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionSound = TextureRegionFactory.createFromAsset(textureSound,
				this, "sound.png", 0, 0);
		mEngine.getTextureManager().loadTexture(textureSound);

		textureNoSound = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionNoSound = TextureRegionFactory.createFromAsset(
				textureNoSound, this, "nosound.png", 0, 0);
		mEngine.getTextureManager().loadTexture(textureNoSound);
		// Tải Font Cho Game
		FontFactory.setAssetBasePath("font/");
		// Font Màn Game
		textureScore = new Texture(256, 256, TextureOptions.DEFAULT);
		fontScore = FontFactory.createFromAsset(textureScore, this,
				"UVNCatBien.TTF", 45, true, Color.RED);
		mEngine.getTextureManager().loadTexture(textureScore);
		mEngine.getFontManager().loadFont(fontScore);
		// Font Yêu Cầu
		textureYeuCau = new Texture(256, 256, TextureOptions.DEFAULT);
		fontYeuCau = FontFactory.createFromAsset(textureYeuCau, this,
				"UVNCatBien.TTF", 45, true, Color.RED);
		mEngine.getTextureManager().loadTexture(textureYeuCau);
		mEngine.getFontManager().loadFont(fontYeuCau);
		// Font Lever
		textureLever = new Texture(256, 256, TextureOptions.DEFAULT);
		fontLever = FontFactory.createFromAsset(textureLever, this,
				"UVNCatBien.TTF", 45, true, Color.RED);
		mEngine.getTextureManager().loadTexture(textureLever);
		mEngine.getFontManager().loadFont(fontLever);
		// Font Hiển Thị Lời Nhắc
		textureTab = new Texture(256, 256, TextureOptions.DEFAULT);
		fontTab = FontFactory.createFromAsset(textureTab, this,
				"UVNCatBien.TTF", 45, true, Color.RED);
		mEngine.getTextureManager().loadTexture(textureTab);
		mEngine.getFontManager().loadFont(fontTab);
		// Font In GameOver
		textureGameOver = new Texture(256, 256, TextureOptions.DEFAULT);
		fontGameOver = FontFactory.createFromAsset(textureGameOver, this,
				"UVNCatBien.TTF", 45, true, Color.RED);
		mEngine.getTextureManager().loadTexture(textureGameOver);
		mEngine.getFontManager().loadFont(fontGameOver);
		// Font In Lever Cáo
		textureNextLever = new Texture(256, 256, TextureOptions.DEFAULT);
		fontNextLever = FontFactory.createFromAsset(textureNextLever, this,
				"UVNCatBien.TTF", 45, true, Color.RED);
		mEngine.getTextureManager().loadTexture(textureNextLever);
		mEngine.getFontManager().loadFont(fontNextLever);
		// Font Thời Gian
		textureTime = new Texture(256, 256, TextureOptions.DEFAULT);
		fontTime = FontFactory.createFromAsset(textureTime, this,
				"UVNCatBien.TTF", 45, true, Color.RED);
		mEngine.getTextureManager().loadTexture(textureTime);
		mEngine.getFontManager().loadFont(fontTime);

		// Nạp Nhạc nền
		MusicFactory.setAssetBasePath("mfx/");
		try {
			nhacnen = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "nhacnen.mp3");
			// Looping keeps the background music repeating. If creation throws, nhacnen stays null
			// and the error is only logged.
			nhacnen.setLooping(true);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			Log.v("Lỗi nhạc nen", "Lỗi " + e);
		}
		// Nạp Âm Thanh
		SoundFactory.setAssetBasePath("mfx/");
		// The three sounds share one try block, so a failure on one file leaves it and every later
		// sound in the block null; e.g. if dan.mp3 fails, bantrung and bomno are never created.
		try {
			danno = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "dan.mp3");
			bantrung = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "bantrung.ogg");
			bomno = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "bomb.mp3");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			Log.v("Lỗi Âm Thanh", "Lỗi " + e);
		}

	}

	/**
	 * Builds the scene, HUD, spawn timers, countdown, touch listener and update handler, and
	 * returns the scene for the engine to show.
	 */
	public Scene onLoadScene() {
		// Runnables posted to this handler run on the looper of the thread that creates it here;
		// the touch handlers post their scene and activity changes through it.
		handler = new Handler();
		mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		scene.setBackground(new ColorBackground(0.09804f, 0.6274f, 0.8784f));
		if (nhac) {
			nhacnen.play();
		}
		// The parallax layer uses factor 0, so the single background sprite does not scroll; its y
		// of CAMERA_HEIGHT minus the region height puts its bottom on the screen's bottom edge.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(

		0, 0, 0, 5);
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f,
						new Sprite(0, CAMERA_HEIGHT
								- this.mParallaxLayerBack.getHeight(),
								this.mParallaxLayerBack)));
		// Replaces the color background set above; only the parallax background is drawn.
		scene.setBackground(autoParallaxBackground);

		try {
			// The sound and nosound sprites start parked at (-5, -5) and hidden; the pause handler
			// places whichever one matches nhac in the middle of the screen. Tapping sound turns
			// music on and shows nosound.
			sound = new Sprite(-5, -5, textureRegionSound) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						nosound.setVisible(true);
						sound.setVisible(false);
						nhac = true;
						nhacnen.play();

					}
					return true;
				}
			};
			scene.registerTouchArea(sound);
			scene.attachChild(sound);
			sound.setVisible(false);

			// Tapping nosound turns music off, pauses the background music and shows sound
			// instead.
			nosound = new Sprite(-5, -5, textureRegionNoSound) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						sound.setVisible(true);
						nosound.setVisible(false);
						nhac = false;
						nhacnen.pause();
					}
					return true;
				}
			};
			scene.registerTouchArea(nosound);
			scene.attachChild(nosound);
			nosound.setVisible(false);

			// Sits in the top-right corner, 50 px from the right edge. Its tap freezes the scene,
			// shows the pause menu and cancels the countdown.
			pause = new Sprite(CAMERA_WIDTH - 50, 5, textureRegionPau) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						// Ignoring updates stops the scene's update handler and entity modifiers,
						// which freezes all moving sprites. The spawn timers are registered on the
						// engine, so tamdung is set as well to stop them.
						scene.setIgnoreUpdate(true);
						tamdung = true;
						pause.setVisible(false);
						play.setVisible(true);
						play.setPosition(CAMERA_WIDTH / 2 + 30,
								CAMERA_HEIGHT / 2);
						// With music on, the mute sprite is shown at the centre minus 60;
						// otherwise the unmute sprite at the centre minus 130. On a 1280x720
						// screen play lands at (670, 360) and nosound at (580, 360).
						if (nhac) {
							sound.setVisible(false);
							nosound.setVisible(true);
							nosound.setPosition(CAMERA_WIDTH / 2 - 60,
									CAMERA_HEIGHT / 2);
						} else {
							nosound.setVisible(false);
							sound.setVisible(true);
							sound.setPosition(CAMERA_WIDTH / 2 - 130,
									CAMERA_HEIGHT / 2);

						}
						countdown.cancel();
					}
					return true;
				}
			};
			scene.registerTouchArea(pause);
			scene.attachChild(pause);

			// Reverses the pause: scene updates resume, play and both audio sprites are parked at
			// (-5, -5) and hidden, and the countdown restarts from the current count.
			play = new Sprite(-5, -5, textureRegionPlay) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						scene.setIgnoreUpdate(false);
						tamdung = false;
						pause.setVisible(true);
						play.setVisible(false);
						play.setPosition(-5, -5);
						sound.setVisible(false);
						sound.setPosition(-5, -5);
						nosound.setVisible(false);
						nosound.setPosition(-5, -5);
						countdown.start();
					}
					return true;
				}

			};
			scene.registerTouchArea(play);
			scene.attachChild(play);
			play.setVisible(false);
			// add hero
			hunter = new AnimatedSprite(CAMERA_WIDTH / 2,
					CAMERA_HEIGHT - 55,
					textureRegionThoSan);
			hunter.animate(new long[] { 200, 200, 200 }, 0, 2, true); 
			scene.attachChild(hunter);
			
			//	Manhinh lever
			HienThiNextLever("Start Lever " + lever + "\n Final: 58",
					CAMERA_WIDTH / 2 - 150, CAMERA_HEIGHT / 2 - 50);
			// add May
			createMay();
			createChim1();
			createChim1a();
			createChim2();
			createBomb();

			createChim3();
			createChim3a();
			createChim4();
			createChim5();
			createChim6();
			createBomb2();
			// add Màn hình điểm
			textscore = new ChangeableText(5, 5, fontScore, "Score: " + diem);
			textscore.setScale(0.5f);
			scene.attachChild(textscore);
			// add Dong ho
			texttime = new ChangeableText(CAMERA_WIDTH / 2, 5, fontScore, "50");
			scene.attachChild(texttime);
			// add mục tiêu
			textYeuCau = new ChangeableText(CAMERA_WIDTH / 4 - 50, 5, fontYeuCau,
					"Pur: " + yeucau);
			textYeuCau.setScale(0.5f);
			scene.attachChild(textYeuCau);
			// add màn
			textlever = new ChangeableText(CAMERA_WIDTH - 190, 5, fontLever,
					"Lever: " + lever);
			textlever.setScale(0.5f);
			scene.attachChild(textlever);
			// add hiển thị
			ChangeableText texttab = new ChangeableText(CAMERA_WIDTH / 2,
					CAMERA_HEIGHT / 2, fontScore, "");
			textscore.setScale(0.5f);
			scene.attachChild(texttab);
		} catch (Exception e) {
			Log.v("Lỗi trong Scene", "Lỗi " + e);
		}
		try {
			// The timer lasts 50 s and ticks every 1 s, matching the starting count of 50 shown in
			// texttime. cancel() on pause and start() on resume begin a fresh 50-second run, so a
			// tick that finds count already at 0 ends the level itself. count is reset only when a
			// level is cleared.
			countdown = new CountDownTimer(50000, 1000) {
				public void onTick(long millisUntilFinished) {
					if (count == 0) {
						cancel();
						onFinish();
						return;
					}
					// Android's CountDownTimer fires its first onTick as soon as start() is
					// called, so a fresh level shows 49 at once.
					count -= 1;
					texttime.setText("" + count);

				}

				public void onFinish() {
					Log.v("ok", "đã đếm xong");
					// The timer calls back on the UI thread. The scene changes are run on the
					// engine's update thread, between the frames that walk the scene's children.
					runOnUpdateThread(new Runnable() {
						public void run() {
							// A level is cleared when the score reaches the target.
							// detachChildren removes the HUD as well, which is why startLevel
							// attaches it again for later levels. The message uses lever before it
							// is incremented.
							if (diem >= yeucau) {
								scene.detachChildren();
								// With ban false, scene touches fire nothing while the
								// end-of-level text is shown.
								ban = false;
								HienThi("Lever " + lever + " clear !", CAMERA_WIDTH / 2
										- 100, CAMERA_HEIGHT / 2);
								lever += 1;
								count = 50;
							} else {
								// lever is not changed here; tapping the game-over text posts
								// restartGame, which starts again from level 1.
								scene.detachChildren();
								HienThiGameOver("Game Over: " + diem, CAMERA_WIDTH / 2
										- 150, CAMERA_HEIGHT / 2);
								ban = false;
							}
						}
					});
				}
			};

		} catch (Exception e) {
			Log.v("Đếm Thời Gian", "Lỗi" + e);
		}
		// With binding enabled, a touch that went down on a touch area keeps sending its later
		// events to that area.
		scene.setTouchAreaBindingEnabled(true);
		// Touch areas get the event first; the buttons and prompts all return true, so a tap on
		// them does not reach this listener. Otherwise one projectile is fired and ban is cleared,
		// so a second shot must wait for the update handler.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {
				if (ban) {

					addDan();
					if (nhac) {
						danno.play();
					}
					ban = false;

				}
				return true;
			}
		});
		// Runs once per frame as part of the scene, so it stops while the pause menu has set the
		// scene to ignore updates.
		scene.registerUpdateHandler(new IUpdateHandler() {
			// Walk direction of the hunter: false moves right, true moves left.
			boolean chuyen = false;

			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				try{
				// yeucau is recomputed every frame, so right after lever is incremented it already
				// holds the new level's target, which HienThi's touch handler then prints.
				textscore.setText("SCO: " + diem);
				yeucau = lever * 56+2;
				textYeuCau.setText("P: " + yeucau);
				textlever.setText("lever " + lever);
				// The projectile's MoveModifier ends at y 0, so once the 1.3-second flight
				// completes it is parked far above the screen, hidden and shooting is allowed
				// again.
				if (dan.getY() == 0) {
					dan.setPosition(0, -CAMERA_WIDTH);
					dan.setVisible(false);
					ban = true;
				}
				// On a hit the target and projectile are detached and moved out of view. Detached
				// entities are no longer updated by the scene, so these positions stay and the
				// same pair cannot score again. The checks run in a fixed order, and the first hit
				// moves dan far off-screen, so one shot scores at most once.
				if (dan.collidesWith(chim1)) {
					remove(chim1);
					remove2(dan);
					chim1.setPosition(500, -50);
					dan.setPosition(0, -CAMERA_WIDTH);
					diem += 8;
					ban = true;
					if (nhac) {
						bantrung.play();
					}
				}
				// chim2 is worth 4 points; chim1 and chim4 give 8 and the other chim sprites give
				// 5.
				if (dan.collidesWith(chim2)) {
					remove(chim2);
					remove2(dan);
					chim2.setPosition(500, -50);
					dan.setPosition(0, -CAMERA_WIDTH);
					diem += 4;
					ban = true;
					if (nhac) {
						bantrung.play();
					}
				}
				if (dan.collidesWith(chim1a)) {
					remove(chim1a);
					remove2(dan);
					chim1a.setPosition(500, -50);
					dan.setPosition(0, -CAMERA_WIDTH);
					diem += 5;
					ban = true;
					if (nhac) {
						bantrung.play();
					}
				}
				if (dan.collidesWith(chim3)) {
					remove(chim3);
					remove2(dan);
					chim3.setPosition(500, -50);
					dan.setPosition(0, -CAMERA_WIDTH);
					diem += 5;
					ban = true;
					if (nhac) {
						bantrung.play();
					}
				}
				if (dan.collidesWith(chim3a)) {
					remove(chim3a);
					remove2(dan);
					chim3a.setPosition(500, -50);
					dan.setPosition(0, -CAMERA_WIDTH);
					diem += 5;
					ban = true;
					if (nhac) {
						bantrung.play();
					}
				}
				if (dan.collidesWith(chim4)) {
					remove(chim4);
					remove2(dan);
					chim4.setPosition(500, -50);
					dan.setPosition(0, -CAMERA_WIDTH);
					diem += 8;
					ban = true;
					if (nhac) {
						bantrung.play();
					}
				}
				if (dan.collidesWith(chim5)) {
					remove(chim5);
					remove2(dan);
					chim5.setPosition(500, -50);
					dan.setPosition(0, -CAMERA_WIDTH);
					diem += 5;
					ban = true;
					if (nhac) {
						bantrung.play();
					}
				}
				if (dan.collidesWith(chim6)) {
					remove(chim6);
					remove2(dan);
					chim6.setPosition(500, -50);
					dan.setPosition(0, -CAMERA_WIDTH);
					diem += 5;
					ban = true;
					if (nhac) {
						bantrung.play();
					}
				}
				// A bomb hit costs 10 points and detaches every current chim sprite and the other
				// bomb, emptying the screen of targets until the timers spawn new ones. It plays
				// bomno instead of bantrung.
				if (dan.collidesWith(bomb)) {
					remove(bomb);
					remove2(dan);
					bomb.setPosition(-50, -50);
					dan.setPosition(0, -CAMERA_WIDTH);
					diem -= 10;
					ban = true;
					if (nhac) {
						bomno.play();
					}
					remove(chim1);
					remove(chim1a);
					remove(chim2);
					remove(chim3);
					remove(chim4);
					remove(chim5);
					remove(chim6);
					remove(chim3a);
					remove(bomb2);
				}
				if (dan.collidesWith(bomb2)) {
					remove(bomb2);
					remove2(dan);
					bomb2.setPosition(-50, -50);
					dan.setPosition(0, -CAMERA_WIDTH);
					diem -= 10;
					ban = true;
					if (nhac) {
						bomno.play();
					}
					remove(chim1);
					remove(chim1a);
					remove(chim2);
					remove(chim3);
					remove(chim4);
					remove(chim5);
					remove(chim6);
					remove(chim3a);
					remove(bomb);
				}
				}catch(Exception e){
					Log.v("Lỗi Hàm Update", ""+e);
				}
				// Thợ săn đi qua đi lại
				if (chuyen == false) {
					hunter.setPosition(hunter.getX() + 5, hunter.getY());
					if (hunter.getX() > CAMERA_WIDTH - 40)
						chuyen = true;
				} else {
					hunter.setPosition(hunter.getX() - 5, hunter.getY());
					if (hunter.getX() < 10)
						chuyen = false;
				}
			}

		});

		return scene;
	}

	/**
	 * Attaches a new sprite at (0, 100) whose x is carried from 0 to CAMERA_WIDTH over 6 seconds;
	 * no field keeps a reference to it.
	 */
	public void addMay() {

		Sprite maybay = new Sprite(0, 100, textureRegionMay);
		scene.attachChild(maybay);
		MoveXModifier mod1 = new MoveXModifier(6, 0, CAMERA_WIDTH);
		maybay.registerEntityModifier(mod1);
	}

	/**
	 * Repeats every 5 seconds on every level. The timer is registered on the engine, so it keeps
	 * firing during a pause and relies on tamdung to skip spawning.
	 */
	private void createMay() {
		float mEffectSpawnDelay = 5;
		TimerHandler mayTimerHandler1 = new TimerHandler(mEffectSpawnDelay,
				true, new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!tamdung)
							addMay();
					}
				});
		this.getEngine().registerUpdateHandler(mayTimerHandler1);
	}

	// Đạn

	private void addDan() {
		// The sprite starts at y -CAMERA_HEIGHT, off-screen, until its modifier takes over. tamX
		// centres it on the hunter: with the hunter at x 600 and 80 px wide and a 16 px
		// projectile, tamX = 600 + 40 - 8 = 632. It starts at the hunter's vertical middle and
		// rises straight to y 0 in 1.3 seconds.
		dan = new Sprite(0, -CAMERA_HEIGHT, textureRegionDan);
		scene.attachChild(dan);
		float tamX = hunter.getX() + hunter.getWidth() / 2
				- textureRegionDan.getWidth() / 2;
		float tamY = hunter.getY() + hunter.getHeight() / 2;
		MoveModifier mod0 = new MoveModifier(1.3f, tamX, tamX, tamY, 0);
		dan.registerEntityModifier(mod0);
	}

	// Chim bay
	public void addChim1() {
		// The start y is drawn from [5, CAMERA_HEIGHT - region width); Random.nextInt needs rangeY
		// above 0, so the screen height must exceed that width by more than 5. x = CAMERA_HEIGHT /
		// 1000 uses integer division, giving 0 for a 720-pixel height. Over 4.3 seconds the sprite
		// flies to the right edge and to a random y in [0, CAMERA_HEIGHT - 300).
		Random rand = new Random();
		int minY = 5;
		int maxY = CAMERA_HEIGHT - textureRegionChim1.getWidth();
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;
		int x = CAMERA_HEIGHT / 1000;
		chim1 = new AnimatedSprite(x, y, textureRegionChim1);
		chim1.animate(new long[] { 150, 150, 150, 150 }, 0, 3, true);
		scene.attachChild(chim1);

		int toadoy = rand.nextInt(CAMERA_HEIGHT - 300);

		MoveModifier mod3 = new MoveModifier(4.3f, chim1.getX(), CAMERA_WIDTH,
				chim1.getY(), toadoy);
		chim1.registerEntityModifier(mod3);

	}

	/**
	 * Every 5 seconds on every level, the previous chim1 is detached and a new one spawned.
	 */
	private void createChim1() {
		float mEffectSpawnDelay = 5;
		TimerHandler Chim1Timer = new TimerHandler(mEffectSpawnDelay, true,
				new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!tamdung) {
							remove(chim1);
							addChim1();
						}
					}
				});
		this.getEngine().registerUpdateHandler(Chim1Timer);
	}

	/**
	 * Enters at the right edge and flies left to x -40, ending at a random y in [0, CAMERA_HEIGHT
	 * - 200), over 4.3 seconds.
	 */
	public void addChim1a() {
		Random rand = new Random();
		int minY = 5;
		int maxY = CAMERA_HEIGHT - textureRegionChim1a.getWidth();
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;
		int x = CAMERA_WIDTH;
		chim1a = new AnimatedSprite(x, y, textureRegionChim1a);
		chim1a.animate(new long[] { 200, 200, 200 }, 0, 2,
				true);
		scene.attachChild(chim1a);

		int toadoy = rand.nextInt(CAMERA_HEIGHT - 200);

		MoveModifier mod12 = new MoveModifier(4.3f, chim1a.getX(), -40,
				chim1a.getY(), toadoy);
		chim1a.registerEntityModifier(mod12);

	}

	// Chim 1a
	private void createChim1a() {
		float mEffectSpawnDelay = 4.5f;
		TimerHandler Chim1aTimer = new TimerHandler(mEffectSpawnDelay, true,
				new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!tamdung) {
							remove(chim1a);
							addChim1a();
						}
					}
				});
		this.getEngine().registerUpdateHandler(Chim1aTimer);
	}

	/**
	 * Starts near the left edge like chim1 and crosses to the right edge in 4 seconds.
	 */
	public void addChim2() {
		Random rand = new Random();
		int minY = 5;
		int maxY = CAMERA_HEIGHT - textureRegionChim2.getWidth();
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;
		int x = CAMERA_HEIGHT / 1000;
		chim2 = new AnimatedSprite(x, y, textureRegionChim2);
		chim2.animate(new long[] { 200, 200, 200, 200 }, 0,
				3, true);
		scene.attachChild(chim2);
		// tạo modifier
		int toadoy = rand.nextInt(CAMERA_HEIGHT - 200);
		MoveModifier mod4 = new MoveModifier(4, chim2.getX(), CAMERA_WIDTH,
				chim2.getY(), toadoy);
		chim2.registerEntityModifier(mod4);

	}

	/**
	 * Every 6 seconds on every level, the previous chim2 is replaced.
	 */
	private void createChim2() {
		float mEffectSpawnDelay = 6;
		TimerHandler Chim2Timer = new TimerHandler(mEffectSpawnDelay, true,
				new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!tamdung) {
							remove(chim2);
							addChim2();
						}
					}
				});
		this.getEngine().registerUpdateHandler(Chim2Timer);
	}

	/**
	 * Enters at the right edge and flies left to x -40 in 4 seconds.
	 */
	public void addChim3a() {
		Random rand = new Random();
		int minY = 5;
		int maxY = CAMERA_HEIGHT - textureRegionChim3a.getWidth();
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;
		int x = CAMERA_WIDTH;
		chim3a = new AnimatedSprite(x, y, textureRegionChim3a);
		chim3a.animate(new long[] { 200, 200, 200 }, 0, 2,
				true);
		scene.attachChild(chim3a);
		chim3a.setScale(1);
		// tạo modifier
		int toadoy = rand.nextInt(CAMERA_HEIGHT - 200);
		MoveModifier mod5 = new MoveModifier(4, chim3a.getX(), -40,
				chim3a.getY(), toadoy);
		chim3a.registerEntityModifier(mod5);
	}

	/**
	 * Every 5.5 seconds, but only on levels divisible by 3 (3, 6, 9 and so on), the previous
	 * chim3a is replaced.
	 */
	private void createChim3a() {
		float mEffectSpawnDelay = 5.5f;
		TimerHandler Chim3aTimer = new TimerHandler(mEffectSpawnDelay, true,
				new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!tamdung) {
							if (lever % 3 == 0) {
								remove(chim3a);
								addChim3a();
							}
						}
					}
				});
		this.getEngine().registerUpdateHandler(Chim3aTimer);
	}

	/**
	 * Starts near the left edge and crosses to the right edge in 5 seconds.
	 */
	public void addBomb() {
		Random rand = new Random();
		int minY = 5;
		int maxY = CAMERA_HEIGHT - textureRegionBomb.getWidth();
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;
		int x = CAMERA_HEIGHT / 1000;
		bomb = new AnimatedSprite(x, y, textureRegionBomb);
		bomb.animate(new long[] { 200, 200, 200 }, 0, 2,
				true);
		scene.attachChild(bomb);
		bomb.setScale(1);
		// tạo modifier
		int toadoy = rand.nextInt(CAMERA_HEIGHT - 200);
		MoveModifier mod6 = new MoveModifier(5, bomb.getX(), CAMERA_WIDTH,
				bomb.getY(), toadoy);
		bomb.registerEntityModifier(mod6);
	}

	/**
	 * Every 5.5 seconds on every level, the previous bomb is replaced.
	 */
	private void createBomb() {
		float mEffectSpawnDelay = 5.5f;
		TimerHandler BombTimer = new TimerHandler(mEffectSpawnDelay, true,
				new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!tamdung) {
							remove(bomb);
							addBomb();
						}
					}
				});
		this.getEngine().registerUpdateHandler(BombTimer);
	}

	/**
	 * Uses the same region as bomb but a 5.2-second flight and its own field, so both bombs can be
	 * on screen at once.
	 */
	public void addBomb2() {
		Random rand = new Random();
		int minY = 5;
		int maxY = CAMERA_HEIGHT - textureRegionBomb.getWidth();
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;
		int x = CAMERA_HEIGHT / 1000;
		bomb2 = new AnimatedSprite(x, y, textureRegionBomb);
		bomb2.animate(new long[] { 200, 200, 200 }, 0, 2,
				true);
		scene.attachChild(bomb2);
		// tạo modifier
		int toadoy = rand.nextInt(CAMERA_HEIGHT - 200);
		MoveModifier mod11 = new MoveModifier(5.2f, bomb2.getX(), CAMERA_WIDTH,
				bomb2.getY(), toadoy);
		bomb2.registerEntityModifier(mod11);
	}

	/**
	 * Spawns only from level 9 on (lever > 8), every 6.5 seconds.
	 */
	private void createBomb2() {
		float mEffectSpawnDelay = 6.5f;
		TimerHandler Bomb2Timer = new TimerHandler(mEffectSpawnDelay, true,
				new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!tamdung) {
							if (lever > 8) {
								remove(bomb2);
								addBomb2();
							}
						}
					}
				});
		this.getEngine().registerUpdateHandler(Bomb2Timer);
	}

	/**
	 * Enters at the right edge and flies left to x -40 in 4 seconds.
	 */
	public void addChim4() {
		Random rand = new Random();
		int minY = 5;
		int maxY = CAMERA_HEIGHT - textureRegionChim4.getWidth();
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;
		int x = CAMERA_WIDTH;
		chim4 = new AnimatedSprite(x, y, textureRegionChim4);
		chim4.animate(new long[] { 200, 200, 200 }, 0, 2,
				true);
		scene.attachChild(chim4);
		chim4.setScale(1);

		int toadoy = rand.nextInt(CAMERA_HEIGHT - 200);
		MoveModifier mod7 = new MoveModifier(4, chim4.getX(), -40,
				chim4.getY(), toadoy);
		chim4.registerEntityModifier(mod7);
	}

	/**
	 * Every 5.2 seconds, but only on levels divisible by 5, the previous chim4 is replaced.
	 */
	private void createChim4() {
		float mEffectSpawnDelay = 5.2f;
		TimerHandler Chim4Timer = new TimerHandler(mEffectSpawnDelay, true,
				new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!tamdung) {
							if (lever % 5 == 0) {
								remove(chim4);
								addChim4();
							}
						}
					}
				});
		this.getEngine().registerUpdateHandler(Chim4Timer);
	}

	/**
	 * Enters at the right edge and flies left to x -40 in 4.2 seconds.
	 */
	public void addChim3() {
		Random rand = new Random();
		int minY = 5;
		int maxY = CAMERA_HEIGHT - textureRegionChim3.getWidth();
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;
		int x = CAMERA_WIDTH;
		chim3 = new AnimatedSprite(x, y, textureRegionChim3);
		chim3.animate(new long[] { 200, 200, 200 }, 0, 2,
				true);
		scene.attachChild(chim3);
		// tạo modifier
		int toadoy = rand.nextInt(CAMERA_HEIGHT - 200);
		MoveModifier mod8 = new MoveModifier(4.2f, chim3.getX(), -40,
				chim3.getY(), toadoy);
		chim3.registerEntityModifier(mod8);
	}

	/**
	 * Every 5.8 seconds, but only on even levels, the previous chim3 is replaced. On level 6 this
	 * and chim3a both spawn.
	 */
	private void createChim3() {
		float mEffectSpawnDelay = 5.8f;
		TimerHandler Chim3Timer = new TimerHandler(mEffectSpawnDelay, true,
				new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!tamdung) {
							if (lever % 2 == 0) {
								remove(chim3);
								addChim3();
							}
						}
					}
				});
		this.getEngine().registerUpdateHandler(Chim3Timer);
	}

	/**
	 * Enters at the right edge and flies left in 3 seconds, faster than chim3 and chim4.
	 */
	public void addChim5() {
		Random rand = new Random();
		int minY = 5;
		int maxY = CAMERA_HEIGHT - textureRegionChim5.getWidth();
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;
		int x = CAMERA_WIDTH;
		chim5 = new AnimatedSprite(x, y, textureRegionChim5);
		chim5.animate(new long[] { 200, 200, 200 }, 0, 2,
				true);
		scene.attachChild(chim5);
		// tạo modifier
		int toadoy = rand.nextInt(CAMERA_HEIGHT - 200);
		MoveModifier mod9 = new MoveModifier(3, chim5.getX(), -40,
				chim5.getY(), toadoy);
		chim5.registerEntityModifier(mod9);
	}

	/**
	 * Every 6 seconds, but only on levels divisible by 7, the previous chim5 is replaced.
	 */
	private void createChim5() {
		float mEffectSpawnDelay = 6;
		TimerHandler Chim5Timer = new TimerHandler(mEffectSpawnDelay, true,
				new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!tamdung) {
							if (lever % 7 == 0) {
								remove(chim5);
								addChim5();
							}
						}
					}
				});
		this.getEngine().registerUpdateHandler(Chim5Timer);
	}

	/**
	 * Enters at the right edge and flies left in 2.5 seconds, the shortest flight of all the
	 * sprites.
	 */
	public void addChim6() {
		Random rand = new Random();
		int minY = 5;
		int maxY = CAMERA_HEIGHT - textureRegionChim6.getWidth();
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;
		int x = CAMERA_WIDTH;
		chim6 = new AnimatedSprite(x, y, textureRegionChim6);
		chim6.animate(new long[] { 200, 200, 200 }, 0, 2,
				true);
		scene.attachChild(chim6);
		// tạo modifier
		int toadoy = rand.nextInt(CAMERA_HEIGHT - 200);
		MoveModifier mod10 = new MoveModifier(2.5f, chim6.getX(), -40,
				chim6.getY(), toadoy);
		chim6.registerEntityModifier(mod10);
	}

	/**
	 * Every 6.3 seconds, but only on levels divisible by 8, the previous chim6 is replaced; level
	 * 8 therefore adds chim3 and chim6.
	 */
	private void createChim6() {
		float mEffectSpawnDelay = 6.3f;
		TimerHandler Chim6Timer = new TimerHandler(mEffectSpawnDelay, true,
				new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!tamdung) {
							if (lever % 8 == 0) {
								remove(chim6);
								addChim6();
							}
						}
					}
				});
		this.getEngine().registerUpdateHandler(Chim6Timer);
	}

	/**
	 * Shows the level-clear text at (x, y) as a touch area. onFinish calls it right after
	 * detaching the scene's children, so this text is the only child until it is tapped. Always
	 * returns true.
	 */
	public boolean HienThi(final String text, int x, int y) {
		// Each call creates and attaches a new touchable text and replaces the field, so
		// hideClearText hides only the latest one.
		HienThiText = new ChangeableText(0, 0, fontTab, "" + text) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// The hide step runs later through handler rather than inside this touch
					// callback. The new prompt reads yeucau, which onUpdate has already raised for
					// the incremented level.
					handler.postDelayed(hideClearText, 0);
					HienThiNextLever("Start Lever " + lever + "\n Final: "
							+ yeucau, CAMERA_WIDTH / 2 - 150,
							CAMERA_HEIGHT / 2 - 50);

				}
				return true;
			}

		};
		HienThiText.setPosition(x, y);
		scene.registerTouchArea(HienThiText);
		scene.attachChild(HienThiText);
		return true;
	}

	/**
	 * Shows the game-over text with the caller's final score at (x, y) as a touch area. Always
	 * returns true.
	 */
	public boolean HienThiGameOver(final String text, int x, int y) {
		HienThiGameOver = new ChangeableText(0, 0, fontGameOver, "" + text) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// The text is moved off-screen and hidden. The activity restart is then posted
					// through handler.
					HienThiGameOver.setPosition(-CAMERA_WIDTH / 2, -500);
					HienThiGameOver.setVisible(false);
					handler.postDelayed(restartGame, 0);
				}
				return true;
			}

		};
		HienThiGameOver.setPosition(x, y);
		scene.registerTouchArea(HienThiGameOver);
		scene.attachChild(HienThiGameOver);
		return true;
	}

	/**
	 * Shows a start prompt at (x, y) as a touch area and replaces the field, so startLevel hides
	 * the latest prompt. It is called once from onLoadScene for level 1 and then from the
	 * level-clear text's touch handler. Always returns true.
	 */
	public boolean HienThiNextLever(final String text, int x, int y) {
		HienThiNextLever = new ChangeableText(0, 0, fontNextLever, "" + text) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// startLevel hides this prompt, enables shooting and starts the countdown.
					handler.postDelayed(startLevel, 0);
				}
				return true;
			}

		};
		HienThiNextLever.setPosition(x, y);
		scene.registerTouchArea(HienThiNextLever);
		scene.attachChild(HienThiNextLever);
		return true;
	}

	/**
	 * Detaches the given sprite from the scene; the spawn timers and collision handling use it
	 * before a sprite is replaced.
	 */
	public void remove(AnimatedSprite ani) {
		scene.detachChild(ani);
	}

	/**
	 * Same as remove, for plain Sprite objects such as the projectile.
	 */
	public void remove2(Sprite sp) {
		scene.detachChild(sp);
	}

	/**
	 * Called after the scene has loaded; it only writes a log line.
	 */
	public void onLoadComplete() {
		Log.v("onLoadComplete ", "onLoadComplete");
	}

	/**
	 * Detaches tunglong6 from the scene when run.
	 */
	private Runnable removeTunglong6 = new Runnable() {
		public void run() {
			remove(tunglong6);
		}
	};
}
