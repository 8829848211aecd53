/*
 * Holds a fixed table of four plane types, indexed 0 to 3, giving each one a fire delay, hit
 * points, a speed and an image. The single instance is built on the first getInstance call, which
 * loads the images through ResourceCache. Every getter indexes the arrays directly, so an index
 * outside 0 to 3 throws ArrayIndexOutOfBoundsException.
 */
import javax.microedition.lcdui.Image;

public final class PlaneTypes {
    private static PlaneTypes instance;
    private final int[] fireDelays;
    private final int[] hitPoints;
    private final int[] speeds;
    private final Image[] images;

    public static PlaneTypes getInstance() {
        if (PlaneTypes.instance == null) {
            PlaneTypes.instance = new PlaneTypes();
        }
        return PlaneTypes.instance;
    }

    private PlaneTypes() {
        this.fireDelays = new int[4];
        this.hitPoints = new int[4];
        this.speeds = new int[4];
        this.images = new Image[4];
        final ResourceCache resCache = ResourceCache.getInstance();
        // Types 0 and 2 share hit points and speed and differ only in fire delay and image; type 3
        // pairs the highest hit points with the shortest delay, 1500.
        this.fireDelays[0] = 2000;
        this.hitPoints[0] = 3;
        this.speeds[0] = 2;
        this.images[0] = resCache.getImage("/bb", 5);
        // Keeps only the 40x40 top-left region and applies transform 1, which the MIDP Sprite
        // constants name TRANS_MIRROR_ROT180, turning it upside down; the other three types repeat
        // this step.
        this.images[0] = Image.createImage(this.images[0], 0, 0, 40, 40, 1);
        this.fireDelays[1] = 3000;
        this.hitPoints[1] = 6;
        this.speeds[1] = 1;
        this.images[1] = resCache.getImage("/cc", 5);
        this.images[1] = Image.createImage(this.images[1], 0, 0, 40, 40, 1);
        this.fireDelays[2] = 3000;
        this.hitPoints[2] = 3;
        this.speeds[2] = 2;
        this.images[2] = resCache.getImage("/dd", 5);
        this.images[2] = Image.createImage(this.images[2], 0, 0, 40, 40, 1);
        this.fireDelays[3] = 1500;
        this.hitPoints[3] = 6;
        this.speeds[3] = 1;
        this.images[3] = resCache.getImage("/ee", 5);
        this.images[3] = Image.createImage(this.images[3], 0, 0, 40, 40, 1);
    }

    public final int getFireDelay(final int n) {
        return this.fireDelays[n];
    }

    public final int getHitPoints(final int n) {
        return this.hitPoints[n];
    }

    public final int getSpeed(final int n) {
        return this.speeds[n];
    }

    public final Image getImage(final int n) {
        return this.images[n];
    }
}
