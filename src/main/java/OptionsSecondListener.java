/**
 * A hit is a press inside the second option button (index 1); activating selects that index and
 * refreshes the screen's selection.
 */
final class OptionsSecondListener implements Pressable {
  private final OptionsScreen screen;

  OptionsSecondListener(final OptionsScreen obj) {
    this.screen = obj;
  }

  public boolean isHit() {
    return OptionsScreen.getOptionButtons(screen)[1].contains(screen.getPressX(),
        screen.getPressY());
  }

  public void activate() {
    OptionsScreen.setSelectedIndex(screen, 1);
    OptionsScreen.refreshSelection(screen);
  }
}
