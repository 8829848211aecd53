/**
 * A hit is a press inside the third menu button (index 2); activating selects that index and
 * refreshes the screen's selection.
 */
final class MenuHelpListener implements Pressable {
  private final MainMenuScreen screen;

  MenuHelpListener(final MainMenuScreen obj) {
    this.screen = obj;
  }

  public boolean isHit() {
    return MainMenuScreen.getMenuButtons(screen)[2].contains(screen.getPressX(),
        screen.getPressY());
  }

  public void activate() {
    MainMenuScreen.setSelectedIndex(screen, 2);
    MainMenuScreen.refreshSelection(screen);
  }
}
