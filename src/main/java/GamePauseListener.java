/**
 * Pressable that counts as hit when the screen's last press point lies inside the pause button;
 * activating it pauses that screen's game.
 */
final class GamePauseListener implements Pressable {

    GamePauseListener(GameScreen gamescreen) {
        screen = gamescreen;
    }

    public final boolean isHit() {
        return GameScreen.getPauseButton(screen).contains(screen.getPressX(), screen.getPressY());
    }

    public final void activate() {
        GameScreen.pauseGame(screen);
    }

    private final GameScreen screen;
}
