/*
 * Reads text lines from an input stream one byte at a time and rethrows any I/O failure unchecked.
 */
import java.io.InputStream;

public final class LineReader
{
    private final InputStream stream;

    public LineReader(final InputStream stream) {
        this.stream = stream;
    }

    public final String readLine() {
        try {
            final StringBuffer buf = new StringBuffer();
            int i;
            // Reading stops at a carriage return (13) or at end of stream, and each byte becomes
            // one char, so multi-byte encodings are not decoded.
            for (i = this.stream.read(); i != 13 && i != -1; i = this.stream.read()) {
                buf.append((char)i);
            }
            // Discards the byte after the carriage return, the line feed of a CR LF pair; at end
            // of stream this yields an empty string rather than null.
            this.stream.read();
            return buf.toString();
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void close() {
        try {
            this.stream.close();
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
