/**
 * Detects a rightward swipe on the banner: the release is right of the press, both points lie
 * inside the banner, and the travel exceeds half its width (over 100 for width 200). Activating
 * starts the screen's background.
 */
final class MenuSwipeListener implements Pressable {
	private final MainMenuScreen screen;

	MenuSwipeListener(final MainMenuScreen obj) {
		this.screen = obj;
	}

	public boolean isHit() {
		if (screen.getReleaseX() > screen.getPressX()
				&& MainMenuScreen.getBanner(screen).contains(
						screen.getPressX(), screen.getPressY())) {
			if (MainMenuScreen.getBanner(screen).contains(
					screen.getReleaseX(), screen.getReleaseY())) {
				if ((Math.abs(screen.getPressX() - screen.getReleaseX())) > (MainMenuScreen
						.getBanner(screen).getWidth() / 2)) {
					return true;
				}
			}
		}
		return false;
	}

	public void activate() {
		screen.background.start();
	}
}
