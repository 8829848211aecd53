/*
 * Keeps up to 128 bullets in parallel arrays. Each frame it moves them, tests each against the
 * registered Hittable objects and draws the live ones. A slot's type picks both its image and its
 * direction.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BulletPool {

    public BulletPool(int screenWidth, int screenHeight) {
        this.screenHeight = screenHeight;
        // New arrays hold type 0, which is a live type, so clear must run before the first update
        // or spawn.
        bulletX = new int[128];
        bulletY = new int[128];
        bulletType = new int[128];
        ResourceCache mconsole = ResourceCache.getInstance();
        bulletImages = new Image[] {
            mconsole.getImage("/i", 5), mconsole.getImage("/j", 5)
        };
    }

    // a type of 666 marks an unused slot
    public void clear() {
        for (int i = 0; i < 128; i++)
            bulletType[i] = 666;
    }

    public void setListeners(Hittable listeners[]) {
        this.listeners = listeners;
    }

    public void update() {
        for(int i = 0; i < 128; i++)
            if (bulletType[i] != 666) {
                // A bullet skips any listener whose index equals its own type. The first listener
                // that contains it gets update and frees the slot.
                for(int j = 0; j < listeners.length; j++)
                    if(bulletType[i] != listeners[j].getIndex() && listeners[j].contains(bulletX[i],
                            bulletY[i])) {
                        listeners[j].update();
                        bulletType[i] = 666;
                        break;
                    }

                // Type 0 moves 5 px up each frame and type 1 moves 5 px down.
                bulletY[i] += ((bulletType[i] << 1) - 1) * 5;
                if (bulletY[i] < -10 || bulletY[i] > screenHeight)
                    bulletType[i] = 666;
            }
    }

    public void draw(Graphics graphics) {
        for (int i = 0; i < 128; i++)
            if (bulletType[i] != 666)
                graphics.drawImage(bulletImages[bulletType[i]], bulletX[i], bulletY[i], 0);
    }

    public void spawn(int type, int x, int y) {
        for (int i = 0; i < 128; i++)
            if (bulletType[i] == 666) {
                bulletType[i] = type;
                bulletX[i] = x;
                bulletY[i] = y;
                return;
            }
    }

    private final int screenHeight;
    private final int bulletX[];
    private final int bulletY[];
    private final int bulletType[];
    private final Image bulletImages[];
    private Hittable listeners[];
}
