/**
 * Press handler for the about screen's right button: it is hit when the press point lies inside
 * that button, and activating it returns to the menu.
 */
final class RightButtonListener implements Pressable {
    private final AboutScreen owner;

    RightButtonListener(final AboutScreen parent) {
        this.owner = parent;
    }

    @Override
    public final boolean isHit() {
        return AboutScreen.getRightButton(this.owner).contains(this.owner.getPressX(), this.owner.getPressY());
    }

    @Override
    public final void activate() {
        AboutScreen.goToMenu(this.owner);
    }
}
