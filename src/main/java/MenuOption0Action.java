/**
 * Handler for the first menu option button: hit when the press point falls inside its bounds;
 * activation plays that option.
 */
final class MenuOption0Action implements Pressable {
    private final MenuScreen screen;

    MenuOption0Action(MenuScreen scr) {
        this.screen = scr;
    }

    public final boolean isHit() {
        return MenuScreen.getOptionButtons(this.screen)[0].contains(this.screen.getPressX(), this.screen.getPressY());
    }

    public final void activate() {
        MenuScreen.playFirstOption(this.screen);
    }
}
