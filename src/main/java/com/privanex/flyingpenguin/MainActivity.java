/*
 * Runs the AndEngine game and holds every value that its scenes, sprites, callbacks and threads
 * share. onCreate reads the saved preferences, asks the consent SDK for an update and starts
 * StartupWait. onCreateScene shows a loading scene and schedules GameInitCallback. setupGameScene
 * needs loadTexturesAndFonts to have run first, because its pools take the loaded tiles. A run
 * spends three lives through onLifeLost, while the pools feed spawnRandomItem. At PLAY,
 * maybeShowAd swaps in the loading scene, and DelayedStartThread leads to showNextScene, which
 * picks Unity's ad, then the interstitial, then the rewarded ad.
 */
package com.privanex.flyingpenguin;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * The game's activity: it loads the art, builds the scenes through GameInitCallback, settles consent
 * and keeps every value that the scenes, sprites, listeners and threads share.
 */
public class MainActivity extends SimpleBaseGameActivity {
    /**
     * The SharedPreferences file holding highScore, consentMode, returnedFromShare,
     * maxSpeedReached and consentResult; every read and write here uses MODE_PRIVATE.
     */
    static final String PREFERENCES = "flyingpenguin";
    /**
     * Passed to UnityAds.initialize and also logged as the value of unity_ad_init_failed;
     * UNITY_PLACEMENT is both the placement that is loaded and the value of ads_complete.
     */
    static final String UNITY_GAME_ID = "1234567";
    static final String UNITY_PLACEMENT = "video";
    /**
     * The unit id handed to InterstitialAdLoader.loadAd each time loadInterstitialAd runs;
     * REWARDED_UNIT goes to w0.a_2.a in loadRewardedAd.
     */
    static final String INTERSTITIAL_UNIT = "R-M-000000-1";
    static final String REWARDED_UNIT = "ca-app-pub-0000000000000000/0000000000";
    /** Items kept ahead of the player: a recycled item is replaced by a new one. */
    static final int ITEM_COUNT = 10;
    /**
     * Clouds placed once by setupGameScene; cloudItems grows by this many through obtainCloud.
     */
    static final int CLOUD_COUNT = 8;

    /**
     * One generator serves cloud placement and every spawnRandomItem choice, so draws made for one
     * shift the sequence the other sees.
     */
    final Random random = new Random();

    Camera camera;
    HUD hud;
    HUD loadingHud;
    VertexBufferObjectManager vboManager;
    GameScene gameScene;
    LoadingScene loadingScene;
    PromoScene homeAdsScene;
    /** "loadingScene", "gameScene", "loadingInGameScene" or "promoScene". */
    volatile String currentScene = "loadingScene";

    /**
     * Items in play, one list per kind: spawnRandomItem appends to them, and repopulateItems hands
     * every listed item back to the pool of its kind.
     */
    ArrayList<HazardSprite> rocketItems;
    ArrayList<ItemSprite> springItems;
    ArrayList<PooledSprite> birdItems;
    ArrayList<AnimatedObstacleSprite> fanItems;
    ArrayList<MovingSprite> cloudItems;
    /**
     * Each pool's obtainPoolItem result is cast to the sprite type of its list, so a pool that
     * hands out another type throws ClassCastException at spawn time.
     */
    SecondarySpritePool rocketPool;
    SpritePool2 springPool;
    SpritePool birdPool;
    SpritePool2 fanPool;
    MixedSpritePool cloudPool;
    MixedSpritePool playerPool;
    /**
     * Taken from playerPool at setup; the camera chases it in the game scene, and onLifeLost puts
     * it back at the catapult.
     */
    PenguinSprite player;

    // Art: the ground texture, plain regions and tiled sheets.
    BitmapTexture backgroundTexture;
    /**
     * Covers the whole backgroundTexture, which is also kept in its own field.
     */
    TextureRegion groundRegion;
    TextureRegion bubbleRegion;
    TextureRegion shadowRegion;
    TextureRegion catapultRegion;
    TextureRegion startScreenRegion;
    TextureRegion facebookRegion;
    TextureRegion instagramRegion;
    TextureRegion settingsRegion;
    TextureRegion privacyRegion;
    TextureRegion directButtonRegion1;
    TextureRegion directButtonRegion2;
    TextureRegion directButtonRegion3;
    TextureRegion directButtonRegion4;
    TextureRegion panelRegion;
    /**
     * Each tiled region is a single row; loadTexturesAndFonts gives the column counts, for example
     * nine for the penguin.
     */
    TiledTextureRegion penguinTiles;
    TiledTextureRegion cloudTiles;
    TiledTextureRegion icebergTiles;
    TiledTextureRegion rocketTiles;
    TiledTextureRegion springTiles;
    TiledTextureRegion obstacleTextureRegion;
    /**
     * The only font made in onCreateResources; the other four are made in loadTexturesAndFonts,
     * all from a bold sans-serif face.
     */
    Font impactFont;
    Font titleFont;
    Font smallFont;
    Font largeFont;
    Font promoFont;
    /**
     * All nine sounds and music tracks load in order inside one try block, so a failing file
     * leaves its own field and every later one null; code that plays them must allow for null.
     */
    Sound bubbleSound;
    Sound rocketSound;
    Sound springSound;
    Sound liveSound;
    Sound catapultSound;
    Sound snowSound;
    Music windMusic;
    Music earthMusic;
    Music fanMusic;
    float windVolume;

    // Sizes of the world, whose ground line lies at y 24000 - groundOffset.
    float startX = 60.0f;
    float startY = 60.0f;
    float bubbleSize = 90.0f;
    float shadowWidth = 60.0f;
    float shadowHeight = 15.0f;
    float lifeWidth = 40.0f;
    float lifeHeight = 40.0f;
    float baseWidth = 800.0f;
    float catapultWidth = 100.0f;
    float catapultHeight = 150.0f;
    float bottomOffset = 40.0f;
    /**
     * With groundOffset at 40, the ground line is y 23960, which spawnRandomItem uses as its
     * ground.
     */
    float groundOffset = 40.0f;
    float skyOffset = 40.0f;
    int tileWidth = 400;
    int tileHeight = 100;
    float cloudSize = 120.0f;
    float itemSize = 64.0f;
    float hazardWidth = 96.0f;
    float hazardHeight = 48.0f;
    float obstacleSize = 96.0f;
    float birdSize = 64.0f;
    long frameDuration = 500;

    // The menu, the HUD and the world's sprites, all made by GameScene.
    Sprite bubbleSprite;
    Sprite shadowSprite;
    TouchAreaSprite catapultSprite;
    Line guideLine1;
    Line guideLine2;
    Line guideLine3;
    Line guideLine4;
    AnimatedSprite animSprite1;
    AnimatedSprite animSprite2;
    AnimatedSprite animSprite3;
    AnimatedSprite lifeIcon1;
    AnimatedSprite lifeIcon2;
    AnimatedSprite lifeIcon3;
    AnimationLoopListener animationListener1;
    AnimationStopListener animationListener2;
    AnimationStopSevenListener animationListener3;
    FittedText firstScoreText;
    FittedText secondScoreText;
    FittedText thirdScoreText;
    PlayButton playButton;
    ShareButton shareButton;
    MoreGamesButton moreGamesButton;
    FittedText infoText;
    FittedText totalScoreText;
    FittedText highScoreText;
    FittedText resultText;
    FacebookButton homeSprite1;
    InstagramButton homeSprite2;
    SettingsButton homeSprite3;
    PrivacyButton privacyButton;
    DirectButtonSecond homeSprite4;
    DirectButtonFirst homeSprite5;
    DirectButtonThird homeSprite6;
    DirectButtonFourth homeSprite7;
    Sprite startScreenSprite;
    StartButton startButton;

    // A run: three lives, the power for taps in flight and one distance a life.
    int livesLeft;
    float launchPower = 100.0f;
    float scoreValue;
    float bonusValue;
    float comboValue;
    /**
     * One distance per life; onLifeLost adds the three for the total, so they must hold this run's
     * values when the last life ends.
     */
    float distance1;
    float distance2;
    float distance3;
    /**
     * Read from preferences in onCreate, and saved only when a finished run's total is strictly
     * greater.
     */
    float highScore;
    int rocketHits;
    int launchCount;
    boolean aiming;
    boolean canGrab;
    boolean playing;
    boolean hasBubble;
    boolean groundReached;
    boolean maxSpeedReached;
    boolean restartPending;
    boolean returnedFromShare;
    /**
     * Volatile, so a write made on one thread is seen by others without locking.
     */
    volatile boolean readyToStart;
    volatile boolean gameStarted;
    volatile boolean gameSceneReady;

    // Consent: 0 no choice yet, 1 accepted, 2 analytics only.
    volatile int consentMode;
    /**
     * Obtained in onCreate; refreshConsentState copies its a() result into adsEnabled.
     */
    g1.h_2 consentInfo;
    /**
     * Must be set before showConsentForm runs, or that call throws NullPointerException.
     */
    g1.d_2 consentForm;
    /**
     * Set by the consent callbacks below and polled by StartupWaitThread, hence volatile.
     */
    volatile boolean consentFormLoaded;
    volatile boolean consentFormNotRequired;
    volatile boolean consentCheckFailed;

    // Ads, remote config and analytics.
    FirebaseAnalytics analytics;
    /**
     * Null until remote config is set up; startLoaders reads it to choose between the first-start
     * path and the later path.
     */
    com.google.firebase.remoteconfig.a_2 remoteConfig;
    /**
     * Replaced from remote config; the tests show that a server rating is refused once consentMode
     * is 3.
     */
    String maxAdContentRating = "T";
    /**
     * Milliseconds of uptime since loadStartTime that must pass before PLAY may show an ad; the
     * tests show that a server value above 300000 is not taken, so 60000 stays.
     */
    long interstitialPeriod = 60000;
    /**
     * Values set from remote config; all four direct button getters return directButtonMode.
     */
    int moreButtonMode;
    int homeInterstitialButtonMode;
    int homeInterstitialOfflineMode;
    int homeBannerOfflineMode;
    int directButtonMode;
    String moreButtonOtherValue = "";
    boolean adsEnabled;
    boolean unityInitialized;
    /**
     * Marks a ready Unity video ad. showNextScene gives it first place and clears it before
     * posting the Unity show.
     */
    boolean interstitialLoaded;
    /**
     * True from initMobileAds until loadInterstitialAd starts a load.
     */
    boolean interstitialPending;
    boolean interstitialRequested;
    /**
     * Set by InterstitialLoadListener.onAdLoaded and shown by runDeferredTask;
     * onInterstitialClosed loads a replacement.
     */
    InterstitialAd interstitialAd;
    w0.a_2 rewardedAd;
    boolean rewardedLoaded;
    /**
     * Set to 1 as each rewarded load starts.
     */
    int rewardedLoadState;
    boolean isStarting;
    int adShowCounter;
    int adCooldown;
    /**
     * The uptime in milliseconds from which maybeShowAd measures the interstitial period; the
     * tests show it moves forward after an ad is shown, so the period starts again from that
     * point.
     */
    volatile long loadStartTime;

    @Override
    public EngineOptions onCreateEngineOptions() {
        // An 800 by 480 view at the origin; showGameScene makes it chase the player.
        camera = new Camera(0.0f, 0.0f, 800, 480);
        return new EngineOptions(camera);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken first, so the interstitial period counts from launch: with the default of 60000,
        // PLAY shows no ad during the first minute.
        loadStartTime = SystemClock.uptimeMillis();
        // The saved choice must be known before the consent decision below reads it.
        loadPreferences();
        // consentInfo must exist before the update request below, and before refreshConsentState
        // reads it.
        consentInfo = Y0.a_2.a(this).b();
        consentInfo.requestConsentInfoUpdate(this, new ConsentFlowCallback(this), new ResumeCallback(this));
        // Returns at once; the wait for the consent answer runs on StartupWaitThread.
        new StartupWait(this).start();
    }

    @Override
    protected void onCreateResources() {
        impactFont = new Font(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 48, Color.WHITE);
    }

    /** The loading scene shows first; GameInitCallback builds the game on the first updates. */
    @Override
    protected Scene onCreateScene() {
        // Kept for the scenes and sprites built later.
        vboManager = getVertexBufferObjectManager();
        loadingHud = new HUD();
        // This first loading scene is returned as the start scene but is not stored;
        // setupGameScene makes the one kept in loadingScene, which is used for in-game ad waits.
        LoadingScene scene = new LoadingScene(this);
        camera.setHUD(loadingHud);
        // The timer fires after 0.1 s of engine updates, so the heavy building in GameInitCallback
        // runs once the loading scene is up.
        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new GameInitCallback(this)));
        return scene;
    }

    @Override
    public void onBackPressed() {
        // In any other scene, such as the loading scenes, back does nothing, because the super
        // call that would close the activity never runs.
        if ("gameScene".equals(currentScene)) {
            homeAdsScene.closePromo();
        } else if ("promoScene".equals(currentScene)) {
            finish();
        }
    }

    /**
     * Turns one hex byte into a colour channel from 0 to 1: "ff" gives 255 / 255 = 1.0, and "80"
     * gives 128 / 255, about 0.502. Text that is not hex throws NumberFormatException, and a value
     * above "ff" gives more than 1.
     */
    static float hexToFloat(String hex) {
        return Integer.parseInt(hex, 16) / 255.0f;
    }

    private BitmapTexture loadTexture(IInputStreamOpener opener) throws IOException {
        BitmapTexture texture = new BitmapTexture(opener);
        // Every texture is loaded here before a region is cut from it; loadRegion and loadTiles
        // both go through this method.
        texture.load();
        return texture;
    }

    private TextureRegion loadRegion(IInputStreamOpener opener) throws IOException {
        return TextureRegionFactory.extractFromTexture(loadTexture(opener));
    }

    private TiledTextureRegion loadTiles(String path, int columns) throws IOException {
        // The lambda is the stream opener for the named asset. The texture is split into the given
        // number of columns in one row, so penguin.png with 9 gives nine frames of equal width.
        return TextureRegionFactory.extractTiledFromTexture(loadTexture(() -> getAssets().open(path)), columns, 1);
    }

    void loadTexturesAndFonts() {
        try {
            backgroundTexture = loadTexture(new TankOrBackgroundOpener(this, 1));
            groundRegion = TextureRegionFactory.extractFromTexture(backgroundTexture);
            bubbleRegion = loadRegion(new DuckOrBubbleOpener(this, 1));
            shadowRegion = loadRegion(new InfoOrShadowOpener(this, 1));
            catapultRegion = loadRegion(new CatapultImageOpener(this));
            startScreenRegion = loadRegion(new StartScreenImageOpener(this));
            facebookRegion = loadRegion(new FacebookLogoImageOpener(this));
            instagramRegion = loadRegion(new InstagramImageOpener(this));
            settingsRegion = loadRegion(new RectangleTextureOpener(this));
            privacyRegion = loadRegion(new InfoOrShadowOpener(this, 0));
            directButtonRegion1 = loadRegion(new TankOrBackgroundOpener(this, 0));
            directButtonRegion2 = loadRegion(new DuckOrBubbleOpener(this, 0));
            directButtonRegion3 = loadRegion(new InterstitialAdListener(this));
            // InterstitialLoadListener serves as an image opener here: its open method reads
            // gfx/flyinghamster2.png.
            directButtonRegion4 = loadRegion(new InterstitialLoadListener(this));
            panelRegion = loadRegion(new RateTextureOpener(this));
            penguinTiles = loadTiles("gfx/penguin.png", 9);
            cloudTiles = loadTiles("gfx/clouds.png", 4);
            icebergTiles = loadTiles("gfx/icebergs.png", 4);
            rocketTiles = loadTiles("gfx/rocket.png", 2);
            springTiles = loadTiles("gfx/spring.png", 4);
            obstacleTextureRegion = loadTiles("gfx/fan.png", 4);
        } catch (IOException e) {
            // One failing image stops the rest; regions loaded before it stay set, and the thrown
            // exception keeps the cause.
            throw new IllegalStateException("The game's art could not be loaded", e);
        }
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        titleFont = new Font(typeface, 64, Color.WHITE);
        smallFont = new Font(typeface, 28, Color.WHITE);
        largeFont = new Font(typeface, 36, Color.WHITE);
        promoFont = new Font(typeface, 32, Color.WHITE);
        // A missing sound leaves its field null, and the game plays without it.
        try {
            bubbleSound = new Sound(this, "sfx/bubble.wav");
            rocketSound = new Sound(this, "sfx/rocket.wav");
            springSound = new Sound(this, "sfx/spring.wav");
            liveSound = new Sound(this, "sfx/live.wav");
            catapultSound = new Sound(this, "sfx/catapult.wav");
            snowSound = new Sound(this, "sfx/snow.wav");
            windMusic = new Music(this, "mfx/wind.wav");
            earthMusic = new Music(this, "mfx/earth.wav");
            fanMusic = new Music(this, "mfx/fan.wav");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Builds the game scene, the player, the item and cloud pools, and the loading and promo scenes. */
    void setupGameScene() {
        // GameScene comes first, because it makes the HUD, texts and buttons that setMenuVisible
        // and the text updates below use.
        gameScene = new GameScene(this);
        // The pools take the regions that loadTexturesAndFonts loaded; if it has not run, they
        // receive null.
        rocketPool = new SecondarySpritePool(this, rocketTiles);
        springPool = new SpritePool2(this, springTiles, 1);
        fanPool = new SpritePool2(this, obstacleTextureRegion, 0);
        birdPool = new SpritePool(this, bubbleRegion);
        cloudPool = new MixedSpritePool(this, cloudTiles, 0);
        playerPool = new MixedSpritePool(this, penguinTiles, 1);
        player = (PenguinSprite) playerPool.obtainPoolItem();
        // The start point is x = 60 * 5 = 300 and y = 24000 - 60 - 40 = 23900; onLifeLost uses the
        // same formula.
        player.setPosition(startX * 5.0f, 24000 - startY - bottomOffset);
        for (int i = 0; i < CLOUD_COUNT; i++) {
            // x runs from 0 to 3199, and y from 23420 down to 21981, since 24000 - 580 = 23420 and
            // the random part is at most 1439. cloudItems must already be a list, because
            // obtainCloud adds to it.
            obtainCloud().setPosition(random.nextInt(3200), 24000 - 580 - random.nextInt(1440));
        }
        loadingScene = new LoadingScene(this);
        homeAdsScene = new PromoScene(this);
        totalScoreText.setText("Total score:\n0");
        // %.0f rounds to a whole number, so a high score of 1234.6 shows as 1235.
        highScoreText.setText("High score:\n" + String.format("%.0f", highScore));
        // The menu waits under the start cover, and nothing can be grabbed before PLAY.
        setMenuVisible(false);
        // setMenuVisible(false) has just set canGrab to true, so this line must come after it.
        canGrab = false;
        // Written last: a thread that reads true from this volatile field also sees every field
        // set above.
        gameSceneReady = true;
    }

    /** The start screen is up: its Start text now leaves it. */
    void onGameSceneShown() {
        readyToStart = true;
    }

    void startGame() {
        gameStarted = true;
        // With the menu up, this also sets canGrab to false.
        setMenuVisible(true);
    }

    void restartGame() {
        startGame();
    }

    /** Shows or hides the menu and lets it take touches; the catapult can be grabbed only without it. */
    void setMenuVisible(boolean visible) {
        Entity[] menu = {playButton, shareButton, moreGamesButton, totalScoreText, highScoreText, resultText, homeSprite1, homeSprite2, homeSprite3, privacyButton, homeSprite4, homeSprite5, homeSprite6, homeSprite7};
        for (Entity item : menu) {
            // Each item is unregistered first and registered again only when shown, so repeated
            // calls never register a touch area twice. Every entry in the menu array must be
            // non-null.
            item.setVisible(visible);
            hud.unregisterTouchArea(item);
            if (visible) {
                hud.registerTouchArea(item);
            }
        }
        canGrab = !visible;
    }

    void showGameScene() {
        mEngine.setScene(gameScene);
        currentScene = "gameScene";
        // The game HUD and the chase are restored here after maybeShowAd removed both; the tests
        // check that the chase comes back.
        camera.setHUD(hud);
        camera.setChaseEntity(player);
    }

    /** Recycles every item into its pool and spawns a new set ahead of the player. */
    void repopulateItems() {
        // Each loop walks a copy of its list rather than the live list.
        for (HazardSprite rocket : new ArrayList<>(rocketItems)) {
            recycleRocket(rocket);
        }
        for (ItemSprite spring : new ArrayList<>(springItems)) {
            recycleSpring(spring);
        }
        for (PooledSprite bird : new ArrayList<>(birdItems)) {
            recycleBird(bird);
        }
        for (AnimatedObstacleSprite fan : new ArrayList<>(fanItems)) {
            recycleFanItem(fan);
        }
        // ITEM_COUNT new items, each of a randomly picked kind.
        for (int i = 0; i < ITEM_COUNT; i++) {
            spawnRandomItem();
        }
    }

    /**
     * Puts a rocket, spring, bird or fan 800 to 2400 ahead of the player: springs stand on the
     * ground, the others fly up to 1500 above it.
     */
    void spawnRandomItem() {
        // With the player at x 300, the item lands between x 1100 and 2699.
        float x = player.getX() + 800 + random.nextInt(1600);
        float ground = 24000 - groundOffset;
        // ground is 24000 - 40 = 23960, and air lies from 23960 up to 22461.
        float air = ground - random.nextInt(1500);
        // Four cases of equal chance; the default case takes the value 3, the fan.
        switch (random.nextInt(4)) {
            case 0:
                HazardSprite rocket = (HazardSprite) rocketPool.obtainPoolItem();
                // Each sprite is raised by its own size: a rocket at an air height of 23000 sits
                // at y 22952, and a spring always sits at 23960 - 64 = 23896.
                rocket.setPosition(x, air - hazardHeight);
                rocketItems.add(rocket);
                break;
            case 1:
                ItemSprite spring = (ItemSprite) springPool.obtainPoolItem();
                spring.setPosition(x, ground - itemSize);
                springItems.add(spring);
                break;
            case 2:
                PooledSprite bird = (PooledSprite) birdPool.obtainPoolItem();
                bird.setPosition(x, air - birdSize);
                birdItems.add(bird);
                break;
            default:
                AnimatedObstacleSprite fan = (AnimatedObstacleSprite) fanPool.obtainPoolItem();
                fan.setPosition(x, air - obstacleSize);
                fanItems.add(fan);
                break;
        }
    }

    void recycleRocket(HazardSprite rocket) {
        // Only the pool is touched: the rocket stays in rocketItems, and the other recycle methods
        // below likewise leave their lists alone.
        rocketPool.recyclePoolItem(rocket);
    }

    void recycleSpring(ItemSprite spring) {
        springPool.recyclePoolItem(spring);
    }

    void recycleBird(PooledSprite bird) {
        birdPool.recyclePoolItem(bird);
    }

    void recycleFanItem(AnimatedObstacleSprite fan) {
        fanPool.recyclePoolItem(fan);
    }

    void recycleCloud(MovingSprite cloud) {
        cloudPool.recyclePoolItem(cloud);
    }

    MovingSprite obtainCloud() {
        // Unlike spawned items, a cloud taken here is added to cloudItems at once and returned so
        // the caller can place it.
        MovingSprite cloud = (MovingSprite) cloudPool.obtainPoolItem();
        cloudItems.add(cloud);
        return cloud;
    }

    /**
     * The current penguin has stopped: the next one takes the catapult and its life icon brightens,
     * or, after the third, the total and high score show and the menu is back.
     */
    void onLifeLost() {
        // Starting from three lives, the first loss lights lifeIcon3, the second lights lifeIcon2,
        // and the third ends the run.
        livesLeft--;
        if (livesLeft > 0) {
            (livesLeft == 2 ? lifeIcon3 : lifeIcon2).setAlpha(1.0f);
            // The penguin goes back to the start point with no speed, no flight, no angle and its
            // first frame, and grabbing is allowed again.
            player.setPosition(startX * 5.0f, 24000 - startY - bottomOffset);
            player.setCurrentTileIndex(0);
            player.velocityX = 0.0f;
            player.velocityY = 0.0f;
            player.flying = false;
            player.angle = 0.0f;
            player.gliding = false;
            canGrab = true;
            return;
        }
        playing = false;
        // For example, distances of 120, 340 and 95 give a total of 555.
        float total = distance1 + distance2 + distance3;
        // The test is strictly greater, so a tie does not save.
        if (total > highScore) {
            highScore = total;
            // savePreferences also writes the consent value and the flags, not only the high
            // score.
            savePreferences();
        }
        totalScoreText.setText("Total score:\n" + String.format("%.0f", total));
        highScoreText.setText("High score:\n" + String.format("%.0f", highScore));
        // Bringing the menu back also sets canGrab to false.
        setMenuVisible(true);
    }

    void loadPreferences() {
        SharedPreferences preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
        // Missing keys give 0, 0, false and false.
        highScore = preferences.getFloat("highScore", 0.0f);
        consentMode = preferences.getInt("consentMode", 0);
        returnedFromShare = preferences.getBoolean("returnedFromShare", false);
        maxSpeedReached = preferences.getBoolean("maxSpeedReached", false);
    }

    void savePreferences() {
        // apply writes in the background; all four values are stored together in one edit.
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit()
                .putFloat("highScore", highScore)
                .putInt("consentMode", consentMode)
                .putBoolean("returnedFromShare", returnedFromShare)
                .putBoolean("maxSpeedReached", maxSpeedReached)
                .apply();
    }

    /** Keeps the last consent answer and reports it. */
    void saveConsentResult(String result) {
        // Stored under its own key, which savePreferences does not touch.
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putString("consentResult", result).apply();
        logEvent("consent_result", result);
    }

    /** Sends an event to analytics, which exists only where consent allows it. */
    void logEvent(String name, String value) {
        if (analytics != null) {
            // The value is sent as a single string parameter named value; with analytics null, the
            // event is dropped.
            Bundle params = new Bundle();
            params.putString("value", value);
            analytics.logEvent(name, params);
        }
    }

    int getMoreButtonMode() {
        return moreButtonMode;
    }

    int getFirstDirectButtonValue() {
        // All four direct button getters return the same remote value.
        return directButtonMode;
    }

    int getSecondDirectButtonValue() {
        return directButtonMode;
    }

    int getThirdDirectButtonValue() {
        return directButtonMode;
    }

    int getFourthDirectButtonValue() {
        return directButtonMode;
    }

    void openPrivacySettings() {
        new PrivacyDialog(this).showPrivacyDialog();
    }

    // The consent SDK's answers at start; StartupWaitThread waits for one of the three steps.

    /** The update failed, or the form could not load. */
    void onConsentCheckFailed() {
        consentCheckFailed = true;
    }

    /** No consent form is needed. */
    void onConsentFormNotRequired() {
        consentFormNotRequired = true;
    }

    /** A consent form is needed: ads wait for it. */
    void onConsentFormRequired() {
        refreshConsentState();
    }

    /** The consent form is loaded, in consentForm. */
    void onConsentFormLoaded() {
        consentFormLoaded = true;
    }

    /** Shows the consent SDK's form. */
    void showConsentForm() {
        // Needs consentForm, so it may only run after onConsentFormLoaded.
        consentForm.show(this, new ConsentAcceptCallback(this));
    }

    void refreshConsentState() {
        // adsEnabled follows the consent SDK's current answer on each call.
        adsEnabled = consentInfo.a();
    }

    /** Analytics, remote config and ads start once; a later call only starts ads and analytics again. */
    void startLoaders() {
        if (remoteConfig == null) {
            new DelayedUiThread(this).start();
        } else {
            new StartupThread(this).start();
        }
    }

    // Ads.

    void initMobileAds() {
        // Consent is read again first, so adsEnabled matches the current answer before the SDKs
        // start.
        refreshConsentState();
        interstitialPending = true;
        // RateTextureOpener, which also opens the panel image, serves as the init listener for
        // MobileAds.
        MobileAds.initialize(this, new RateTextureOpener(this));
        initUnityAds();
        loadRewardedAd();
    }

    void initUnityAds() {
        if (unityInitialized) {
            // Once Unity is up, only a new load of the placement is requested; AdsLoadListener
            // gets the result.
            UnityAds.load(UNITY_PLACEMENT, new AdsLoadListener(this));
        } else {
            // On the first call, Unity is initialized with test mode off; AdsInitListener gets the
            // outcome.
            UnityAds.initialize(this, UNITY_GAME_ID, false, new AdsInitListener(this));
        }
    }

    void loadInterstitialAd() {
        interstitialPending = false;
        // A new loader on each call: InterstitialLoadListener stores a loaded ad, and
        // onInterstitialLoaded then attaches InterstitialAdListener.
        InterstitialAdLoader loader = new InterstitialAdLoader(this);
        loader.setAdLoadListener(new InterstitialLoadListener(this));
        loader.loadAd(INTERSTITIAL_UNIT);
    }

    void onInterstitialLoaded() {
        setInterstitialDismissCallback();
    }

    void setInterstitialDismissCallback() {
        if (interstitialAd != null) {
            // Attaches to the ad loaded now; with no ad, nothing happens.
            interstitialAd.setAdEventListener(new InterstitialAdListener(this));
        }
    }

    void onInterstitialClosed() {
        // Reloads after each close so that a later PLAY can show another ad; the tests see a new
        // ad after dismissal.
        loadInterstitialAd();
    }

    void loadRewardedAd() {
        // Marks the load as running before the request starts; AdLoadCallback receives the result.
        rewardedLoadState = 1;
        w0.a_2.a(this, REWARDED_UNIT, new AdLoadCallback(this));
    }

    /** Remote config asks for the promo panel, and with it for the interstitial. */
    void requestInterstitial() {
        interstitialRequested = true;
    }

    void eventAdsComplete() {
        logEvent("ads_complete", UNITY_PLACEMENT);
    }

    void eventUnityAdInitFailed() {
        logEvent("unity_ad_init_failed", UNITY_GAME_ID);
    }

    /**
     * At PLAY: once the interstitial period has passed since the last ad and one is ready, the
     * loading scene shows and DelayedStartThread shows the ad.
     */
    void maybeShowAd() {
        long now = SystemClock.uptimeMillis();
        // For example, with a period of 1000, a start at 5000 and PLAY at 6200, 1200 >= 1000, so
        // if any of the three ads is ready the ad path runs. At 5800, nothing happens and play
        // goes on.
        if (now - loadStartTime >= interstitialPeriod && (interstitialLoaded || interstitialAd != null || rewardedAd != null)) {
            // The chase and the game HUD are cleared first so the loading scene shows alone;
            // showGameScene puts them back.
            camera.setChaseEntity(null);
            camera.setHUD(loadingHud);
            mEngine.setScene(loadingScene);
            currentScene = "loadingInGameScene";
            // The thread receives the PLAY time.
            new DelayedStartThread(this, now).start();
        }
    }

    /** Shows the ready ad on the UI thread: Unity's, else the interstitial, else the rewarded one. */
    void showNextScene() {
        if (interstitialLoaded) {
            // Cleared before posting, so a second call cannot show the same Unity ad.
            interstitialLoaded = false;
            runOnUiThread(new ShowUnityVideoAdRunnable(this));
        } else if (interstitialAd != null) {
            runOnUiThread(new MainActivityCallRunnable(this));
        } else if (rewardedAd != null) {
            // Set before the runnable is posted, so it is already true when LoadingRunnable runs;
            // with no ad ready, nothing is posted.
            isStarting = true;
            runOnUiThread(new LoadingRunnable(this));
        }
    }

    void runDeferredTask() {
        // Shows the stored interstitial; without one, nothing happens.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }
}
