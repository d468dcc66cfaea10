package cache;

/**
 * Stand-in for the Play services base of a byte-backed value: R() gives its bytes.
 */
public abstract class s_2 {
    public final byte[] bytes;

    public s_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public abstract byte[] R();
}
