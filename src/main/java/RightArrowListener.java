/**
 * Pressable tied to the play screen's right arrow: it counts as hit when the owner's press point
 * lies inside the arrow, and activating it switches to the menu screen.
 */
final class RightArrowListener implements Pressable {
    private final PlayScreen owner;

    RightArrowListener(final PlayScreen parent) {
        this.owner = parent;
    }

    @Override
    public final boolean isHit() {
        return this.owner.rightArrow.contains(this.owner.getPressX(), this.owner.getPressY());
    }

    @Override
    public final void activate() {
        LongFlight.link.setScreen(LongFlight.MENU);
    }
}
