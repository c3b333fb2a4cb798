// Stand-in for Google Maps' RoundCap: a semicircle at a polyline's end.
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
}
