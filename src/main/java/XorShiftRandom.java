/**
 * Each call mixes the int state by xorshifts 13, 17 and 5, then returns its absolute value.
 */
public final class XorShiftRandom {

  private int state;

  public XorShiftRandom(final int seed) {
    super();
    this.state = seed;
  }

  public int nextValue() {
    this.state ^= this.state << 13;
    this.state ^= this.state >>> 17;
    this.state ^= this.state << 5;
    return Math.abs(this.state);
  }

}
