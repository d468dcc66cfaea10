package z1;

/**
 * Stand-in for the Mobile Ads SDK's banner AdListener: e loaded, c(k_2) failed to load, g opened,
 * b closed, s clicked.
 */
public abstract class b_2 {
    public void e() {
    }

    public void b() {
    }

    public void c(k_2 error) {
    }

    public void g() {
    }

    public void s() {
    }
}
