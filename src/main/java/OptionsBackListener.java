/**
 * A hit is a press inside the options screen's back button; activating calls
 * OptionsScreen.activateSelectedFor on that screen.
 */
final class OptionsBackListener implements Pressable {
  private final OptionsScreen screen;

  OptionsBackListener(final OptionsScreen obj) {
    this.screen = obj;
  }

  public boolean isHit() {
    return OptionsScreen.getBackButton(screen).contains(screen.getPressX(),
        screen.getPressY());
  }

  public void activate() {
    OptionsScreen.activateSelectedFor(screen);
  }
}
