/*
 * Drops one of five images down the screen one pixel per update, after a random pause; draw and
 * update both do nothing until that pause has passed since lastMoveTime.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class FallingSprite {
	private final int screenWidth;
	private final int screenHeight;
	private final Random random;
	private final Image[] frames;
	private long lastMoveTime;
	private long moveDelay;
	private int x;
	private int y;
	private int frameIndex;

	public FallingSprite(final int width, final int height) {
		this.screenWidth = width;
		this.screenHeight = height;
		random = new Random();
		// Needs a width above 60, since Random.nextInt rejects a bound of zero or less.
		x = random.nextInt(width - 60);
		y = -100;
		frameIndex = random.nextInt(5);
		frames = new Image[5];
		final ResourceCache resources = ResourceCache.getInstance();
		frames[0] = resources.getImage("/hh", 5);
		frames[1] = resources.getImage("/ii", 5);
		frames[2] = resources.getImage("/jj", 5);
		frames[3] = resources.getImage("/kk", 5);
		frames[4] = resources.getImage("/ll", 5);
		// Pause before falling: 10000 to 34999 milliseconds.
		moveDelay = random.nextInt(25000) + 10000;
		lastMoveTime = System.currentTimeMillis();
	}

	public void draw(final Graphics graphics) {
		final long time = System.currentTimeMillis();
		if ((time - lastMoveTime) < moveDelay) {
			return;
		}
		graphics.drawImage(frames[frameIndex], x, y, 0);
	}

	public void update() {
		final long time = System.currentTimeMillis();
		if ((time - lastMoveTime) < moveDelay) {
			return;
		}
		// The test uses y before the increment, so the sprite resets only once it is already past
		// screenHeight, then waits a fresh pause.
		if (y++ > screenHeight) {
			final int oldValue = frameIndex;
			// Draws again until the new frame differs from the previous one.
			while (oldValue == frameIndex) {
				frameIndex = random.nextInt(5);
			}
			moveDelay = random.nextInt(25000) + 10000;
			lastMoveTime = System.currentTimeMillis();
			x = random.nextInt(screenWidth - 60);
			y = -frames[frameIndex].getHeight();
		}
	}
}
