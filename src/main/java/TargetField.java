/*
 * Manages up to 28 enemy planes in parallel arrays, where states holds a plane type 0–3 from
 * PlaneTypes or 666 for a free slot. A Timer running TargetSpawnTask fills free slots. move steers
 * each plane and fires through the bullet pool, and paint draws the planes. A hit arrives as
 * contains, which records the struck slot, followed by update, which removes one hit point; on
 * destruction update adds to the score, frees the slot and tells the hit listener. reset must run
 * before the first move or paint.
 */
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;

public final class TargetField implements Hittable {
    private final int screenWidth;
    private final int screenHeight;
    private final Ship player;
    private final HitListener hitListener;
    private final PlaneTypes targetTypes;
    private final BulletPool bullets;
    private final Random random;
    /**
     * Created by startSpawning. Its task runs on the Timer's thread and writes the same arrays
     * that move and paint read.
     */
    private Timer spawnTimer;
    private final int[] targetX;
    private final int[] targetY;
    private final int[] states;
    private final int[] hitsLeft;
    /**
     * Time of each slot's spawn or last volley, which is the base for its fire cooldown.
     */
    private final long[] spawnTimes;
    private int totalScore;
    private int hitCount;
    /**
     * Slot found by the last successful contains call, and consumed by update.
     */
    private int lastHit;

    public TargetField(int screenWidth, int screenHeight, BulletPool bullets, HitListener hitListener, Ship player) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.bullets = bullets;
        this.hitListener = hitListener;
        this.player = player;
        this.targetTypes = PlaneTypes.getInstance();
        this.random = new Random();
        this.targetX = new int[28];
        this.targetY = new int[28];
        this.states = new int[28];
        this.hitsLeft = new int[28];
        this.spawnTimes = new long[28];
    }

    public final void reset() {
        // 666 marks a free slot
        for (int i = 0; i < 28; ++i) {
            // Without this, the zeroed arrays would read as 28 active type-0 planes at (0, 0).
            this.states[i] = 666;
        }
        this.totalScore = 0;
        this.hitCount = 0;
    }

    public final void move() {
        for (int i = 0; i < 28; ++i) {
            if (this.states[i] == 666) continue;
            switch (this.states[i]) {
                // Type 0 falls at its speed. While at or above the player's y, it fires and drifts
                // toward the player's x at half speed; integer division means a speed of 1 gives
                // no drift.
                case 0: {
                    this.targetY[i] += this.targetTypes.getSpeed(this.states[i]);
                    if (this.targetY[i] > this.screenHeight) {
                        this.states[i] = 666;
                    }
                    if (this.targetY[i] <= this.player.getY()) {
                        this.fireBullets(i);
                        if (this.targetX[i] > this.player.getX()) {
                            this.targetX[i] -= this.targetTypes.getSpeed(this.states[i]) / 2;
                        }
                        if (this.targetX[i] < this.player.getX()) {
                            this.targetX[i] += this.targetTypes.getSpeed(this.states[i]) / 2;
                        }
                    }
                    break;
                }
                // Type 1 falls straight and fires only while at or above the player.
                case 1: {
                    this.targetY[i] += this.targetTypes.getSpeed(this.states[i]);
                    if (this.targetY[i] > this.screenHeight) {
                        this.states[i] = 666;
                    }
                    if (this.targetY[i] <= this.player.getY()) {
                        this.fireBullets(i);
                    }
                    break;
                }
                // Type 2 descends to the top third of the screen and hovers there, always firing
                // and tracking at half speed. move never frees it, so it leaves only by being
                // destroyed.
                case 2: {
                    if (this.targetY[i] < this.screenHeight / 3) {
                        this.targetY[i] += this.targetTypes.getSpeed(this.states[i]);
                    }
                    this.fireBullets(i);
                    if (this.targetX[i] > this.player.getX()) {
                        this.targetX[i] -= this.targetTypes.getSpeed(this.states[i]) / 2;
                    }
                    if (this.targetX[i] < this.player.getX()) {
                        this.targetX[i] += this.targetTypes.getSpeed(this.states[i]) / 2;
                    }
                    break;
                }
                // Type 3 tracks the player at full speed while above it, but fires only within 80
                // px horizontally.
                case 3: {
                    this.targetY[i] += this.targetTypes.getSpeed(this.states[i]);
                    if (this.targetY[i] > this.screenHeight) {
                        this.states[i] = 666;
                    }
                    if (this.targetY[i] <= this.player.getY()) {
                        if (this.targetX[i] > this.player.getX()) {
                            this.targetX[i] -= this.targetTypes.getSpeed(this.states[i]);
                        }
                        if (this.targetX[i] < this.player.getX()) {
                            this.targetX[i] += this.targetTypes.getSpeed(this.states[i]);
                        }
                        int dx = Math.abs(this.targetX[i] - this.player.getX());
                        if (dx < 80) {
                            this.fireBullets(i);
                        }
                    }
                }
            }
        }
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < 28; ++i) {
            if (this.states[i] == 666) continue;
            g.drawImage(this.targetTypes.getImage(this.states[i]), this.targetX[i], this.targetY[i], 0);
        }
    }

    public final boolean contains(int x, int y) {
        for (int i = 0; i < 28; ++i) {
            // The 40 × 40 box excludes its edges, and the lowest-numbered matching slot wins when
            // planes overlap.
            if (this.states[i] == 666 || x <= this.targetX[i] || x >= this.targetX[i] + 40 || y <= this.targetY[i] || y >= this.targetY[i] + 40) continue;
            this.lastHit = i;
            return true;
        }
        return false;
    }

    public final void update() {
        // Acts on the slot recorded by the preceding contains call, so contains must be called
        // first.
        --this.hitsLeft[this.lastHit];
        if (this.hitsLeft[this.lastHit] <= 0) {
            ++this.hitCount;
            // Shift binds after addition, so a kill scores 2 × type + 1: type 0 gives 1 and type 3
            // gives 7.
            this.totalScore += (this.states[this.lastHit] + 1 << 1) - 1;
            this.states[this.lastHit] = 666;
            this.hitListener.spawn(this.targetX[this.lastHit], this.targetY[this.lastHit]);
        }
    }

    public final int getIndex() {
        return 1;
    }

    public final void startSpawning() {
        this.spawnTimer = new Timer();
        // The first spawn attempt comes after 2.5 s, then one every 2.5 s.
        this.spawnTimer.schedule(new TargetSpawnTask(this), 2500L, 2500L);
    }

    public final void stopSpawning() {
        // Needs an earlier startSpawning, since spawnTimer is set only there.
        this.spawnTimer.cancel();
    }

    public final int getScore() {
        return this.totalScore;
    }

    private void fireBullets(int slot) {
        // The cooldown counts from spawn, so a new plane waits one full fire delay before its
        // first volley. Each volley is two bullets, 4 and 30 px from the plane's left edge and 38
        // px down.
        if (System.currentTimeMillis() - this.spawnTimes[slot] > this.targetTypes.getFireDelay(this.states[slot])) {
            this.bullets.spawn(1, this.targetX[slot] + 4, this.targetY[slot] + 38);
            this.bullets.spawn(1, this.targetX[slot] + 30, this.targetY[slot] + 38);
            this.spawnTimes[slot] = System.currentTimeMillis();
        }
    }

    static int[] getStates(TargetField field) {
        return field.states;
    }

    static int getHitCount(TargetField field) {
        return field.hitCount;
    }

    static Random getRandom(TargetField field) {
        return field.random;
    }

    static int[] getHitsLeft(TargetField field) {
        return field.hitsLeft;
    }

    static PlaneTypes getTargetTypes(TargetField field) {
        return field.targetTypes;
    }

    static long[] getSpawnTimes(TargetField field) {
        return field.spawnTimes;
    }

    static int[] getTargetX(TargetField field) {
        return field.targetX;
    }

    static int getScreenWidth(TargetField field) {
        return field.screenWidth;
    }

    static int[] getTargetY(TargetField field) {
        return field.targetY;
    }
}
