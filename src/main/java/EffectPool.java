/*
 * Keeps five reusable animations that share one image, each with its own screen position. spawn,
 * the HitListener callback, restarts the first idle animation at the given point. updateAll and
 * paint advance and draw all five every frame, whatever their state.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class EffectPool implements HitListener {
    /**
     * Parallel with xs and ys: slot i draws at (xs[i], ys[i]).
     */
    private final Animation[] effects = new Animation[5];
    private final int[] xs = new int[5];
    private final int[] ys = new int[5];

    public static EffectPool create(String name, int screenWidth, int screenHeight) {
        Image img = ResourceCache.getInstance().getImage(name, 5);
        return new EffectPool(img, screenWidth, screenHeight);
    }

    private EffectPool(Image img, int screenWidth, int screenHeight) {
        int poolSize = 5;
        for (int i = 0; i < poolSize; i++) {
            this.effects[i] = Animation.create(img, 40, 80);
        }
    }

    public final void resetAll() {
        for (int i = 0; i < this.effects.length; i++) {
            this.effects[i].reset();
        }
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < this.effects.length; i++) {
            this.effects[i].draw(g, this.xs[i], this.ys[i]);
        }
    }

    /**
     * When all five are still running, the new effect is dropped rather than replacing one.
     */
    public final void spawn(int x, int y) {
        for (int i = 0; i < this.effects.length; i++) {
            if (!this.effects[i].isRunning()) {
                this.effects[i].reset();
                this.xs[i] = x;
                this.ys[i] = y;
                return;
            }
        }
    }

    public final void updateAll() {
        for (int i = 0; i < this.effects.length; i++) {
            this.effects[i].advance();
        }
    }
}
