/*
 * Shows a screen with a centred image, two corner buttons and a strip of ground tiles over the
 * scrolling background, and runs its own frame loop. The constructor loads the images and attaches
 * a listener to each button. start sets the text position before handing off to the base class,
 * and run then alternates update and draw until the screen stops. Key presses lead back to the
 * main menu, and taps go to the button listeners.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class AboutScreen extends GameScreen2 {

    public AboutScreen() {
        ResourceCache mconsole = ResourceCache.getInstance();
        Image image = mconsole.getImage("/e", 5);
        // Centres the image, so a 240 px wide screen and a 200 px wide image give x = 20.
        int x = (screenWidth - image.getWidth()) / 2;
        int y = (screenHeight - image.getHeight()) / 2;
        centerButton = new Sprite(image, x, y);
        centerButton.addListener(new ButtonListener(this));
        image = mconsole.getImage("/g", 5);
        y = screenHeight - image.getHeight();
        leftButton = new Sprite(image, 0, y);
        leftButton.addListener(new LeftButtonListener(this));
        image = mconsole.getImage("/h", 5);
        x = screenWidth - image.getWidth();
        y = screenHeight - image.getHeight();
        rightButton = new Sprite(image, x, y);
        rightButton.addListener(new RightButtonListener(this));
        groundTile = mconsole.getImage("/f", 5);
    }

    public final void start() {
        setTextPosition(39, screenHeight - 9);
        super.start();
    }

    public final void run() {
        while (isRunning()) {
            frameTimer.getFps();
            update();
            draw();
            LongFlight.link.sleep(20L);
            frameTimer.waitForFrame();
        }
    }

    private void update() {
        background.update();
    }

    public final void keyPressed(int keyCode) {
        int i = getGameAction(keyCode);
        switch (i) {
        case Canvas.FIRE:
            // FIRE is turned into code -7 so that it falls through to the same menu case as -7 and
            // -6.
            keyCode = -7;
            break;
        default:
            break;
        }
        switch(keyCode) {
            case -7:
            case -6:
                LongFlight.link.setScreen(LongFlight.MENU);
                break;
        }
    }

    private void draw() {
        background.render(graphics);
        centerButton.draw(graphics);
        // Tiles repeat every 128 px from x = 0 until they pass the screen width, 18 px above the
        // bottom edge.
        for(int i = 0; i < screenWidth; i += 128)
            graphics.drawImage(groundTile, i, screenHeight - 18, 0);

        leftButton.draw(graphics);
        rightButton.draw(graphics);
        drawText();
        flushGraphics();
    }

    public final void pointerPressed(int x, int y) {
        // The base class handles the press before any button's listeners fire.
        super.pointerPressed(x, y);
        leftButton.fireListeners();
        rightButton.fireListeners();
        centerButton.fireListeners();
    }

    /**
     * These static accessors give the listener objects made in the constructor a way to reach the
     * private sprites. goToMenu ignores its argument.
     */
    static Sprite getCenterButton(AboutScreen aboutscreen) {
        return aboutscreen.centerButton;
    }

    static void goToMenu(AboutScreen aboutscreen) {
        LongFlight.link.setScreen(LongFlight.MENU);
    }

    static Sprite getLeftButton(AboutScreen aboutscreen) {
        return aboutscreen.leftButton;
    }

    static Sprite getRightButton(AboutScreen aboutscreen) {
        return aboutscreen.rightButton;
    }

    private final Sprite centerButton;
    private final Sprite leftButton;
    private final Sprite rightButton;
    private final Image groundTile;
}
