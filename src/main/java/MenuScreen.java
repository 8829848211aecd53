/*
 * Runs a two-option menu on its own loop. The constructor lays out a centred title, a bottom-left
 * back button and two option buttons, each with a matching highlight image. run redraws these
 * every frame until the screen stops, then switches to the splash screen. Keys move a clamped
 * selection and activate it, and taps fire the buttons' listeners. Both options end by calling
 * stop, which ends run's loop.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class MenuScreen extends GameScreen2 {
    /**
     * Index of the highlighted option, kept within 0..1 by keyPressed.
     */
    private int selected = 0;
    private final Sprite title;
    private final Sprite backButton;
    private final Sprite[] optionButtons;
    private final Sprite[] optionHighlights;
    private final Image groundImage;

    public MenuScreen() {
        ResourceCache resources = ResourceCache.getInstance();
        Image titleImg = resources.getImage("/m", 5);
        int titleX = (this.screenWidth  - titleImg.getWidth())  / 2;
        int titleY = (this.screenHeight - titleImg.getHeight()) / 2;
        this.title = new Sprite(titleImg, titleX, titleY);

        Image backImg = resources.getImage("/g", 5);
        int backY = this.screenHeight - backImg.getHeight();
        this.backButton = new Sprite(backImg, 0, backY);
        this.backButton.addListener(new MenuBackAction(this));

        Image fullMenu = resources.getImage("/l", 5);
        int BTN_W = 102, SPACING = 24, TITLE_GAP = 51;
        this.optionButtons = new Sprite[2];
        this.optionHighlights = new Sprite[2];

        for (int i = 0; i < 2; i++) {
            // The menu sheet holds one 22-pixel row per option, with the normal image at x 0 and
            // the highlight at x 102. Option 1 sits 24 px below option 0, which starts 51 px below
            // the title's top.
            Image normal = Image.createImage(fullMenu, 0, i * 22, BTN_W, 22, 0);
            int bx = (this.screenWidth - BTN_W) / 2;
            int by = this.title.getY() + TITLE_GAP + i * SPACING;
            this.optionButtons[i] = new Sprite(normal, bx, by);

            Image highlight = Image.createImage(fullMenu, BTN_W, i * 22, BTN_W, 22, 0);
            this.optionHighlights[i] = new Sprite(highlight, this.optionButtons[i].getX(), this.optionButtons[i].getY());
        }

        this.groundImage = resources.getImage("/f", 5);
        this.optionButtons[0].addListener(new MenuOption0Action(this));
        // Each highlight reuses its button's first listener, so both images trigger the same
        // action.
        this.optionHighlights[0].addListener(this.optionButtons[0].getListener(0));
        this.optionButtons[1].addListener(new MenuOption1Action(this));
        this.optionHighlights[1].addListener(this.optionButtons[1].getListener(0));
    }

    public final void start() {
        this.setTextPosition(39, this.screenHeight - 9);
        super.start();
    }

    public final void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        // All three buttons are fired on every press, in this order. The highlight sprites are not
        // fired here.
        this.backButton.fireListeners();
        this.optionButtons[0].fireListeners();
        this.optionButtons[1].fireListeners();
    }

    public final void keyPressed(int key) {
        switch (this.getGameAction(key)) {
            case Canvas.UP:
                --this.selected;
                if (this.selected < 0) {
                    this.selected = 0;
                }
                break;
            case Canvas.DOWN:
                ++this.selected;
                if (this.selected >= 2) {
                    this.selected = 1;
                }
                break;
            case Canvas.FIRE:
                this.activateSelected();
                break;
            default:
                break;
        }
        // Checked apart from the game action, so the raw key code -6 also activates the selection.
        switch (key) {
            case -6:
                this.activateSelected();
                break;
            default:
                break;
        }
    }

    public final void run() {
        while (this.isRunning()) {
            this.frameTimer.getFps();
            this.background.update();
            this.background.render(this.graphics);

            // The ground strip is tiled every 128 px, 18 px above the bottom edge.
            for (int x = 0; x < this.screenWidth; x += 128) {
                this.graphics.drawImage(this.groundImage, x, this.screenHeight - 18, 0);
            }

            this.drawText();
            this.backButton.draw(this.graphics);
            this.title.draw(this.graphics);

            for (int i = 0; i < 2; i++) {
                // The selected option shows only its highlight image, in place of the normal one.
                if (this.selected == i) {
                    this.optionHighlights[i].draw(this.graphics);
                } else {
                    this.optionButtons[i].draw(this.graphics);
                }
            }

            this.flushGraphics();
            LongFlight.link.sleep(20L);
            this.frameTimer.waitForFrame();
        }
        // Reached only after stop ends the loop, which both menu options cause.
        LongFlight.link.setScreen(LongFlight.SPLASH);
    }

    private void activateSelected() {
        switch (this.selected) {
            case 0:
                this.playAndStart();
                break;
            case 1:
                this.stop();
            default:
        }
    }

    private void playAndStart() {
        // Clears listener 0 on the first option button before the music starts and the loop is
        // stopped.
        this.optionButtons[0].clearListener(0);
        LongFlight.link.playMusic();
        this.stop();
    }

    static Sprite getBackButton(MenuScreen scr) {
        return scr.backButton;
    }

    static void triggerSelected(MenuScreen target) {
        target.activateSelected();
    }

    static Sprite[] getOptionButtons(MenuScreen scr) {
        return scr.optionButtons;
    }

    static void playFirstOption(MenuScreen scr) {
        scr.playAndStart();
    }

    static void finishFromOption(MenuScreen scr) {
        scr.stop();
    }
}
