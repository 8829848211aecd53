/**
 * Pressable that counts as hit when the high score screen's last press point lies inside its left
 * button; activating it returns to the menu, as the center button does.
 */
final class HighScoreLeftListener implements Pressable {


    HighScoreLeftListener(HighScoreScreen highscorescreen) {
        screen = highscorescreen;
    }

    public final boolean isHit() {
        return HighScoreScreen.getLeftButton(screen).contains(screen.getPressX(), screen.getPressY());
    }

    public final void activate() {
        HighScoreScreen.goToMenu(screen);
    }



    private final HighScoreScreen screen;
}
