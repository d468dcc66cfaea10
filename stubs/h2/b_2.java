package h2;

/**
 * Stand-in for the Mobile Ads SDK's load callback: b(ad) loaded, a(error) failed.
 */
public abstract class b_2 {
    public abstract void b(Object ad);

    public abstract void a(z1.k_2 error);

    /**
     * Ends a load: ad on success, the error when the device has no connected network.
     */
    public void load(android.content.Context context, Object ad) {
        z1.k_2 error = z1.k_2.forLoad(context);
        if (error == null) {
            b(ad);
        } else {
            a(error);
        }
    }
}
