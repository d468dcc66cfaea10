package adapi;

/**
 * Stand-in for the Mobile Ads SDK's mediation ad configuration, which the adapters read.
 */
public class MediationAdConfiguration {
}
