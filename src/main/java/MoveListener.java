/**
 * Detects a horizontal swipe on the play screen's start button: press and release must both lie
 * inside it, with horizontal travel over 50 and vertical travel under 50. For example, a press at
 * x 100 released at x 200 selects the previous item.
 */
final class MoveListener implements Pressable {
    private final PlayScreen owner;

    MoveListener(final PlayScreen parent) {
        this.owner = parent;
    }

    @Override
    public final boolean isHit() {
        if (this.owner.startButton.contains(this.owner.getPressX(), this.owner.getPressY()) && this.owner.startButton.contains(this.owner.getReleaseX(), this.owner.getReleaseY()) && Math.abs(this.owner.getReleaseX() - this.owner.getPressX()) > 50 && Math.abs(this.owner.getReleaseY() - this.owner.getPressY()) < 50) {
            return true;
        }
        return false;
    }

    @Override
    public final void activate() {
        if (this.owner.getPressX() < this.owner.getReleaseX()) {
            this.owner.selectPrevious();
        }
        if (this.owner.getPressX() > this.owner.getReleaseX()) {
            this.owner.selectNext();
        }
    }
}
