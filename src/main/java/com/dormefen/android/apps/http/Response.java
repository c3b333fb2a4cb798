package com.dormefen.android.apps.http;

/**
 * Callbacks delivering the outcome of a request: {@link Response.Listener} for a successful result,
 * {@link Response.ErrorListener} for an error.
 */
public interface Response {

  /** Callback interface for containing the successful response. */
  interface Listener<T> {
    void onResponse(T response);
  }
  /** Callback interface for errors on the response. */
  interface ErrorListener {
    /**
     * Errors arrive as a Throwable. SiteMaintenanceRequest turns every error into a true result
     * instead.
     */
    void onErrorResponse(Throwable throwable);
  }
}
