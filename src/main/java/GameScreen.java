/*
 * Runs the play session. It builds the ship, bullet pool, target field and explosion pool, and
 * shares the pool and the explosions between them. Ship and targets are registered as the bullets'
 * hit listeners. Each frame draws the scene, the HUD and two bars, then turns held keys or pointer
 * zones into ship moves, then advances every object. The quitRequested flag tells a pause, which
 * keeps the session for later, apart from the end of play, which switches to the crash screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

public final class GameScreen extends GameScreen2 {
    public GameScreen() {
        explosions = EffectPool.create("/pp", screenWidth, screenHeight);
        bulletPool = new BulletPool(screenWidth, screenHeight);
        player = new Ship(screenWidth, screenHeight, bulletPool, explosions);
        targets = new TargetField(screenWidth, screenHeight, bulletPool,
                                         explosions, player);
        // The array order sets the order of hit tests for each bullet, with the player tested
        // first.
        bulletPool.setListeners(new Hittable[]{player, targets});
        ResourceCache mconsole = ResourceCache.getInstance();
        Image image = mconsole.getImage("/n", 5);
        int i = screenWidth - image.getWidth();
        int j = screenHeight - image.getHeight();
        pauseButton = new Sprite(image, i, j);
        pauseButton.addListener(new GamePauseListener(this));
        image = mconsole.getImage("/o", 5);
        j = screenHeight - 20;
        leftControl = new Sprite(image, 2, j);
        image = mconsole.getImage("/p", 5);
        i = (screenWidth - image.getWidth()) - 2;
        j = screenHeight - 20;
        rightControl = new Sprite(image, i, j);
        groundTile = mconsole.getImage("/q", 5);
        skyImage = mconsole.getImage("/r", 5);
        // This static reference is how Ship stops this screen when it is destroyed.
        instance = this;
    }

    public final void start() {
        try {
            // Held flags are cleared so that a key or touch still down when the screen was left
            // does not keep acting.
            pointerHeld = false;
            fireHeld = false;
            upHeld = false;
            downHeld = false;
            rightHeld = false;
            leftHeld = false;
            targets.startSpawning();
            // On a return from the pause screen the session is kept as it was, and the finally
            // block clears the flag.
            if (quitRequested) {
                quitRequested = false;
                return;
            }
            // A new session resets explosions, ship, bullets and targets. Bullets must be cleared
            // before the first frame, because unused pool slots would otherwise count as live.
            explosions.resetAll();
            player.reset();
            bulletPool.clear();
            targets.reset();
            setTextPosition(2, screenHeight - 9);
        } catch (Exception exception) {
            LongFlight.link.catchException(exception);
        } finally {
            // The finally block starts the base loop even when a reset step failed and was passed
            // to catchException.
            quitRequested = false;
            super.start();
        }
    }

    public final void run() {
        while (isRunning()) {
            frameTimer.getFps();
            // Draw runs before update, and draw also applies the input, so moves take effect on
            // the next update.
            draw();
            update();
            LongFlight.link.sleep(20L);
            frameTimer.waitForFrame();
        }

        // Reached when the loop ends without a pause request, as after Ship.update stops this
        // screen. showScreen starts the crash screen without calling stop on this one again.
        if (!quitRequested)
            LongFlight.link.showScreen(LongFlight.CRASH);
    }

    public final void keyPressed(int keyCode) {
        switch(keyCode) {
        // Key code -7 opens the pause screen, and the game action for the same code is still
        // checked afterwards.
        case -7:
            quitToPause();
            break;
        }
        int gameAction = getGameAction(keyCode);
        switch(gameAction) {
        case Canvas.LEFT:
            leftHeld = true;
            break;
        case Canvas.UP:
            upHeld = true;
            break;
        case Canvas.DOWN:
            downHeld = true;
            break;
        case Canvas.RIGHT:
            rightHeld = true;
            break;
        case Canvas.FIRE:
            fireHeld = true;
            break;
        }
    }

    public final void keyReleased(int keyCode) {
        int i = getGameAction(keyCode);
        switch (i) {
        case Canvas.LEFT:
            leftHeld = false;
            break;
        case Canvas.UP:
            upHeld = false;
            break;
        case Canvas.DOWN:
            downHeld = false;
            break;
        case Canvas.RIGHT:
            rightHeld = false;
            break;
        case Canvas.FIRE:
            fireHeld = false;
            break;
        }
    }

    public final void pointerReleased(int x, int y) {
        pointerHeld = false;
    }

    public final void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        pauseButton.fireListeners();
        // While this flag is set, draw keeps moving the ship by pointer zone until pointerReleased
        // clears it.
        pointerHeld = true;
    }

    public final void stop() {
        targets.stopSpawning();
        super.stop();
    }

    public final void clearQuit() {
        quitRequested = false;
    }

    /**
     * Record 2 holds five ints in descending order. The new score goes in where it first beats an
     * entry, and the lowest entry drops out.
     */
    public final void saveScore() {
        int score = targets.getScore();
        try {
            RecordStoreWrapper recordstore = new RecordStoreWrapper("longflight", true);
            try {
                ByteReader bytereader = recordstore.readRecord(2);
                int scores[] = bytereader.readIntArray(5);
                for(int i = 0; i < 5; i++) {
                    if(score > scores[i]) {
                        // shift the lower scores down and insert the new one
                        for(int j = i; j < scores.length; j++) {
                            int k = scores[j];
                            scores[j] = scores[i];
                            scores[i] = k;
                        }
                        scores[i] = score;
                        break;
                    }
                }
                storeScores(recordstore, scores);
            } catch (RecordNotFoundException norecordexception) {
                // With no record yet, the list starts with this score followed by four zeros.
                int a_scores[] = {score, 0, 0, 0, 0};
                storeScores(recordstore, a_scores);
            } finally {
                // The store is closed whether or not the read or write succeeded.
                recordstore.store.closeRecordStore();
            }
        } catch (RecordStoreException recordstoreexception) {
            LongFlight.link.catchException(recordstoreexception);
        }
    }

    public final void updateScene() {
        player.move();
        bulletPool.update();
        targets.move();
        explosions.updateAll();
    }

    public final void drawScene(Graphics graphics) {
        targets.paint(graphics);
        player.draw(graphics);
        bulletPool.draw(graphics);
        explosions.paint(graphics);
    }

    private void quitToPause() {
        quitRequested = true;
        LongFlight.link.setScreen(LongFlight.PAUSE);
    }

    private void update() {
        updateScene();
        background.update();
    }

    private void draw() {
        background.render(graphics);
        drawScene(graphics);
        int height = screenHeight;
        for(int i = 0; i < screenWidth; i += 128) {
            graphics.drawImage(skyImage, i, 0, 0);
            graphics.drawImage(groundTile, i, height - 27, 0);
        }

        rightControl.draw(graphics);
        leftControl.draw(graphics);
        pauseButton.draw(graphics);
        drawText();
        textRenderer.drawText(graphics, new StringBuffer().append("Score: ").append(targets.getScore()).toString(), 2, 2);
        graphics.setColor(12520208);
        // The energy bar is 4 px per energy point, starting at x = 4, with a one-pixel marker just
        // past its end.
        graphics.fillRect(4, height - 19, player.getEnergyWidth(), 2);
        graphics.setColor(6695);
        graphics.fillRect(4 + player.getEnergyWidth(), height - 19, 1, 2);
        graphics.setColor(12569104);
        // The heat bar starts 52 px from the right edge. getHeatWidth caps it at 48, so the bar
        // and its marker end 3 px short of the edge.
        graphics.fillRect(screenWidth - 52, height - 19, player.getHeatWidth(), 2);
        graphics.setColor(6695);
        graphics.fillRect((screenWidth - 52) + player.getHeatWidth(), height - 19, 1, 2);
        flushGraphics();
        // Input is applied after the frame is flushed. Touch zones and keys each add acceleration,
        // so using both at once can push twice in one frame, up to the ship's maximum speed.
        if(pointerHeld) {
            if(isInTopZone())
                player.moveUp();
            if(isInBottomZone())
                player.moveDown();
            if(isInLeftZone())
                player.moveLeft();
            if(isInRightZone())
                player.moveRight();
            if(isInCenterZone())
                player.fire();
        }
        if(upHeld)
            player.moveUp();
        if(downHeld)
            player.moveDown();
        if(leftHeld)
            player.moveLeft();
        if(rightHeld)
            player.moveRight();
        if(fireHeld)
            player.fire();
    }

    private static void storeScores(RecordStoreWrapper recordstore, int scores[]) throws RecordStoreException {
        // The 20 bytes hold five ints of 4 bytes each.
        ByteWriter bytewriter = new ByteWriter(20);
        bytewriter.writeIntArray(scores, 5);
        recordstore.writeRecord(2, bytewriter);
    }

    /**
     * These static accessors let GamePauseListener reach the private pause button and open the
     * pause screen.
     */
    static Sprite getPauseButton(GameScreen gamescreen) {
        return gamescreen.pauseButton;
    }

    static void pauseGame(GameScreen gamescreen) {
        gamescreen.quitToPause();
    }

    private final Ship player;
    private final BulletPool bulletPool;
    private final EffectPool explosions;
    private final TargetField targets;
    private final Sprite pauseButton;
    private final Sprite leftControl;
    private final Sprite rightControl;
    private final Image groundTile;
    private final Image skyImage;
    private boolean fireHeld;
    private boolean upHeld;
    private boolean downHeld;
    private boolean rightHeld;
    private boolean leftHeld;
    private boolean pointerHeld;
    private boolean quitRequested;
    public static GameScreen instance;
}
