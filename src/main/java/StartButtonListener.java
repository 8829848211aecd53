/**
 * Tap handler for the play screen's start button: it is hit only when the release point exactly
 * equals a press inside the button, so any drag is not a tap.
 */
final class StartButtonListener implements Pressable {
    private final PlayScreen owner;

    StartButtonListener(final PlayScreen parent) {
        this.owner = parent;
    }

    @Override
    public final boolean isHit() {
        if (this.owner.startButton.contains(this.owner.getPressX(), this.owner.getPressY()) && this.owner.getPressX() == this.owner.getReleaseX() && this.owner.getPressY() == this.owner.getReleaseY()) {
            return true;
        }
        return false;
    }

    @Override
    public final void activate() {
        this.owner.saveAndExit();
    }
}
