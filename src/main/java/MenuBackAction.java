/**
 * Menu back-button handler: hit when the press point lies inside the button's bounds; activation
 * triggers the menu's selected entry.
 */
final class MenuBackAction implements Pressable {
    private final MenuScreen screen;

    MenuBackAction(MenuScreen scr) {
        this.screen = scr;
    }

    public final boolean isHit() {
        return MenuScreen.getBackButton(this.screen).contains(this.screen.getPressX(), this.screen.getPressY());
    }

    public final void activate() {
        MenuScreen.triggerSelected(this.screen);
    }
}
