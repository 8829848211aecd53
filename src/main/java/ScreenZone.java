/**
 * A rectangle of the screen, given by its corners.
 */
public final class ScreenZone {
	private final int left;
	private final int top;
	private final int right;
	private final int bottom;

	public ScreenZone(final int left, final int top, final int right, final int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public boolean contains(final int x, final int y) {
		return x >= left && x < right && y >= top && y < bottom;
	}
}
