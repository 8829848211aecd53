/**
 * Pressable that counts as hit when the high score screen's last press point lies inside its right
 * button; activating it returns to the menu, as the center button does.
 */
final class HighScoreRightListener implements Pressable {

    HighScoreRightListener(HighScoreScreen highscorescreen) {
        screen = highscorescreen;
    }

    public final boolean isHit() {
        return HighScoreScreen.getRightButton(screen).contains(screen.getPressX(), screen.getPressY());
    }

    public final void activate() {
        HighScoreScreen.goToMenu(screen);
    }



    private final HighScoreScreen screen;
}
