/*
 * Wraps a stream and descrambles each byte as it is read, using a key stream from an
 * XorShiftRandom that is seeded once. Only the single-byte read is overridden, and InputStream's
 * default bulk reads call it for every byte.
 */
import java.io.IOException;
import java.io.InputStream;

public final class ScrambledInputStream extends InputStream
{
    private final InputStream source;
    private final XorShiftRandom cipher;

    public ScrambledInputStream(final InputStream inputStream, final int seed) {
        this.source = inputStream;
        this.cipher = new XorShiftRandom(seed);
    }

    @Override
    public final int read() throws IOException {
        final int read = this.source.read();
        // End of stream passes through unchanged and does not consume a key value.
        if (read == -1) {
            return -1;
        }
        // XOR with the next key value, then swap the nibbles
        final int value = read ^ this.cipher.nextValue() % 255;
        // In the line above, % applies before ^, so only nextValue() % 255 is XORed into the byte.
        return value << 4 | value >> 4;
    }

    @Override
    public final int available() throws IOException {
        return this.source.available();
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }
}
