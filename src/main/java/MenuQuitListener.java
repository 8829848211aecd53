/**
 * A hit is a press inside the quit button rectangle; activating calls MainMenuScreen.quitGame for
 * this screen.
 */
final class MenuQuitListener implements Pressable {
	private final MainMenuScreen screen;

	MenuQuitListener(final MainMenuScreen obj) {
		this.screen = obj;
	}

	public boolean isHit() {
		return MainMenuScreen.getQuitButton(screen).contains(
				screen.getPressX(), screen.getPressY());
	}

	public void activate() {
		MainMenuScreen.quitGame(screen);
	}
}
