package com.dormefen.android.apps.util;

import android.content.Context;

import com.appboy.Appboy;
import com.dormefen.android.apps.BaseObroLioApplication;

/**
 * Keeps the mobile-push (Braze) user in step with the app: the country chosen, and after a logout
 * the device's own anonymous user in place of the member.
 */
public class MobilePushHelper {

    private final DeviceIdUtils deviceIdUtils;

    public MobilePushHelper(DeviceIdUtils deviceIdUtils) {
        this.deviceIdUtils = deviceIdUtils;
    }

    public void setCountryCode(String countryCode) {
        Appboy.getInstance(BaseObroLioApplication.getInstance()).getCurrentUser().setCountry(countryCode);
    }

    public void logoutUser(Context context) {
        Appboy.getInstance(context).changeUser(deviceIdUtils.getDeviceId(context));
    }
}
