/**
 * Reports a press inside the about screen's center button as a hit; activating calls
 * AboutScreen.goToMenu.
 */
public class ButtonListener implements Pressable {
  private final AboutScreen screen;

  ButtonListener(final AboutScreen obj) {
    this.screen = obj;
  }

  public boolean isHit() {
    return AboutScreen.getCenterButton(screen).contains(screen.getPressX(),
        screen.getPressY());
  }

  public void activate() {
    AboutScreen.goToMenu(screen);
  }
}
