/*
 * Plays a one-row sprite strip once. create slices the strip into equal-width frames, and advance
 * steps to the next frame when more than frameDelay milliseconds have passed since the last step.
 * draw paints the current frame only while the animation is running; after the last frame it stops
 * itself, and reset rewinds it to frame 0 for another pass.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Animation {
    private final Image[] frames;
    private long startTime;
    private int frameDelay;
    private int frameIndex;
    private boolean running;

    /**
     * Columns beyond the last whole frame are dropped: a 100-pixel strip with frameWidth 32 gives
     * 3 frames and ignores 4 columns, and frameWidth 0 throws ArithmeticException.
     */
    public static Animation create(final Image image, final int frameWidth, final int frameDelay) {
        final int height = image.getHeight();
        // the strip is cut into frames of fixed width
        final Image[] frames = new Image[image.getWidth() / frameWidth];
        for (int i = 0; i < frames.length; ++i) {
            frames[i] = Image.createImage(image, i * frameWidth, 0, frameWidth, height, 0);
        }
        return new Animation(frames, frameWidth, height, frameDelay);
    }

    private Animation(final Image[] frames, final int frameWidth, final int frameHeight, final int frameDelay) {
        this.frames = frames;
        this.frameDelay = frameDelay;
        this.startTime = System.currentTimeMillis();
        this.frameIndex = 0;
        this.running = true;
    }

    /**
     * startTime is left as it was, so the first advance after a reset may step at once.
     */
    public final void reset() {
        this.running = true;
        this.frameIndex = 0;
    }

    public final void stop() {
        this.running = false;
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final void advance() {
        final long difference = System.currentTimeMillis() - this.startTime;
        if (this.running && difference > this.frameDelay) {
            // Moves at most one frame per call however much time has passed, and the delay
            // restarts from now.
            this.startTime = System.currentTimeMillis();
            // Once frameIndex reaches frames.length, running is cleared, so draw never indexes
            // past the array.
            if (++this.frameIndex >= this.frames.length) {
                this.running = false;
            }
        }
    }

    public final void draw(final Graphics graphics, final int n, final int n2) {
        if (this.running) {
            // Anchor 0 puts the frame's top-left corner at (n, n2).
            graphics.drawImage(this.frames[this.frameIndex], n, n2, 0);
        }
    }
}
