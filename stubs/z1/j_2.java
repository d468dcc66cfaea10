package z1;

/**
 * Stand-in for the Mobile Ads SDK's FullScreenContentCallback: c shown, a dismissed, b(a_2) failed
 * to show.
 */
public abstract class j_2 {
    public void c() {
    }

    public void a() {
    }

    public void b(a_2 error) {
    }
}
