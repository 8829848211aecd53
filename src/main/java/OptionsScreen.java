/*
 * Options overlay with two entries, drawn each frame over the background and the current game
 * scene. It follows the main menu's pattern: a centred title, back and done buttons at the bottom
 * corners, and entry sprites cut from one sheet, with the highlighted half drawn for
 * selectedIndex. Entry 0 returns to the game; entry 1 clears the game's quit state and goes to the
 * menu. The right soft key resets the selection to 0 and activates it, which always leads back to
 * the game. The static methods that take the screen let listener classes reach its private
 * members.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Screen with two entries, drawn over the current game scene.
 */
public final class OptionsScreen extends GameScreen2 {

	private final Sprite[] optionButtons;
	private final Sprite[] optionButtonsSelected;
	private final Sprite titleImage;
	private final Sprite backButton;
	private final Sprite doneButton;
	private final Image backgroundStrip;
	private int selectedIndex;

	public OptionsScreen() {
		selectedIndex = 0;
		final ResourceCache resources = ResourceCache.getInstance();
		final Image bannerImage = resources.getImage("/w", 5);
		final int x = (screenWidth - bannerImage.getWidth()) / 2;
		final int y = (screenHeight - bannerImage.getHeight()) / 2;
		titleImage = new Sprite(bannerImage, x, y);
		final Image doneButtonImage = resources.getImage("/h", 5);
		// Anchors the done button to the bottom-right corner.
		final int doneButtonX = screenWidth - doneButtonImage.getWidth();
		final int doneButtonY = screenHeight - doneButtonImage.getHeight();
		doneButton = new Sprite(doneButtonImage, doneButtonX, doneButtonY);
		doneButton.addListener(new OptionsDoneListener(this));
		final Image backButtonImage = resources.getImage("/g", 5);
		final int backX = 0;
		final int backY = screenHeight - backButtonImage.getHeight();
		backButton = new Sprite(backButtonImage, backX, backY);
		backButton.addListener(new OptionsBackListener(this));
		backgroundStrip = resources.getImage("/f", 5);
		final Image optionsImage = resources.getImage("/x", 5);
		optionButtons = new Sprite[2];
		optionButtonsSelected = new Sprite[2];
		for (int i = 0; i < 2; i++) {

			final Image image = Image.createImage(optionsImage, 0, i * 22, 102,
					22, 0);
			final int ox = (screenWidth - 102) / 2;
			// 34 px below the title's top with a 24 px step; the second entry sits at the title's
			// y plus 58.
			final int oy = titleImage.getY() + 34 + i * 24;
			optionButtons[i] = new Sprite(image, ox, oy);
			final Image selectedImage = Image.createImage(optionsImage, 102, i
					* 22, 102, 22, 0);
			optionButtonsSelected[i] = new Sprite(selectedImage, optionButtons[i]
					.getX(), optionButtons[i].getY());
		}
		// Only the normal sprites get listeners, and pointerPressed fires only those.
		optionButtons[0].addListener(new OptionsFirstListener(this));
		optionButtons[1].addListener(new OptionsSecondListener(this));
	}

	public void start() {
		setTextPosition(39, screenHeight - 9);
		super.start();
	}

	@Override
	public void run() {
		while (isRunning()) {
			frameTimer.getFps();
			background.update();
			background.render(graphics);
			// Drawing order matters: background, then game scene, then this screen's overlay on
			// top.
			GameScreen.instance.drawScene(graphics);
			titleImage.draw(graphics);
			for (int i = 0; i < 2; i++) {
				if (i == selectedIndex) {
					optionButtonsSelected[i].draw(graphics);
				} else {
					optionButtons[i].draw(graphics);
				}
			}
			for (int i = 0; i < screenWidth; i += 128) {
				graphics.drawImage(backgroundStrip, i, screenHeight - 18, 0);
			}
			backButton.draw(graphics);
			doneButton.draw(graphics);
			drawText();
			flushGraphics();
			LongFlight.link.sleep(20);
			frameTimer.waitForFrame();
		}
	}

	public void keyPressed(final int code) {
		switch (getGameAction(code)) {
		case Canvas.UP:
			selectedIndex--;
			if (selectedIndex < 0) {
				selectedIndex = 0;
			}
			break;
		case Canvas.DOWN:
			selectedIndex++;
			// Clamps the selection to 0..1.
			if (selectedIndex >= 2) {
				selectedIndex = 1;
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
			resetAndExit();
			break;
		default:
			break;
		}
	}

	public void pointerPressed(final int x, final int y) {
		super.pointerPressed(x, y);
		backButton.fireListeners();
		doneButton.fireListeners();
		optionButtons[0].fireListeners();
		optionButtons[1].fireListeners();
	}

	private void resetAndExit() {
		// Resetting to 0 sends the player back to the game, and the next visit starts on the first
		// entry.
		selectedIndex = 0;
		activateSelected();
	}

	private void activateSelected() {
		switch (selectedIndex) {
		case 0:
			LongFlight.link.setScreen(LongFlight.GAME);
			break;
		case 1:
			// The game's quit state is cleared before the screen switches to the menu.
			GameScreen.instance.clearQuit();
			LongFlight.link.setScreen(LongFlight.MENU);
			break;
		default:
			break;
		}
	}

	static Sprite getDoneButton(final OptionsScreen obj) {
		return obj.doneButton;
	}

	static void resetAndExitFor(final OptionsScreen obj) {
		obj.resetAndExit();
	}

	static Sprite getBackButton(final OptionsScreen obj) {
		return obj.backButton;
	}

	static void activateSelectedFor(final OptionsScreen obj) {
		obj.activateSelected();
	}

	static Sprite[] getOptionButtons(final OptionsScreen obj) {
		return obj.optionButtons;
	}

	/**
	 * No range check: a value other than 0 or 1 makes activateSelected do nothing.
	 */
	static int setSelectedIndex(final OptionsScreen obj, final int index) {
		return obj.selectedIndex = index;
	}

	static void refreshSelection(final OptionsScreen obj) {
		obj.activateSelected();
	}

}
