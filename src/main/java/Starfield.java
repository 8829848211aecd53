/*
 * Draws a field of one-pixel gray stars that drift down the screen. The constructor scatters the
 * stars at random with random brightness, update moves each star, and draw paints each one in its
 * stored color.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

final class Starfield
{
        private final int height;
        private final int count;
        private final int[] xs;
        private final int[] ys;
        private final int[] colors;

        public Starfield(final int width, final int height) {
            this.height = height;
            final Random random = new Random();
            // One star for every three pixels of width plus height: 240 by 320 gives 186.
            this.count = (width + height) / 3;
            this.xs = new int[this.count];
            this.ys = new int[this.count];
            this.colors = new int[this.count];
            for (int i = 0; i < this.count; ++i) {
                this.xs[i] = random.nextInt(width);
                this.ys[i] = random.nextInt(height);
                final int rand = random.nextInt(256);
                // All three color channels get the same value, so every star is a shade of gray.
                this.colors[i] = (rand << 16 | rand << 8 | rand);
            }
        }

        public final void draw(final Graphics graphics) {
            for (int i = 0; i < this.count; ++i) {
                graphics.setColor(this.colors[i]);
                graphics.fillRect(this.xs[i], this.ys[i], 1, 1);
            }
        }

        public final void update() {
            // brighter stars fall faster
            for (int i = 0; i < this.count; ++i) {
                // The step is the blue byte divided by 50, which gives 0 to 5 pixels, so stars
                // below 50 never move; a star goes back to the top only once y passes height, and
                // keeps its x.
                if ((this.ys[i] += (this.colors[i] & 0xFF) / 50) > this.height) {
                    this.ys[i] = 0;
                }
            }
        }
    }
