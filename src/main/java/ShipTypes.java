import javax.microedition.lcdui.Image;

public final class ShipTypes {
    private static ShipTypes instance;
    private final int[] speeds;
    private final int[] lengths;
    private final int[] counts;
    private final int[] damages;
    private final int[] points;
    private final int[] health;
    private final Image[] images;

    public static ShipTypes getInstance() {
        if (ShipTypes.instance == null) {
            ShipTypes.instance = new ShipTypes();
        }
        return ShipTypes.instance;
    }

    public ShipTypes() {
        this.speeds = new int[4];
        this.lengths = new int[4];
        this.counts = new int[4];
        this.damages = new int[4];
        this.points = new int[4];
        this.health = new int[4];
        this.images = new Image[4];
        final ResourceCache resourceCache = ResourceCache.getInstance();
        this.speeds[0] = 3;
        this.lengths[0] = 2;
        this.counts[0] = 2;
        this.damages[0] = 6;
        this.points[0] = 250;
        this.health[0] = 4;
        this.images[0] = resourceCache.getImage("/bb", 5);
        this.speeds[1] = 10;
        this.lengths[1] = 2;
        this.counts[1] = 2;
        this.damages[1] = 4;
        this.points[1] = 300;
        this.health[1] = 4;
        this.images[1] = resourceCache.getImage("/cc", 5);
        this.speeds[2] = 5;
        this.lengths[2] = 2;
        this.counts[2] = 2;
        this.damages[2] = 8;
        this.points[2] = 200;
        this.health[2] = 4;
        this.images[2] = resourceCache.getImage("/dd", 5);
        this.speeds[3] = 6;
        this.lengths[3] = 4;
        this.counts[3] = 4;
        this.damages[3] = 24;
        this.points[3] = 200;
        this.health[3] = 4;
        this.images[3] = resourceCache.getImage("/ee", 5);
    }

    public final int getSpeed(final int n) {
        return this.speeds[n];
    }

    public final int getLength(final int n) {
        return this.lengths[n];
    }

    public final int getCount(final int n) {
        return this.counts[n];
    }

    public final int getDamage(final int n) {
        return this.damages[n];
    }

    public final int getPoints(final int n) {
        return this.points[n];
    }

    public final int getHealth(final int n) {
        return this.health[n];
    }

    public final Image getImage(final int n) {
        return this.images[n];
    }
}
