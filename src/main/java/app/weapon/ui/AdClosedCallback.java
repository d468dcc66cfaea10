package app.weapon.ui;

public class AdClosedCallback extends z1.j_2 {
    public final AdStatusCallback owner;

    public AdClosedCallback(AdStatusCallback callback) {
        owner = callback;

    }

    @Override
    public void c() {

    }

    @Override
    public void a() {
        // Drops the stored rewarded ad so the same instance is not used again.
        owner.owner.rewardedAd = null;
    }

    @Override
    public void b(z1.a_2 error) {

    }
}
