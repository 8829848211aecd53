/**
 * Title-screen target for the right sprite: a press inside its bounds is forwarded to keyPressed
 * as the same key code -6.
 */
final class TitleRightAction implements Pressable {
    private final TitleScreen screen;

    TitleRightAction(TitleScreen scr) {
        this.screen = scr;
    }

    public final boolean isHit() {
        return TitleScreen.getRightSprite(this.screen).contains(this.screen.getPressX(), this.screen.getPressY());
    }

    public final void activate() {
        this.screen.keyPressed(-6);
    }
}
