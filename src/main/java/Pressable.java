/**
 * Touch target: isHit tests the current press, and activate performs its action.
 */
public interface Pressable {
    public boolean isHit();

    public void activate();
}
