import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

/**
 * This screen will display information such as the author of the music which
 * the game is playing in the background.
 */
public final class CreditsScreen extends GameScreen2 {
	private final int count;
	private final TrackEntry[] entries;
	private final Sprite banner;
	private int currentIndex;
	private long startTime;

	public CreditsScreen() {
		final InputStream in = getClass().getResourceAsStream("/a");
		final LineReader reader = new LineReader(in);
		// The first line must be a plain decimal integer, or parseInt throws
		// NumberFormatException. A count of zero leaves start unable to pick, since nextInt(0)
		// throws.
		count = Integer.parseInt(reader.readLine());
		entries = new TrackEntry[count];
		for (int i = 0; i < count; i++) {
			final String title = reader.readLine();
			final String copyright = reader.readLine();
			entries[i] = new TrackEntry(title, copyright);
		}
		reader.close();
		final ResourceCache resources = ResourceCache.getInstance();
		final Image bannerImage = resources.getImage("/t", 5);
		// Right-aligns the banner, for example a 240 px screen and a 100 px image give x 140.
		final int x = screenWidth - bannerImage.getWidth();
		banner = new Sprite(bannerImage, x, 15);
	}

	public void start() {
		startTime = System.currentTimeMillis();
		final Random random = new Random();
		// Both fields are set before super.start starts the thread, so the new thread sees them.
		currentIndex = random.nextInt(count);
		super.start();
	}

	@Override
	public void run() {
		while (isRunning()) {
			frameTimer.getFps();
			final long timeInScreen = System.currentTimeMillis() - startTime;
			// The frame in progress is still drawn after stop; the loop exits on its next check.
			if (timeInScreen > 8000) {
				stop();
			}
			graphics.setColor(0x2C40);
			graphics.fillRect(0, 0, screenWidth, screenHeight);
			graphics.setColor(0x4C6F);
			graphics.fillRect(0, 22, screenWidth, 2);
			banner.draw(graphics);
			final String title = entries[currentIndex].getTitle();
			textRenderer.drawWrappedText(graphics, title, 10, 30,
					screenWidth - 10);
			final String copyright = entries[currentIndex].getCopyright();
			// the copyright line goes below the wrapped title
			final int y = 30 + 18 + textRenderer.measureHeight(title,
					screenWidth - 10);
			textRenderer.drawWrappedText(graphics, copyright, 10, y,
					screenWidth - 10);
			flushGraphics();
			LongFlight.link.sleep(20);
			frameTimer.waitForFrame();
		}
		LongFlight.link.setScreen(LongFlight.GAME);
	}

}
