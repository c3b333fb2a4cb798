/*
 * Declares TrackableContext, an interface exposing a name, a referral and a Campaign.
 */
package com.dormefen.android.apps.util;

import com.dormefen.android.apps.models.Campaign;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class Analytics {

  public interface TrackableContext {
    String getName();

    String getReferral();

    Campaign getCampaign();
  }
}
