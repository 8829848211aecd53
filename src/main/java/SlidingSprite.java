import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Sprite that, once shown, drops one pixel per update from just above the screen and hides itself
 * after passing targetY, which returns it to that start.
 */
final class SlidingSprite extends Sprite {
    private boolean visible;
    private final int targetY;

    public SlidingSprite(String imageName, int screenWidth, int targetY) {
        this(ResourceCache.getInstance().getImage(imageName, 5), screenWidth, targetY);
    }

    private SlidingSprite(Image img, int screenWidth, int targetY) {
        // Centred horizontally and placed fully above the top edge, e.g. screen width 176 and a
        // 40×20 image give x 68, y -20.
        super(img, (screenWidth - img.getWidth()) / 2, -img.getHeight());
        this.targetY = targetY;
    }

    public final void draw(Graphics g) {
        if (this.visible) {
            super.draw(g);
        }
    }

    public final void update() {
        if (this.visible) {
            this.shiftDown(1);
            if (this.getY() > this.targetY) {
                this.hide();
            }
        }
    }

    public final void show() {
        this.visible = true;
    }

    public final void hide() {
        this.visible = false;
        this.setY(-this.image.getHeight());
    }
}
