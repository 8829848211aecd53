/**
 * Title-screen target for the left sprite: a press inside its bounds is forwarded to keyPressed as
 * key code -6.
 */
final class TitleLeftAction implements Pressable {
    private final TitleScreen screen;

    TitleLeftAction(TitleScreen scr) {
        this.screen = scr;
    }

    public final boolean isHit() {
        return TitleScreen.getLeftSprite(this.screen).contains(this.screen.getPressX(), this.screen.getPressY());
    }

    public final void activate() {
        this.screen.keyPressed(-6);
    }
}
