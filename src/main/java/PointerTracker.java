/**
 * This class is used to keep track of where a players state when he touches
 * the screen and lifts his finger/stylus.
 */
public final class PointerTracker {
  private int pressX;
  private int pressY;
  private int releaseX;
  private int releaseY;

  public void setPress(final int x, final int y) {
    pressX = x;
    pressY = y;
  }

  public void setRelease(final int x, final int y) {
    releaseX = x;
    releaseY = y;
  }

  public int getPressX() {
    return pressX;
  }

  public int getPressY() {
    return pressY;
  }

  public int getReleaseX() {
    return releaseX;
  }

  public int getReleaseY() {
    return releaseY;
  }
}
