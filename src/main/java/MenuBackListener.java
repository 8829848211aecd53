/**
 * A hit is a press inside the main menu's back button; activating calls
 * MainMenuScreen.activateSelectedItem on that screen.
 */
final class MenuBackListener implements Pressable {
	private final MainMenuScreen screen;

	MenuBackListener(final MainMenuScreen obj) {
		this.screen = obj;
	}

	public boolean isHit() {
		return MainMenuScreen.getBackButton(screen).contains(
				screen.getPressX(), screen.getPressY());
	}

	public void activate() {
		MainMenuScreen.activateSelectedItem(screen);
	}
}
