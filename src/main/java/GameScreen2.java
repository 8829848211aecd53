/*
 * Base for the game's full-screen canvases: the constructor caches the graphics, the screen size
 * and shared singletons, and cuts the screen into thirds for touch zones. start draws the
 * background once, sets the running flag and launches a new thread on the subclass's run loop;
 * stop clears the flag so that loop ends. Pointer callbacks store coordinates in a PointerTracker,
 * and the zone checks test only the last press point. drawText draws the clock's text at the
 * position given earlier by setTextPosition.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * This is the base class for the other Canvas classes in the game. Provides a
 * graphics object, pointer tracking and text drawing.
 */
public abstract class GameScreen2 extends GameCanvas implements Runnable {

	protected final Graphics graphics;
	protected final FrameTimer frameTimer;
	protected final GameRenderer background;
	protected final BitmapFont textRenderer;
	protected final int screenWidth;
	protected final int screenHeight;
	private final PointerTracker pointerState;
	private final ScreenZone topZone;
	private final ScreenZone bottomZone;
	private final ScreenZone leftZone;
	private final ScreenZone rightZone;
	private final ScreenZone centerZone;
	private final ClockTask clock;
	private int textX;
	private int textY;
	private Thread gameThread;
	/**
	 * Written by stop and read by the drawing thread's loop; volatile makes the change visible
	 * across threads.
	 */
	private volatile boolean running;

	public GameScreen2() {
		// false keeps key events delivered to keyPressed and keyReleased.
		super(false);
		setFullScreenMode(true);
		graphics = getGraphics();
		screenWidth = getWidth();
		screenHeight = getHeight();
		frameTimer = FrameTimer.getInstance();
		background = GameRenderer.getInstance(screenWidth, screenHeight);
		textRenderer = BitmapFont.getInstance();
		clock = ClockTask.getInstance(60000);
		pointerState = new PointerTracker();
		// Left and right zones are full-height strips of a third of the width; top, center and
		// bottom share the middle column. For a width of 240, that column lies between x 80 and
		// 160.
		topZone = new ScreenZone(screenWidth / 3, 0, screenWidth - (screenWidth / 3), screenHeight / 3);
		bottomZone = new ScreenZone(screenWidth / 3, screenHeight - (screenHeight / 3), screenWidth
				- (screenWidth / 3), screenHeight);
		leftZone = new ScreenZone(0, 0, screenWidth / 3, screenHeight);
		rightZone = new ScreenZone(screenWidth - (screenWidth / 3), 0, screenWidth, screenHeight);
		centerZone = new ScreenZone(screenWidth / 3, screenHeight / 3, screenWidth - (screenWidth / 3), screenHeight
				- (screenHeight / 3));
	}

	public void start() {
		showNotify();
		// Drawn before the thread exists, so the first frame has a background.
		background.render(graphics);
		running = true;
		// Each call makes a fresh thread; stop does not wait for the old one to finish.
		gameThread = new Thread(this);
		gameThread.start();
	}

	public void stop() {
		hideNotify();
		running = false;
	}

	public void pointerPressed(final int x, final int y) {
		pointerState.setPress(x, y);
	}

	public void pointerReleased(final int x, final int y) {
		pointerState.setRelease(x, y);
	}

	public final boolean isRunning() {
		return running;
	}

	public final int getPressX() {
		return pointerState.getPressX();
	}

	public final int getPressY() {
		return pointerState.getPressY();
	}

	public final int getReleaseX() {
		return pointerState.getReleaseX();
	}

	public final int getReleaseY() {
		return pointerState.getReleaseY();
	}

	public final boolean isInTopZone() {
		return isInZone(topZone);
	}

	public final boolean isInBottomZone() {
		return isInZone(bottomZone);
	}

	public final boolean isInLeftZone() {
		return isInZone(leftZone);
	}

	public final boolean isInRightZone() {
		return isInZone(rightZone);
	}

	public final boolean isInCenterZone() {
		return isInZone(centerZone);
	}

	private boolean isInZone(final ScreenZone zone) {
		// Only the press point counts; the release point is ignored here.
		return zone.contains(pointerState.getPressX(), pointerState.getPressY());
	}

	protected final void setTextPosition(final int x, final int y) {
		this.textX = x;
		this.textY = y;
	}

	protected final void drawText() {
		textRenderer.drawText(graphics, clock.toString(), textX, textY);
	}

}
