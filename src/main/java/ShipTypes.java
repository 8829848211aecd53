/*
 * Holds a fixed table of four ship types, indexed 0 to 3, with parallel arrays for energy, speed
 * divisor, acceleration, maximum speed, fire delay, heat per shot and image, all filled in the
 * constructor. getInstance builds one shared instance on its first call. The images load through
 * ResourceCache from the same resources PlaneTypes uses, but here whole, with no crop or
 * transform. Each getter reads its array directly, so an index outside 0 to 3 throws
 * ArrayIndexOutOfBoundsException.
 */
import javax.microedition.lcdui.Image;

public final class ShipTypes {
    private static ShipTypes instance;
    private final int[] energies;
    private final int[] speedDivisors;
    private final int[] accelerations;
    private final int[] maxSpeeds;
    private final int[] fireDelays;
    private final int[] heatPerShot;
    private final Image[] images;

    public static ShipTypes getInstance() {
        if (ShipTypes.instance == null) {
            ShipTypes.instance = new ShipTypes();
        }
        return ShipTypes.instance;
    }

    public ShipTypes() {
        this.energies = new int[4];
        this.speedDivisors = new int[4];
        this.accelerations = new int[4];
        this.maxSpeeds = new int[4];
        this.fireDelays = new int[4];
        this.heatPerShot = new int[4];
        this.images = new Image[4];
        final ResourceCache resourceCache = ResourceCache.getInstance();
        // All four types use 4 heat per shot. Type 3 is the only one with a speed divisor and
        // acceleration of 4 and has the largest maximum speed, 24. Type 1 has the most energy, 10,
        // and the slowest fire delay, 300.
        this.energies[0] = 3;
        this.speedDivisors[0] = 2;
        this.accelerations[0] = 2;
        this.maxSpeeds[0] = 6;
        this.fireDelays[0] = 250;
        this.heatPerShot[0] = 4;
        this.images[0] = resourceCache.getImage("/bb", 5);
        this.energies[1] = 10;
        this.speedDivisors[1] = 2;
        this.accelerations[1] = 2;
        this.maxSpeeds[1] = 4;
        this.fireDelays[1] = 300;
        this.heatPerShot[1] = 4;
        this.images[1] = resourceCache.getImage("/cc", 5);
        this.energies[2] = 5;
        this.speedDivisors[2] = 2;
        this.accelerations[2] = 2;
        this.maxSpeeds[2] = 8;
        this.fireDelays[2] = 200;
        this.heatPerShot[2] = 4;
        this.images[2] = resourceCache.getImage("/dd", 5);
        this.energies[3] = 6;
        this.speedDivisors[3] = 4;
        this.accelerations[3] = 4;
        this.maxSpeeds[3] = 24;
        this.fireDelays[3] = 200;
        this.heatPerShot[3] = 4;
        this.images[3] = resourceCache.getImage("/ee", 5);
    }

    public final int getEnergy(final int n) {
        return this.energies[n];
    }

    public final int getSpeedDivisor(final int n) {
        return this.speedDivisors[n];
    }

    public final int getAcceleration(final int n) {
        return this.accelerations[n];
    }

    public final int getMaxSpeed(final int n) {
        return this.maxSpeeds[n];
    }

    public final int getFireDelay(final int n) {
        return this.fireDelays[n];
    }

    public final int getHeatPerShot(final int n) {
        return this.heatPerShot[n];
    }

    /**
     * PlayScreen draws these images as its selection icons.
     */
    public final Image getImage(final int n) {
        return this.images[n];
    }
}
