/*
 * Fills an area with copies of one image and moves the whole grid down one pixel on each advance,
 * jumping back up once the offset passes zero. Call draw after advance each frame to show the
 * motion.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Tiles an image over an area and scrolls it down
 */
final class ScrollingBackground
{
        private final Image image;
        private final int areaWidth;
        private final int areaHeight;
        private final int imageWidth;
        private final int imageHeight;
        private int offset;

        public ScrollingBackground(final String resourceName, final int scaleAreaWidth, final int scaleAreaHeight) {
            this(ResourceCache.getInstance().getImage(resourceName, 5), scaleAreaWidth, scaleAreaHeight);
        }

        private ScrollingBackground(final Image image, final int areaWidth, final int areaHeight) {
            this.image = image;
            this.areaWidth = areaWidth;
            this.areaHeight = areaHeight;
            this.imageWidth = image.getWidth();
            this.imageHeight = image.getHeight();
            // The first row starts 128 pixels above the area.
            this.offset = -128;
        }

        public final void draw(final Graphics graphics) {
            for (int x = 0; x < this.areaWidth; x += this.imageWidth) {
                // Each column starts at the offset, so its first copy can sit partly above the
                // area, and copies repeat until they pass the bottom edge.
                for (int y = this.offset; y < this.areaHeight; y += this.imageHeight) {
                    graphics.drawImage(this.image, x, y, 0);
                }
            }
        }

        public final void advance() {
            // Post-increment compares the old value: at 0 the offset becomes 1, and on the next
            // call 1 > 0 resets it to -128, so drawn offsets run from -128 to 1.
            if (this.offset++ > 0) {
                this.offset = -128;
            }
        }
    }
