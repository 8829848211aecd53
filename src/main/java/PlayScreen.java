/*
 * Lets the player pick one of four types before a game. On each frame run draws the background,
 * the start button, the plane sprite, the icon for the current choice, pads that change while LEFT
 * or RIGHT is held, a tiled ground strip and two arrows. Keys and taps change selectedIndex, which
 * wraps through 0 to 3. FIRE or raw key -6 saves the choice and moves on to the loading screen,
 * while raw key -7 returns to the menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

/**
 * Screen for choosing one of four types before a game starts; the choice is saved to the record store
 */
public final class PlayScreen extends GameScreen2 {
    /**
     * Current choice, 0 to 3; it indexes weaponIcons and is the byte that saveAndExit stores.
     */
    private int selectedIndex;
    /**
     * Package-private so the listener classes can hit-test against it, as RightArrowListener does
     * with rightArrow.
     */
    final Sprite startButton;
    private final Sprite planeSprite;
    final Sprite leftArrow;
    final Sprite rightArrow;
    /**
     * Index 0 is drawn while the direction key is up, and index 1 while it is held.
     */
    private final Sprite[] leftPads;
    private final Sprite[] rightPads;
    private final Sprite[] weaponIcons;
    private final Image groundImage;

    public PlayScreen() {
        final ResourceCache resCache = ResourceCache.getInstance();
        final Image startup = resCache.getImage("/y", 5);
        // Centred: a 100-pixel-wide image on a 240-pixel-wide screen gives startupX 70.
        final int startupX = (this.screenWidth - startup.getWidth()) / 2;
        final int startupY = (this.screenHeight - startup.getHeight()) / 2;
        this.startButton = new Sprite(startup, startupX, startupY);
        this.startButton.addListener(new StartButtonListener(this));
        this.startButton.addListener(new MoveListener(this));
        final Image leftArrow = resCache.getImage("/g", 5);
        final int leftArrowX = 0;
        final int leftArrowY = this.screenHeight - leftArrow.getHeight();
        this.leftArrow = new Sprite(leftArrow, leftArrowX, leftArrowY);
        this.leftArrow.addListener(new LeftArrowListener(this));
        final Image rightArrow = resCache.getImage("/h", 5);
        final int rightArrowX = this.screenWidth - rightArrow.getWidth();
        final int rightArrowY = this.screenHeight - rightArrow.getHeight();
        this.rightArrow = new Sprite(rightArrow, rightArrowX, rightArrowY);
        this.rightArrow.addListener(new RightArrowListener(this));
        this.groundImage = resCache.getImage("/f", 5);
        final Image planeImage = resCache.getImage("/z", 5);
        final int playerX = startButton.getX() + (startButton.getWidth() - planeImage.getWidth()) / 2;
        // The plane is centred on the start button horizontally and sits 14 pixels below its
        // vertical centre.
        final int playerY = 14 + startButton.getY() + (startButton.getHeight() - planeImage.getHeight()) / 2;
        planeSprite = new Sprite(planeImage, playerX, playerY);
        this.weaponIcons = new Sprite[4];
        for (int i = 0; i < 4; ++i) {
            // Icons come from ShipTypes, uncropped, and are centred on the plane sprite so that
            // the chosen one sits over it.
            final Image image = ShipTypes.getInstance().getImage(i);
            final int x = this.planeSprite.getX() + (this.planeSprite.getWidth() - image.getWidth()) / 2;
            final int y = this.planeSprite.getY() + (this.planeSprite.getHeight() - image.getHeight()) / 2;
            this.weaponIcons[i] = new Sprite(image, x, y);
        }
        final Image bayImage = resCache.getImage("/aa", 5);
        this.leftPads = new Sprite[2];
        this.rightPads = new Sprite[2];
        final int bayW = 6;
        final int bayH = 11;
        // bayImage holds a 2x2 grid of 6x11 tiles: the left column feeds leftPads and the right
        // column rightPads, with the idle tile in the top row and the pressed tile in the second.
        Image padImage = Image.createImage(bayImage, 0, 0, bayW, bayH, 0);
        // Each pad sits 15 pixels in from the start button's edge and is centred vertically on the
        // plane; the pressed tile takes the idle tile's position.
        this.leftPads[0] = new Sprite(padImage, this.startButton.getX() + 15, this.planeSprite.getY() + (this.planeSprite.getHeight() - bayH) / 2);
        padImage = Image.createImage(bayImage, 0, bayH, bayW, bayH, 0);
        this.leftPads[1] = new Sprite(padImage, this.leftPads[0].getX(), this.leftPads[0].getY());
        padImage = Image.createImage(bayImage, bayW, 0, bayW, bayH, 0);
        this.rightPads[0] = new Sprite(padImage, this.startButton.getX() + this.startButton.getWidth() - bayW - 15, this.planeSprite.getY() + (this.planeSprite.getHeight() - bayH) / 2);
        padImage = Image.createImage(bayImage, bayW, bayH, bayW, bayH, 0);
        this.rightPads[1] = new Sprite(padImage, this.rightPads[0].getX(), this.rightPads[0].getY());
    }

    @Override
    public final void start() {
        // Each time the screen starts, the choice goes back to type 0.
        this.selectedIndex = 0;
        this.setTextPosition(39, this.screenHeight - 9);
        super.start();
    }

    @Override
    public final void stop() {
        super.stop();
    }

    @Override
    public final void run() {
        // Later draws cover earlier ones, so the ground and arrows lie over the button and icons,
        // and the text is drawn last.
        while (this.isRunning()) {
            this.frameTimer.getFps();
            this.background.update();
            this.background.render(this.graphics);
            this.startButton.draw(this.graphics);
            this.planeSprite.draw(this.graphics);
            this.weaponIcons[this.selectedIndex].draw(this.graphics);
            boolean right = false;
            boolean left = false;
            // Key states only pick which pad tile to draw; the selection itself changes in
            // keyPressed.
            final int keyStates = this.getKeyStates();
            if ((keyStates & LEFT_PRESSED) != 0) {
                left = true;
            }
            this.leftPads[left ? 1 : 0].draw(this.graphics);
            if ((keyStates & RIGHT_PRESSED) != 0) {
                right = true;
            }
            this.rightPads[right ? 1 : 0].draw(this.graphics);
            // The ground image is repeated every 128 pixels at y screenHeight - 18, starting at x
            // 0 and stopping once x reaches screenWidth.
            for (int x = 0; x < this.screenWidth; x += 128) {
                this.graphics.drawImage(this.groundImage, x, this.screenHeight - 18, 0);
            }
            this.leftArrow.draw(this.graphics);
            this.rightArrow.draw(this.graphics);
            this.drawText();
            this.flushGraphics();
            LongFlight.link.sleep(20L);
            this.frameTimer.waitForFrame();
        }
    }

    @Override
    public final void keyPressed(final int keyCode) {
        // Both switches run for every key: the key is checked first as a game action and then by
        // its raw code.
        switch (this.getGameAction(keyCode)) {
            case Canvas.LEFT: {
                this.selectPrevious();
                break;
            }
            case Canvas.RIGHT: {
                this.selectNext();
                break;
            }
            case Canvas.FIRE: {
                this.saveAndExit();
                break;
            }
        }
        // Raw code -7 leaves for the menu without saving, and -6 saves just as FIRE does.
        switch (keyCode) {
            case -7: {
                LongFlight.link.setScreen(LongFlight.MENU);
                break;
            }
            case -6: {
                this.saveAndExit();
                break;
            }
        }
    }

    @Override
    public final void pointerPressed(final int x, final int y) {
        // The super call runs first. Then both arrows fire, and each listener acts only if its hit
        // test finds the owner's press point inside its own sprite.
        super.pointerPressed(x, y);
        this.rightArrow.fireListeners();
        this.leftArrow.fireListeners();
    }

    @Override
    public final void pointerReleased(final int x, final int y) {
        super.pointerReleased(x, y);
        // The start button reacts on release, not on press.
        this.startButton.fireListeners();
    }

    void selectPrevious() {
        // Wraps 0 back to 3; selectNext wraps 3 back to 0.
        if (--this.selectedIndex < 0) {
            this.selectedIndex = 3;
        }
    }

    void selectNext() {
        if (++this.selectedIndex >= 4) {
            this.selectedIndex = 0;
        }
    }

    void saveAndExit() {
        try {
            final RecordStoreWrapper store = new RecordStoreWrapper("longflight", true);
            try {
                // Exactly one byte, the selected index from 0 to 3, written as record 1.
                final ByteWriter writer = new ByteWriter(1);
                writer.writeByte((byte)this.selectedIndex);
                store.writeRecord(1, writer);
            }
            finally {
                // The finally block closes the store even when the write throws.
                store.store.closeRecordStore();
            }
        }
        catch (RecordStoreException e) {
            // A failure is only reported: the lines below still stop the background and move to
            // the loading screen.
            LongFlight.link.catchException(e);
        }
        this.background.stop();
        LongFlight.link.setScreen(LongFlight.LOADING);
    }
}
