/**
 * Reads big-endian values from a byte array by moving a cursor forward; reading past the end
 * throws ArrayIndexOutOfBoundsException.
 */
public final class ByteReader {
    private final byte[] data;
    private int pos;

    public ByteReader(final byte[] data) {
        this.data = data;
        this.pos = 0;
    }

    public final byte readByte() {
        return this.data[this.pos++];
    }

    private short readShort() {
        return (short)((this.readByte() & 0xFF) << 8 | this.readByte() & 0xFF);
    }

    public final int readInt() {
        // The low half is masked so its sign bit does not spill into the high half: bytes 00 01 FF
        // FE give 0x0001FFFE.
        return this.readShort() << 16 | this.readShort() & 0xFFFF;
    }

    public final int[] readIntArray(final int size) {
        final int[] intArray = new int[size];
        for (int i = 0; i < size; ++i) {
            intArray[i] = this.readInt();
        }
        return intArray;
    }
}
