package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Stand-in for the Mobile Ads SDK's mediation configuration base: keeps what a mediation request
 * hands to an adapter.
 */
public class a_2 {
    public final Context context;
    public final String baseUrl;
    public final Bundle networkExtras;
    public final Bundle serverParameters;
    public final boolean isDesignedForFamilies;
    public final Location location;
    public final int tagForChildDirectedTreatment;
    public final int maxAdContentRating;
    public final String testDeviceIds;
    public final String requestAgent;

    public a_2(Context context, String baseUrl, Bundle networkExtras, Bundle serverParameters, boolean isDesignedForFamilies,
               Location location, int tagForChildDirectedTreatment, int maxAdContentRating, String testDeviceIds, String requestAgent) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.networkExtras = networkExtras;
        this.serverParameters = serverParameters;
        this.isDesignedForFamilies = isDesignedForFamilies;
        this.location = location;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.requestAgent = requestAgent;
    }
}
