/*
 * Fills a screen-sized rectangle in one colour for a set number of paint calls after each start,
 * making a short full-screen flash.
 */
import javax.microedition.lcdui.Graphics;

public final class FlashEffect {
    private final int width;
    private final int height;
    private final int color;
    private final int flashCount;
    private int frameIndex;
    private boolean flashing;

    public FlashEffect(int color, int flashCount, int width, int height) {
        this.color = color;
        this.flashCount = flashCount;
        this.width = width;
        this.height = height;
    }

    public final void start() {
        this.flashing = true;
        this.frameIndex = 0;
    }

    public final void paint(Graphics g) {
        if (this.flashing) {
            g.setColor(this.color);
            g.fillRect(0, 0, this.width, this.height);
            // With flashCount 3, paints 0, 1 and 2 draw, and the third turns flashing off. A count
            // of zero or less still draws once.
            this.flashing = ++this.frameIndex < this.flashCount;
        }
    }
}
