import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

public final class Ship implements Hittable {

    public Ship(int i, int j, BulletPool bulletpool, HitListener hitlistener) {
        screenWidth = i;
        screenHeight = j;
        bulletPool = bulletpool;
        spawner = hitlistener;
        hud = new FlashEffect(0xffffff, 2, i, j);
        tuning = ShipTypes.getInstance();
        shipImage = ResourceCache.getInstance().getImage("/gg", 5);
    }

    public final void reset() {
        alive = true;
        lastFireTime = System.currentTimeMillis();
        velocityY = 0;
        velocityX = 0;
        cooldown = 0;
        x = (screenWidth - 40) / 2;
        y = screenHeight - 80;
        try {
            RecordStoreWrapper recordstore = new RecordStoreWrapper("longflight", true);
            try {
                ByteReader bytereader = recordstore.readRecord(1);
                slot = bytereader.readByte();
            } finally {
                recordstore.store.closeRecordStore();
            }
        } catch (RecordStoreException recordstoreexception) {
            LongFlight.link.catchException(recordstoreexception);
        }
        lifeFrames = tuning.getSpeed(slot);
    }

    public final void draw(Graphics graphics) {
        if (alive)
            graphics.drawImage(tuning.getImage(slot), x, y, 0);
        if (velocityY < 0)
            graphics.drawImage(shipImage, x + 16, y + 36, 0);
        hud.paint(graphics);
    }



    public final void update2() {
        cooldown -= cooldown > 0 ? 1 : 0;
        x += velocityX / tuning.getLength(slot);
        y += velocityY / tuning.getLength(slot);
        x = x < 0 ? 0 : x > screenWidth - 40 ? screenWidth - 40 : x;
        y = y < 18 ? 18 : y > screenHeight - 40 - 22 ? screenHeight - 40 - 22 : y;
        velocityX = velocityX >= 0 ? velocityX > 0 ? velocityX - 1 : 0 : velocityX + 1;
        velocityY = velocityY >= 0 ? velocityY > 0 ? velocityY - 1 : 0 : velocityY + 1;
    }

    public final boolean contains(int x, int y) {
        return alive && x > this.x && x < this.x + 40 && y > this.y && y < this.y + 40;
    }

    public final void update() {
        if(alive) {
            hud.start();
            if(--lifeFrames < 0) {
                alive = false;
                GameScreen.instance.stop();
                spawner.spawn(x, y);
            }
        }
    }

    public final int getIndex() {
        return 0;
    }

    public final void moveLeft() {
        velocityX -= tuning.getCount(slot);
        if(velocityX < -tuning.getDamage(slot))
            velocityX = -tuning.getDamage(slot);
    }

    public final void moveRight() {
        velocityX += tuning.getCount(slot);
        if(velocityX > tuning.getDamage(slot))
            velocityX = tuning.getDamage(slot);
    }

    public final void moveUp() {
        velocityY -= tuning.getCount(slot);
        if(velocityY < -tuning.getDamage(slot))
            velocityY = -tuning.getDamage(slot);
    }

    public final void moveDown() {
        velocityY += tuning.getCount(slot);
        if(velocityY > tuning.getDamage(slot))
            velocityY = tuning.getDamage(slot);
    }

    public final void fire() {
        cooldown += cooldown < 160 ? tuning.getHealth(slot) : 0;
        boolean flag = false;
        if(System.currentTimeMillis() - lastFireTime > tuning.getPoints(slot)) {
            lastFireTime = System.currentTimeMillis();
            flag = true;
        }
        flag = flag && cooldown < 160;
        if(flag) {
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
        return lifeFrames << 2;
    }

    public final int getHeatWidth() {
        int i = cooldown / 3;
        return i <= 48 ? i : 48;
    }



    private final int screenWidth;
    private final int screenHeight;
    private final FlashEffect hud;
    private final BulletPool bulletPool;
    private final ShipTypes tuning;
    private final HitListener spawner;
    private final Image shipImage;
    private int x;
    private int y;
    private int slot;
    private int lifeFrames;
    private int velocityX;
    private int velocityY;
    private int cooldown;
    private long lastFireTime;
    private boolean alive;
}
