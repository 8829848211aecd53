/**
 * Holds a title and its copyright holder.
 */
public final class TrackEntry {
  private final String title;
  private final String copyright;

  public TrackEntry(final String title, final String copyright) {
    this.copyright = copyright;
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public String getCopyright() {
    // Builds a new string on every call, prefixing "(c) " to the stored text, so a stored "X"
    // gives "(c) X".
    final StringBuffer copyrightLabel = new StringBuffer("(c) ");
    copyrightLabel.append(copyright);
    return copyrightLabel.toString();
  }

}
