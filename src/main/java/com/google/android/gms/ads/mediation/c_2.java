/*
 * Adds a mediation ad configuration to the arguments a_2 takes, forwarding the rest to its
 * constructor and keeping the configuration in the final field f.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Under this annotation every parameter is non-null by default for analysis tools, including
 * location and configuration.
 */
@ParametersAreNonnullByDefault
public class c_2 extends a_2 {

  /**
   * Set once in the constructor to whatever configuration was passed.
   */
  public final adapi.MediationAdConfiguration f;


  public c_2(
      @RecentlyNonNull Context context,
      @RecentlyNonNull String baseUrl,
      @RecentlyNonNull Bundle networkExtras,
      @RecentlyNonNull Bundle serverParameters,
      boolean isDesignedForFamilies,
      Location location,
      int tagForChildDirectedTreatment,
      int maxAdContentRating,
      @RecentlyNonNull String testDeviceIds,
      adapi.MediationAdConfiguration configuration,
      @RecentlyNonNull String requestAgent) {
    // Every argument except configuration goes to the superclass in the order received.
    super(context, baseUrl, networkExtras, serverParameters, isDesignedForFamilies, location, tagForChildDirectedTreatment, maxAdContentRating, testDeviceIds, requestAgent);
    f = configuration;
  }


}
