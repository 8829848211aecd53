/**
 * A hit is a press inside the options screen's done button; activating calls
 * OptionsScreen.resetAndExitFor.
 */
final class OptionsDoneListener implements Pressable {
  private final OptionsScreen screen;

  OptionsDoneListener(final OptionsScreen obj) {
    this.screen = obj;
  }

  public boolean isHit() {
    return OptionsScreen.getDoneButton(screen).contains(screen.getPressX(),
        screen.getPressY());
  }

  public void activate() {
    OptionsScreen.resetAndExitFor(screen);
  }
}
