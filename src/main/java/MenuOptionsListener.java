/**
 * A hit is a press inside the second menu button (index 1); activating selects that index and
 * refreshes the screen's selection.
 */
final class MenuOptionsListener implements Pressable {
  private final MainMenuScreen screen;

  MenuOptionsListener(final MainMenuScreen obj) {
    this.screen = obj;
  }

  public boolean isHit() {
    return MainMenuScreen.getMenuButtons(screen)[1].contains(screen.getPressX(),
        screen.getPressY());
  }

  public void activate() {
    MainMenuScreen.setSelectedIndex(screen, 1);
    MainMenuScreen.refreshSelection(screen);
  }
}
