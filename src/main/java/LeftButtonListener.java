/**
 * Press handler for the about screen's left button: it is hit when the press point lies inside
 * that button, and activating it returns to the menu.
 */
final class LeftButtonListener implements Pressable {
    private final AboutScreen owner;

    LeftButtonListener(final AboutScreen parent) {
        this.owner = parent;
    }

    @Override
    public final boolean isHit() {
        return AboutScreen.getLeftButton(this.owner).contains(this.owner.getPressX(), this.owner.getPressY());
    }

    @Override
    public final void activate() {
        AboutScreen.goToMenu(this.owner);
    }
}
