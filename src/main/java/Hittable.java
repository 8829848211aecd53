/**
 * Contract for an object that can test whether a point lies inside it, report an index and update
 * itself.
 */
public interface Hittable {

    boolean contains(int x, int y);

    int getIndex();

    void update();
}
