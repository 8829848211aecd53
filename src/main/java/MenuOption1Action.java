/**
 * Handler for the second menu option button: hit when the press point falls inside its bounds;
 * activation finishes from that option.
 */
final class MenuOption1Action implements Pressable {
    private final MenuScreen screen;

    MenuOption1Action(MenuScreen scr) {
        this.screen = scr;
    }

    public final boolean isHit() {
        return MenuScreen.getOptionButtons(this.screen)[1].contains(this.screen.getPressX(), this.screen.getPressY());
    }

    public final void activate() {
        MenuScreen.finishFromOption(this.screen);
    }
}
