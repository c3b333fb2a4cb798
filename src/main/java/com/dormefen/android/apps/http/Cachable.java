package com.dormefen.android.apps.http;

/**
 * Implemented by requests whose cache headers change when the device is offline.
 */
public interface Cachable {

    /**
     * Set the status of internet connection on the device, whether it is connected to a network or offline
     */
    public void setNetworkStatus(boolean isConnected);
}
