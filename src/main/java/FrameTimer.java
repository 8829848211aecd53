/**
 * Lazily created shared timer: getFps measures the gap since its last call and resets the mark;
 * waitForFrame spins until 30 ms have passed since it.
 */
public final class FrameTimer {
    private static FrameTimer instance;
    private long lastTime;
    private long frameDuration;

    public static FrameTimer getInstance() {
        if (instance == null) {
            instance = new FrameTimer();
        }
        return instance;
    }

    private FrameTimer() {
        this.lastTime = System.currentTimeMillis();
        this.frameDuration = 1L;
    }

    public final long getFps() {
        long elapsed = System.currentTimeMillis() - this.lastTime;
        // Zero elapsed keeps the old duration so the division never hits zero; 40 ms gives 25.
        if (elapsed != 0L) {
            this.frameDuration = elapsed;
        }
        this.lastTime = System.currentTimeMillis();
        return 1000L / this.frameDuration;
    }

    public final void waitForFrame() {
        for (long elapsed = System.currentTimeMillis() - this.lastTime; elapsed < 30L; elapsed = System.currentTimeMillis() - this.lastTime) {
        }
    }
}
