final class LeftButtonListener implements Pressable {
    private final AboutScreen owner;

    LeftButtonListener(final AboutScreen parent) {
        this.owner = parent;
    }

    @Override
    public final boolean isHit() {
        return this.owner.leftButton.contains(this.owner.getPressX(), this.owner.getPressY());
    }

    @Override
    public final void activate() {
        this.owner.goToMenu();
    }
}
