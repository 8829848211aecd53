/**
 * Writes big-endian bytes into a buffer of fixed size; writing past its end throws
 * ArrayIndexOutOfBoundsException, and toBytes returns the buffer array itself, with unwritten
 * bytes left at 0.
 */
public final class ByteWriter {
    private final byte[] buffer;
    private int pos;

    public ByteWriter(final int size) {
        this.buffer = new byte[size];
        this.pos = 0;
    }

    public final void writeByte(final byte b) {
        this.buffer[this.pos++] = b;
    }

    private void writeShort(final short s) {
        this.writeByte((byte)(s >> 8));
        this.writeByte((byte)s);
    }

    /**
     * Each int becomes four bytes, high byte first, the layout ByteReader.readInt expects; size
     * may be less than the array length.
     */
    public final void writeIntArray(final int[] intArray, final int size) {
        for (int i = 0; i < size; ++i) {
            final int n = intArray[i];
            this.writeShort((short)(n >> 16));
            this.writeShort((short)n);
        }
    }

    public final byte[] toBytes() {
        return this.buffer;
    }
}
