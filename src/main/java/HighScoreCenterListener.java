/**
 * Pressable that counts as hit when the high score screen's last press point lies inside its
 * center button; activating it returns that screen to the menu.
 */
final class HighScoreCenterListener implements Pressable {


    HighScoreCenterListener(HighScoreScreen highscorescreen) {
        screen = highscorescreen;
    }

    public final boolean isHit() {
        return HighScoreScreen.getCenterButton(screen).contains(screen.getPressX(), screen.getPressY());
    }

    public final void activate() {
        HighScoreScreen.goToMenu(screen);
    }



    private final HighScoreScreen screen;
}
