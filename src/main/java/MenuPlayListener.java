/**
 * A hit is a press inside the first menu button (index 0); activating selects it and refreshes the
 * selection.
 */
final class MenuPlayListener implements Pressable {
	private final MainMenuScreen screen;

	MenuPlayListener(final MainMenuScreen obj) {
		this.screen = obj;
	}

	public boolean isHit() {
		return MainMenuScreen.getMenuButtons(screen)[0].contains(
				screen.getPressX(), screen.getPressY());
	}

	public void activate() {
		MainMenuScreen.setSelectedIndex(screen, 0);
		MainMenuScreen.refreshSelection(screen);
	}
}
