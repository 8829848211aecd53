/*
 * Shows the five stored high scores over the scrolling background, with the same button layout as
 * the about screen. Each time the screen starts, it reads record 2 of the "longflight" store into
 * a numbered text block. draw places that text relative to the centre image. Keys and the button
 * listeners lead back to the main menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

public final class HighScoreScreen extends GameScreen2 {

    public HighScoreScreen() {
        ResourceCache mconsole = ResourceCache.getInstance();
        Image image = mconsole.getImage("/s", 5);
        int x = (screenWidth - image.getWidth()) / 2;
        int y = (screenHeight - image.getHeight()) / 2;
        centerButton = new Sprite(image, x, y);
        centerButton.addListener(new HighScoreCenterListener(this));
        image = mconsole.getImage("/g", 5);
        y = screenHeight - image.getHeight();
        leftButton = new Sprite(image, 0, y);
        leftButton.addListener(new HighScoreLeftListener(this));
        image = mconsole.getImage("/h", 5);
        x = screenWidth - image.getWidth();
        y = screenHeight - image.getHeight();
        rightButton = new Sprite(image, x, y);
        rightButton.addListener(new HighScoreRightListener(this));
        groundTile = mconsole.getImage("/f", 5);
    }

    public final void start() {
        // The text is rebuilt on every start, so a score saved by GameScreen since the last visit
        // shows up.
        scoreText = "";
        try {
            RecordStoreWrapper store = new RecordStoreWrapper("longflight", true);
            ByteReader bytereader;
            try {
                bytereader = store.readRecord(2);
            } finally {
                // The store is closed right after the record is fetched, and the ints are parsed
                // from the reader afterwards.
                store.store.closeRecordStore();
            }
            for(int i = 0; i < 5; i++)
                scoreText = new StringBuffer().append(scoreText).append(i + 1).append(". ").append(bytereader.readInt()).append("\r\n").toString();

        } catch (RecordNotFoundException norecordexception) {
            // With no record yet, five lines showing 0 are listed.
            for(int j = 0; j < 5; j++)
                scoreText = new StringBuffer().append(scoreText).append(j + 1).append(". ").append(0).append("\r\n").toString();

        } catch (RecordStoreException recordstoreexception) {
            // Other store errors go to catchException, which shuts the app down, and scoreText may
            // be left empty or partial.
            LongFlight.link.catchException(recordstoreexception);
        }
        setTextPosition(39, screenHeight - 9);
        super.start();
    }

    public final void run() {
        while(isRunning()) {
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

    private void draw() {
        background.render(graphics);
        centerButton.draw(graphics);
        for(int i = 0; i < screenWidth; i += 128)
            graphics.drawImage(groundTile, i, screenHeight - 18, 0);

        leftButton.draw(graphics);
        rightButton.draw(graphics);
        // The text is anchored 10 px right of and 37 px below the centre image's top-left corner,
        // so it moves with that image.
        textRenderer.drawText(graphics, scoreText, centerButton.getX() + 10, centerButton.getY() + 37);
        drawText();
        flushGraphics();
    }

    public final void keyPressed(int keyCode) {
        int i = getGameAction(keyCode);
        switch (i) {
        case Canvas.FIRE:
            // FIRE is mapped to -6 so that it shares the menu case with -6 and -7.
            keyCode = -6;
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

    public final void pointerPressed(int x, int y) {
        // The base class handles the press before any button's listeners fire.
        super.pointerPressed(x, y);
        rightButton.fireListeners();
        leftButton.fireListeners();
        centerButton.fireListeners();
    }

    /**
     * These static accessors let the listener objects reach the private sprites. goToMenu ignores
     * its argument.
     */
    static Sprite getCenterButton(HighScoreScreen highscorescreen) {
        return highscorescreen.centerButton;
    }

    static void goToMenu(HighScoreScreen highscorescreen) {
        LongFlight.link.setScreen(LongFlight.MENU);
    }

    static Sprite getLeftButton(HighScoreScreen highscorescreen) {
        return highscorescreen.leftButton;
    }

    static Sprite getRightButton(HighScoreScreen highscorescreen) {
        return highscorescreen.rightButton;
    }

    private String scoreText;
    private final Sprite centerButton;
    private final Sprite leftButton;
    private final Sprite rightButton;
    private final Image groundTile;
}
