/*
 * Runs a timed intro. start records the start time, and on each frame run draws the background and
 * then picks what to show from the time elapsed. After ten seconds it hands over to the menu
 * screen.
 */
import java.util.Random;

import javax.microedition.lcdui.Image;

/**
 * A screen that displays a flashing startup logo
 */
public final class SplashScreen extends GameScreen2 {
    private final Random random;
    private final Sprite logo;
    private final Sprite subtitle;
    private long startTime;

    public SplashScreen() {
        this.random = new Random();
        final ResourceCache resCache = ResourceCache.getInstance();
        final Image logoImage = resCache.getImage("/nn", 5);
        final int logoX = (this.screenWidth - logoImage.getWidth()) / 2;
        final int logoY = (this.screenHeight - logoImage.getHeight()) / 2;
        this.logo = new Sprite(logoImage, logoX, logoY);
        final Image subtitleImage = resCache.getImage("/oo", 5);
        final int subtitleX = (this.screenWidth - subtitleImage.getWidth()) / 2;
        final int subtitleY = (this.screenHeight - subtitleImage.getHeight()) / 2;
        this.subtitle = new Sprite(subtitleImage, subtitleX, subtitleY);
    }

    @Override
    public final void start() {
        // Resetting here restarts the timeline each time the screen is shown.
        this.startTime = System.currentTimeMillis();
        super.start();
    }

    @Override
    public final void run() {
        while (this.isRunning()) {
            this.frameTimer.getFps();
            this.background.update();
            this.background.render(this.graphics);
            final long millis = System.currentTimeMillis();
            // Timeline in dt: the logo up to 4000 ms, random full-screen flashes between 4000 and
            // 5000 ms, the subtitle after 5000 ms, flashes again over it after 9000 ms, and the
            // menu after 10000 ms; at exactly 4000 ms only the background shows.
            final long dt = millis - this.startTime;
            if (dt < 4000L) {
                this.logo.draw(this.graphics);
            }
            if (dt > 5000L) {
                this.subtitle.draw(this.graphics);
            }
            if ((dt > 4000L && dt < 5000L) || dt > 9000L) {
                // gray is either 0 or 255, so each frame's fill is pure black or pure white,
                // chosen anew, and it covers the logo or subtitle drawn before it.
                final int gray = random.nextInt(2) * 255;
                this.graphics.setColor(gray << 16 | gray << 8 | gray);
                this.graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
            }
            if (dt > 10000L) {
                // This call repeats on every frame after 10000 ms for as long as the loop keeps
                // running.
                LongFlight.link.setScreen(LongFlight.MENU);
            }
            this.flushGraphics();
            LongFlight.link.sleep(20L);
            this.frameTimer.waitForFrame();
        }
    }
}
