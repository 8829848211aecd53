/*
 * Places an image at a position and keeps a list of Pressable listeners. fireListeners asks each
 * listener, in the order added, whether it was hit and activates the ones that were, so one press
 * can trigger several actions.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base sprite class used as foundation of game sprites
 */
public class Sprite {
    protected final Image image;
    private int x;
    private int y;
    private Vector listeners;

    public Sprite(final Image image, final int x, final int y) {
        this.image = image;
        this.x = x;
        this.y = y;
        this.listeners = new Vector(1);
    }

    public void draw(final Graphics graphics) {
        // Anchor 0 places the image's top-left corner at (x, y).
        graphics.drawImage(this.image, this.x, this.y, 0);
    }

    public final void addListener(final Pressable l) {
        this.listeners.addElement(l);
    }

    public final void fireListeners() {
        for (int i = 0; i < this.listeners.size(); ++i) {
            final Pressable l = (Pressable)this.listeners.elementAt(i);
            if (l != null && l.isHit()) {
                l.activate();
            }
        }
    }

    public final Pressable getListener(final int n) {
        return (Pressable)this.listeners.elementAt(n);
    }

    /**
     * The slot is set to null rather than removed, so later listeners keep their indices for
     * getListener; fireListeners skips null slots.
     */
    public final void clearListener(final int n) {
        this.listeners.setElementAt(null, n);
    }

    public final boolean contains(final int x, final int y) {
        // Both edges count as inside: a 10-pixel-wide sprite at x 0 matches x from 0 to 10, eleven
        // columns.
        return x >= this.x && x <= this.x + this.image.getWidth() && y >= this.y && y <= this.y + this.image.getHeight();
    }

    /**
     * Moves the sprite vertically only; no setter for x exists here.
     */
    public final void shiftDown(final int dy) {
        this.y += dy;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final int getWidth() {
        return this.image.getWidth();
    }

    public final int getHeight() {
        return this.image.getHeight();
    }

    protected final void setY(final int y) {
        this.y = y;
    }
}
