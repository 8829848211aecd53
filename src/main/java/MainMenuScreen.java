/*
 * Main menu with three entries, chosen with up, down and fire keys or by touch. The constructor
 * centres a banner, puts a back button at bottom left and a quit button at bottom right, and cuts
 * each entry's normal and highlighted sprite out of one sheet. run draws the highlighted sprite
 * for selectedIndex and the normal sprite for the rest. Pointer presses fire the listeners of the
 * buttons and entries, and releases fire the banner's listener. The static methods that take the
 * screen as an argument let the listener classes reach private state.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * The main menu screen with three entries that can be chosen by keys or by
 * pointer.
 */
public final class MainMenuScreen extends GameScreen2 {

	private final Sprite[] menuButtons;
	private final Sprite[] menuButtonsSelected;
	private final Sprite bannerButton;
	private final Sprite backButton;
	private final Sprite quitButton;
	private final Image backgroundStrip;
	private int selectedIndex;

	public MainMenuScreen() {
		selectedIndex = 0;
		final ResourceCache resources = ResourceCache.getInstance();
		final Image bannerImage = resources.getImage("/u", 5);
		// Centres the banner, for example a 240 px screen and a 180 px image give x 30.
		final int x = (screenWidth - bannerImage.getWidth()) / 2;
		final int y = (screenHeight - bannerImage.getHeight()) / 2;
		bannerButton = new Sprite(bannerImage, x, y);
		bannerButton.addListener(new MenuSwipeListener(this));
		final Image backButtonImage = resources.getImage("/g", 5);
		final int backX = 0;
		final int backY = screenHeight - backButtonImage.getHeight();
		backButton = new Sprite(backButtonImage, backX, backY);
		backButton.addListener(new MenuBackListener(this));
		final Image quitButtonImage = resources.getImage("/h", 5);
		final int quitX = screenWidth - quitButtonImage.getWidth();
		final int quitY = screenHeight - quitButtonImage.getHeight();
		quitButton = new Sprite(quitButtonImage, quitX, quitY);
		quitButton.addListener(new MenuQuitListener(this));
		backgroundStrip = resources.getImage("/f", 5);
		final Image menuButtonsImage = resources.getImage("/v", 5);
		menuButtons = new Sprite[3];
		menuButtonsSelected = new Sprite[3];
		for (int i = 0; i < 3; i++) {
			// Normal sprites come from the left half of the sheet, 102 by 22 pixels, with row i
			// starting at y i*22; for i = 2 that is y 44 to 66.
			final Image image = Image.createImage(menuButtonsImage, 0, i * 22,
					102, 22, 0);
			final int mx = (screenWidth - 102) / 2;
			// Entries start 34 px below the banner's top with a 24 px step, which leaves a 2 px
			// gap between the 22 px sprites.
			final int my = bannerButton.getY() + 34 + i * 24;
			menuButtons[i] = new Sprite(image, mx, my);
			// Highlighted sprites come from the same row, starting at x 102, so the sheet must be
			// at least 204 by 66.
			final Image selectedImage = Image.createImage(menuButtonsImage,
					102, i * 22, 102, 22, 0);
			menuButtonsSelected[i] = new Sprite(selectedImage,
					menuButtons[i].getX(), menuButtons[i].getY());
		}
		menuButtons[0].addListener(new MenuPlayListener(this));
		// The highlighted sprite gets the same listener instance as the normal one, so both
		// trigger the same action.
		menuButtonsSelected[0].addListener(menuButtons[0].getListener(0));
		menuButtons[1].addListener(new MenuOptionsListener(this));
		menuButtonsSelected[1].addListener(menuButtons[1].getListener(0));
		menuButtons[2].addListener(new MenuHelpListener(this));
		menuButtonsSelected[2].addListener(menuButtons[2].getListener(0));
	}

	public void start() {
		final int previous = LongFlight.link.getPreviousScreenID();
		// The score is saved only when arriving from the crash or pause screen.
		if (previous == LongFlight.CRASH || previous == LongFlight.PAUSE) {
			GameScreen.instance.saveScore();
		}
		setTextPosition(39, screenHeight - 9);
		super.start();
	}

	@Override
	public void run() {
		while (isRunning()) {
			frameTimer.getFps();
			background.update();
			background.render(graphics);
			bannerButton.draw(graphics);
			for (int i = 0; i < 3; i++) {
				if (i == selectedIndex) {
					menuButtonsSelected[i].draw(graphics);
				} else {
					menuButtons[i].draw(graphics);
				}
			}
			// Tiles the strip every 128 px, so a 240 px width draws it at x 0 and 128.
			for (int i = 0; i < screenWidth; i += 128) {
				graphics.drawImage(backgroundStrip, i, screenHeight - 18, 0);
			}
			backButton.draw(graphics);
			quitButton.draw(graphics);
			drawText();
			flushGraphics();
			LongFlight.link.sleep(20);
			frameTimer.waitForFrame();
		}
	}

	public void keyPressed(final int code) {
		// Both switches run for each key, so a code can act through its game action and again as a
		// soft key.
		switch (getGameAction(code)) {
		case Canvas.UP:
			selectedIndex--;
			if (selectedIndex < 0) {
				selectedIndex = 0;
			}
			break;
		case Canvas.DOWN:
			selectedIndex++;
			// Selection clamps to 0..2 and does not wrap around.
			if (selectedIndex >= 3) {
				selectedIndex = 2;
			}
			break;
		case Canvas.FIRE:
			activateSelected();
			break;
		default:
			break;
		}
		switch (code) {
		case -6: // left soft key
			activateSelected();
			break;
		case -7: // right soft key
			LongFlight.link.destroyApp(true);
			break;
		default:
			break;
		}
	}

	public void keyReleased(final int code) {
		switch (code) {
		case Canvas.KEY_NUM0:
			background.start();
			break;
		default:
			break;
		}
	}

	public void pointerReleased(final int x, final int y) {
		super.pointerReleased(x, y);
		// The release point is stored before the banner listener runs.
		bannerButton.fireListeners();
	}

	public void pointerPressed(final int x, final int y) {
		// The press is stored first, so listeners that read the press point through this screen
		// get the current one.
		super.pointerPressed(x, y);
		quitButton.fireListeners();
		backButton.fireListeners();
		menuButtons[0].fireListeners();
		menuButtons[1].fireListeners();
		menuButtons[2].fireListeners();
	}

	private void activateSelected() {
		switch (selectedIndex) {
		case 0:
			LongFlight.link.setScreen(LongFlight.SELECT_SHIP);
			break;
		case 1:
			LongFlight.link.setScreen(LongFlight.HIGH_SCORE);
			break;
		case 2:
			LongFlight.link.setScreen(LongFlight.ABOUT);
			break;
		default:
			break;
		}
	}

	static Sprite getBanner(final MainMenuScreen obj) {
		return obj.bannerButton;
	}

	static Sprite getBackButton(final MainMenuScreen obj) {
		return obj.backButton;
	}

	static void activateSelectedItem(final MainMenuScreen obj) {
		obj.activateSelected();
	}

	static Sprite getQuitButton(final MainMenuScreen obj) {
		return obj.quitButton;
	}

	static void quitGame(final MainMenuScreen obj) {
		LongFlight.link.destroyApp(true);
	}

	static Sprite[] getMenuButtons(final MainMenuScreen obj) {
		return obj.menuButtons;
	}

	/**
	 * No range check: an index outside 0..2 highlights nothing, and activateSelected then does
	 * nothing.
	 */
	static int setSelectedIndex(final MainMenuScreen obj, final int index) {
		return obj.selectedIndex = index;
	}

	static void refreshSelection(final MainMenuScreen obj) {
		obj.activateSelected();
	}

}
