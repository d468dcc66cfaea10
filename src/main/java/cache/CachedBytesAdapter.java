package cache;

import java.lang.ref.WeakReference;

public abstract class CachedBytesAdapter extends ByteBackedValue {
    /**
     * Shared placeholder whose get() is always null, so the first getBytes() call always builds the
     * bytes.
     */
    public static final WeakReference<byte[]> emptyRef = new WeakReference<byte[]>(null);
    public WeakReference<byte[]> weakRef = emptyRef;

    public CachedBytesAdapter(byte[] bytes)
    {
        super(bytes);
    }

    public abstract byte[] createBytes();


    // Rebuilds the bytes whenever the weakly held copy has been collected
    @Override 
    public final byte[] getBytes()
    {
        synchronized (this)
        {
            // Read once into a local so the collector cannot clear it between the check and the
            // return.
            byte[] cached = weakRef.get();
            if (cached == null)
            {
                weakRef = new WeakReference<>(cached = createBytes());
            }
            return cached;
        }
    }
}
