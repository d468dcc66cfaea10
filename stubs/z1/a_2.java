package z1;

/**
 * Stand-in for the Mobile Ads SDK's AdError: b is the message.
 */
public class a_2 {
    public final String b;

    public a_2(String message) {
        b = message;
    }
}
