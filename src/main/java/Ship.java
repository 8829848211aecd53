/*
 * Represents the player's ship, holding its position, velocity, energy and heat. It reads the
 * chosen ship type from record 1 on reset and takes every tuning value from ShipTypes by that
 * slot. GameScreen calls the move methods and fire from input and calls move once per frame.
 * BulletPool calls contains and update when a bullet reaches the ship, and the death that follows
 * stops the game screen and spawns an explosion.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

public final class Ship implements Hittable {

    public Ship(int screenWidth, int screenHeight, BulletPool bulletPool, HitListener explosions) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.bulletPool = bulletPool;
        this.explosions = explosions;
        flash = new FlashEffect(0xffffff, 2, screenWidth, screenHeight);
        tuning = ShipTypes.getInstance();
        flameImage = ResourceCache.getInstance().getImage("/gg", 5);
    }

    public final void reset() {
        alive = true;
        lastFireTime = System.currentTimeMillis();
        velocityY = 0;
        velocityX = 0;
        heat = 0;
        // The ship is 40 px square. This centres it horizontally and puts its top 80 px above the
        // bottom edge.
        x = (screenWidth - 40) / 2;
        y = screenHeight - 80;
        try {
            RecordStoreWrapper recordstore = new RecordStoreWrapper("longflight", true);
            try {
                ByteReader bytereader = recordstore.readRecord(1);
                // The first byte of record 1 is the ship type, and it indexes every tuning lookup.
                slot = bytereader.readByte();
            } finally {
                recordstore.store.closeRecordStore();
            }
        } catch (RecordStoreException recordstoreexception) {
            LongFlight.link.catchException(recordstoreexception);
        }
        energy = tuning.getEnergy(slot);
    }

    public final void draw(Graphics graphics) {
        if (alive)
            graphics.drawImage(tuning.getImage(slot), x, y, 0);
        // The flame is drawn whenever the ship is moving upward.
        if (velocityY < 0)
            graphics.drawImage(flameImage, x + 16, y + 36, 0);
        flash.paint(graphics);
    }



    public final void move() {
        // Heat cools by one per frame and stops at 0.
        heat -= heat > 0 ? 1 : 0;
        // Integer division truncates, so a velocity of 7 with a divisor of 2 moves the ship 3 px.
        x += velocityX / tuning.getSpeedDivisor(slot);
        y += velocityY / tuning.getSpeedDivisor(slot);
        x = x < 0 ? 0 : x > screenWidth - 40 ? screenWidth - 40 : x;
        // y stays between 18 and screenHeight - 62, which is the 40 px ship plus 22 px kept clear
        // at the bottom.
        y = y < 18 ? 18 : y > screenHeight - 40 - 22 ? screenHeight - 40 - 22 : y;
        // Velocity then decays one step toward zero per frame, so the ship coasts to a stop once
        // input ends.
        velocityX = velocityX >= 0 ? velocityX > 0 ? velocityX - 1 : 0 : velocityX + 1;
        velocityY = velocityY >= 0 ? velocityY > 0 ? velocityY - 1 : 0 : velocityY + 1;
    }

    public final boolean contains(int x, int y) {
        // The bounds are strict, so points on the edge miss. A dead ship is never hit.
        return alive && x > this.x && x < this.x + 40 && y > this.y && y < this.y + 40;
    }

    public final void update() {
        if(alive) {
            flash.start();
            // The ship survives at energy 0, and the next hit takes it to -1 and kills it. A
            // starting energy of 3 therefore survives three hits and dies on the fourth.
            if(--energy < 0) {
                alive = false;
                GameScreen.instance.stop();
                explosions.spawn(x, y);
            }
        }
    }

    public final int getIndex() {
        // This matches bullet type 0, the type that fire spawns, so BulletPool never tests the
        // ship's own bullets against it.
        return 0;
    }

    public final void moveLeft() {
        velocityX -= tuning.getAcceleration(slot);
        if(velocityX < -tuning.getMaxSpeed(slot))
            velocityX = -tuning.getMaxSpeed(slot);
    }

    public final void moveRight() {
        velocityX += tuning.getAcceleration(slot);
        if(velocityX > tuning.getMaxSpeed(slot))
            velocityX = tuning.getMaxSpeed(slot);
    }

    public final void moveUp() {
        velocityY -= tuning.getAcceleration(slot);
        if(velocityY < -tuning.getMaxSpeed(slot))
            velocityY = -tuning.getMaxSpeed(slot);
    }

    public final void moveDown() {
        velocityY += tuning.getAcceleration(slot);
        if(velocityY > tuning.getMaxSpeed(slot))
            velocityY = tuning.getMaxSpeed(slot);
    }

    public final void fire() {
        // Heat grows on every call while it is under 160, even when no shot leaves, so holding
        // fire keeps heating.
        heat += heat < 160 ? tuning.getHeatPerShot(slot) : 0;
        boolean flag = false;
        if(System.currentTimeMillis() - lastFireTime > tuning.getFireDelay(slot)) {
            lastFireTime = System.currentTimeMillis();
            flag = true;
        }
        // A shot needs both the delay to have passed and heat still under 160 after the increase.
        // Heat 150 plus 20 gives 170, so no shot fires, yet the timer above was still reset.
        flag = flag && heat < 160;
        if(flag) {
            // Two type-0 bullets leave at x + 4 and x + 30.
            bulletPool.spawn(0, x + 4, y);
            bulletPool.spawn(0, x + 30, y);
        }
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final int getEnergyWidth() {
        return energy << 2;
    }

    public final int getHeatWidth() {
        // Heat 90 gives 30 px, and any heat of 144 or more gives the 48 px cap.
        int i = heat / 3;
        return i <= 48 ? i : 48;
    }



    private final int screenWidth;
    private final int screenHeight;
    private final FlashEffect flash;
    private final BulletPool bulletPool;
    private final ShipTypes tuning;
    private final HitListener explosions;
    private final Image flameImage;
    private int x;
    private int y;
    private int slot;
    private int energy;
    private int velocityX;
    private int velocityY;
    private int heat;
    private long lastFireTime;
    private boolean alive;
}
