package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {

  void h(@RecentlyNonNull adapi.MediationLoadCallback mediationLoadCallback);

  /**
   * Must return a non-null callback for the given mediation ad.
   */
  @RecentlyNonNull
  MediationAdCallbackT j(@RecentlyNonNull MediationAdT mediationAd);
}
