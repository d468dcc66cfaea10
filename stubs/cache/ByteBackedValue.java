package cache;

/**
 * Stand-in for the Play services base of a byte-backed value: getBytes() gives its bytes.
 */
public abstract class ByteBackedValue {
    public final byte[] bytes;

    public ByteBackedValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public abstract byte[] getBytes();
}
