/*
 * Shows the title screen over the shared game scene. Each frame, run updates and draws the
 * background, then GameScreen.instance's scene, then a centred logo, a ground strip and two corner
 * sprites with listeners. FIRE or the raw key codes -6 and -7 switch to the menu, and taps fire
 * the listeners of all three sprites.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class TitleScreen extends GameScreen2 {
    private final Sprite logo;
    private final Sprite leftSprite;
    private final Sprite rightSprite;
    private final Image groundImage;

    public TitleScreen() {
        ResourceCache resources = ResourceCache.getInstance();
        Image centerLogo = resources.getImage("/k", 5);
        int logoX = (this.screenWidth  - centerLogo.getWidth())  / 2;
        int logoY = (this.screenHeight - centerLogo.getHeight()) / 2;
        this.logo = new Sprite(centerLogo, logoX, logoY);

        Image rightImg = resources.getImage("/h", 5);
        // The right sprite sits flush with the bottom-right corner, and the left one with the
        // bottom-left.
        int rightX = this.screenWidth  - rightImg.getWidth();
        int rightY = this.screenHeight - rightImg.getHeight();
        this.rightSprite = new Sprite(rightImg, rightX, rightY);
        this.rightSprite.addListener(new TitleRightAction(this));

        Image leftImg = resources.getImage("/g", 5);
        this.leftSprite = new Sprite(leftImg, 0, this.screenHeight - leftImg.getHeight());
        this.leftSprite.addListener(new TitleLeftAction(this));

        this.groundImage = resources.getImage("/f", 5);
    }

    public final void start() {
        this.setTextPosition(39, this.screenHeight - 9);
        super.start();
    }

    public final void run() {
        while (this.isRunning()) {
            this.frameTimer.getFps();

            this.background.update();
            GameScreen.instance.updateScene();
            this.background.render(this.graphics);
            GameScreen.instance.drawScene(this.graphics);
            this.logo.draw(this.graphics);

            // Ground tiles repeat at their own width along the bottom edge, so an image of any
            // width covers the screen.
            for (int x = 0; x < this.screenWidth; x += this.groundImage.getWidth()) {
                this.graphics.drawImage(this.groundImage, x, this.screenHeight - this.groundImage.getHeight(), 0);
            }

            this.leftSprite.draw(this.graphics);
            this.rightSprite.draw(this.graphics);

            this.drawText();
            this.flushGraphics();
            LongFlight.link.sleep(20L);
            this.frameTimer.waitForFrame();
        }
    }

    public final void keyPressed(int key) {
        switch (this.getGameAction(key)) {
            case Canvas.FIRE:
                // Turning FIRE into -6 and falling through sends it down the same path as the raw
                // codes.
                key = -6;
            default:
                switch (key) {
                    case -6:
                    case -7:
                        LongFlight.link.setScreen(LongFlight.MENU);
                        break;
                    default:
                }
        }
    }

    public final void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        // The logo is fired too, though no listener is added to it here.
        this.logo.fireListeners();
        this.rightSprite.fireListeners();
        this.leftSprite.fireListeners();
    }

    /**
     * Package helpers that give other classes access to the corner sprites.
     */
    static Sprite getRightSprite(TitleScreen scr) {
        return scr.rightSprite;
    }

    static Sprite getLeftSprite(TitleScreen scr) {
        return scr.leftSprite;
    }
}
