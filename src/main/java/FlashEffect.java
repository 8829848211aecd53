import javax.microedition.lcdui.Graphics;

public final class FlashEffect {
    private final int width;
    private final int height;
    private final int color = 0xFFFFFF;
    private final int flashCount = 2;
    private int frameIndex;
    private boolean flashing;

    public FlashEffect(int x, int y, int width, int height) {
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
            this.flashing = ++this.frameIndex < this.flashCount;
        }
    }
}
