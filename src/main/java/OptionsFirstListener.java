/**
 * A hit is a press inside the first option button (index 0); activating selects that index and
 * refreshes the screen's selection.
 */
final class OptionsFirstListener implements Pressable {
  private final OptionsScreen screen;

  OptionsFirstListener(final OptionsScreen obj) {
    this.screen = obj;
  }

  public boolean isHit() {
    return OptionsScreen.getOptionButtons(screen)[0].contains(screen.getPressX(),
        screen.getPressY());
  }

  public void activate() {
    OptionsScreen.setSelectedIndex(screen, 0);
    OptionsScreen.refreshSelection(screen);
  }
}
