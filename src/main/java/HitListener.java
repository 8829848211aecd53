/**
 * Told where a hit happened, so that an effect can be shown there.
 */
public interface HitListener {

    void spawn(int x, int y);
}
