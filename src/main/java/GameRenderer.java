/*
 * Lazily created singleton that owns four screen layers and draws and advances them as one. render
 * paints the scrolling tile layer first, then the falling sprites and the starfield, and the
 * sliding backdrop last, so each later layer covers the earlier ones. update steps every layer
 * once per call. start and stop only show or hide the backdrop.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Renders the screen display for the game
 */
public final class GameRenderer {
    private static GameRenderer instance;
    private final SlidingSprite backdrop;
    private final ScrollingBackground scrollLayer;
    private final FallingSprite sprites;
    private final Starfield starfield;

    /**
     * The sizes matter only on the first call; later calls return the existing renderer even if
     * different dimensions are passed.
     */
    public static GameRenderer getInstance(final int screenWidth, final int screenHeight) {
        if (GameRenderer.instance == null) {
            GameRenderer.instance = new GameRenderer(screenWidth, screenHeight);
        }
        return GameRenderer.instance;
    }

    private GameRenderer(final int screenWidth, final int screenHeight) {
        this.backdrop = new SlidingSprite("/ff", screenWidth, screenHeight);
        this.scrollLayer = new ScrollingBackground("/mm", screenWidth, screenHeight);
        this.sprites = new FallingSprite(screenWidth, screenHeight);
        this.starfield = new Starfield(screenWidth, screenHeight);
    }

    public final void render(final Graphics graphics) {
        this.scrollLayer.draw(graphics);
        this.sprites.draw(graphics);
        this.starfield.draw(graphics);
        this.backdrop.draw(graphics);
    }

    public final void update() {
        this.sprites.update();
        this.scrollLayer.advance();
        this.starfield.update();
        this.backdrop.update();
    }

    public final void start() {
        this.backdrop.show();
    }

    public final void stop() {
        this.backdrop.hide();
    }
}
