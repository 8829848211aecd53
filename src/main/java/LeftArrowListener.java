/**
 * Press handler for the play screen's left arrow: it is hit when the press point lies inside the
 * arrow, and activating it saves and exits.
 */
final class LeftArrowListener implements Pressable {
    private final PlayScreen owner;

    LeftArrowListener(final PlayScreen parent) {
        this.owner = parent;
    }

    @Override
    public final boolean isHit() {
        return this.owner.leftArrow.contains(this.owner.getPressX(), this.owner.getPressY());
    }

    @Override
    public final void activate() {
        this.owner.saveAndExit();
    }
}
