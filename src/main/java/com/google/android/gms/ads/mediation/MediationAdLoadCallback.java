/*
 * Generic callback through which a mediation adapter reports a load result: onFailure with an
 * adapi.MediationLoadCallback, or onSuccess with the loaded ad, which returns the adapter's
 * callback object.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Parameters count as non-null unless they are marked otherwise.
 */
@ParametersAreNonnullByDefault
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {

  void onFailure(@RecentlyNonNull adapi.MediationLoadCallback mediationLoadCallback);

  /**
   * Must return a non-null callback for the given mediation ad.
   */
  @RecentlyNonNull
  MediationAdCallbackT onSuccess(@RecentlyNonNull MediationAdT mediationAd);
}
