package adapi;

/**
 * Stand-in for the Mobile Ads SDK's mediation load callback, which the adapters implement.
 */
public interface MediationLoadCallback {
}
