// Stand-in for the app's backend servers: the maps proxy (place autocomplete, nearby places, geocode, distance matrix, directions) computed from stored places and coordinates, and commute submissions on the POI/forms host.
package backend;

import backend.BackendServer.Json;
import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.Place;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Serves Google Maps style JSON for place autocomplete, nearby search, geocoding, distance matrix
 * and directions, and stores or deletes commute submissions in store.commutes under the store's
 * lock. Each maps handler turns its inputs into coordinates through latLng, resolve or a text
 * match against store.places, so results come only from those places or from raw coordinate pairs.
 * Distances and times come from element, which directions also calls once per step.
 */
final class Maps {
    private Maps() {
    }

    /** Path prefix of the maps proxy host (GMAPS_PROXY_API_HOST = http://localhost:PORT/gmaps/). */
    static final String GMAPS = "/gmaps/";
    /** Path prefix of the POI/forms host (POI_HOST = http://localhost:PORT/forms/). */
    static final String FORMS = "/forms/";
    /** Straight-line distance times this factor approximates the route length. */
    static final double ROUTE_FACTOR = 1.3;

    static void register(final BackendServer server) {
        final Store store = server.store;
        server.route("GET", GMAPS + "placesAutoComplete", new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(autocomplete(store, req.param("input")));
            }
        });
        server.route("GET", GMAPS + "geocode", new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(geocode(store, req.param("address") != null ? req.param("address") : req.param("latlng")));
            }
        });
        server.route("GET", GMAPS + "distanceMatrix", new BackendServer.Handler() {
            public Res handle(Req req) {
                return distanceMatrix(store, req);
            }
        });
        server.route("GET", GMAPS + "directions", new BackendServer.Handler() {
            public Res handle(Req req) {
                return directions(store, req);
            }
        });
        server.route("GET", GMAPS + "nearbyPlaces", new BackendServer.Handler() {
            public Res handle(Req req) {
                return nearbyPlaces(store, req);
            }
        });
        server.route("POST", FORMS + "commute/submission", new BackendServer.Handler() {
            public Res handle(Req req) {
                JsonObject body = req.json() == null ? null : req.json().getAsJsonObject();
                if (body == null || !body.has("data") || !body.has("metadata")) return Res.error(400, "data and metadata are required");
                JsonObject data = body.getAsJsonObject("data");
                if (!data.has("address") || !data.has("destination")) return Res.error(400, "address and destination are required");
                String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
                Date created = new Date();
                synchronized (store) {
                    store.commutes.put(id, Json.obj("_id", id, "created", created, "data", data, "metadata", body.get("metadata")));
                }
                return Res.ok(Json.obj("_id", id, "created", created));
            }
        });
        server.route("DELETE", FORMS + "commute/submission/([^/]+)", new BackendServer.Handler() {
            public Res handle(Req req) {
                synchronized (store) {
                    if (store.commutes.remove(req.groups[0]) == null) return Res.error(404, "Submission not found");
                }
                return Res.ok(Json.obj("success", true));
            }
        });
    }

    static Map<String, Object> autocomplete(Store store, String input) {
        List<Object> predictions = new ArrayList<Object>();
        if (input != null && !input.trim().isEmpty()) {
            String needle = input.trim().toLowerCase(Locale.ROOT);
            for (Place p : store.places) {
                String description = p.name + ", " + p.address;
                int at = description.toLowerCase(Locale.ROOT).indexOf(needle);
                if (at < 0) continue;
                predictions.add(Json.obj("description", description, "id", p.place_id, "matched_substrings",
                        Json.list(Json.obj("length", needle.length(), "offset", at)), "place_id", p.place_id,
                        "reference", p.place_id, "types", p.types));
                // Stops at five predictions. Matching is a case-insensitive substring of "name,
                // address", not the Places service's own ranking.
                if (predictions.size() == 5) break;
            }
        }
        return Json.obj("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    /** Places search "nearby": the stored places of the type within radius metres of location, nearest first. */
    static Res nearbyPlaces(Store store, Req req) {
        final double[] at = latLng(req.param("location"));
        String type = req.param("type");
        if (at == null || type == null || type.isEmpty()) return Res.error(400, "location and type are required");
        // Unlike Nearby Search, where type is optional and radius is needed unless ranking by
        // distance, this requires a type and defaults radius to 1500 m. It also sorts by distance
        // rather than prominence and returns everything in one page.
        double radiusKm = (req.param("radius") == null ? 1500 : Double.parseDouble(req.param("radius"))) / 1000;
        List<Place> found = new ArrayList<Place>();
        for (Place p : store.places) {
            if (p.types.contains(type) && Store.km(at[0], at[1], p.lat, p.lng) <= radiusKm) found.add(p);
        }
        Collections.sort(found, new Comparator<Place>() {
            public int compare(Place a, Place b) {
                return Double.compare(Store.km(at[0], at[1], a.lat, a.lng), Store.km(at[0], at[1], b.lat, b.lng));
            }
        });
        List<Object> results = new ArrayList<Object>();
        for (Place p : found) {
            results.add(Json.obj("geometry", Json.obj("location", ll(p.lat, p.lng)), "name", p.name, "place_id", p.place_id,
                    "types", p.types, "vicinity", p.address));
        }
        return Res.ok(Json.obj("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK"));
    }

    /** address is a place_id, a "lat, lng" pair (reverse geocode: nearest stored place), an autocomplete description or free text. */
    static Map<String, Object> geocode(Store store, String address) {
        List<Object> results = new ArrayList<Object>();
        if (address != null && !address.trim().isEmpty()) {
            String a = address.trim();
            double[] ll = latLng(a);
            Place best = null;
            if (ll != null) {
                // A coordinate pair gives one result: the nearest stored place under 2 km. Failing
                // that, it gives a synthetic Singapore result, whose place_id for "1.3,103.8" is
                // "LL1.3_103.8".
                double bestKm = 2.0;
                for (Place p : store.places) {
                    double km = Store.km(ll[0], ll[1], p.lat, p.lng);
                    if (km < bestKm) {
                        bestKm = km;
                        best = p;
                    }
                }
                if (best == null) results.add(result("Singapore", "LL" + a.replaceAll("[^0-9.-]+", "_"), ll[0], ll[1], null));
            } else {
                for (Place p : store.places) {
                    // a place id, an autocomplete description ("name, address") or part of the name and address
                    if (p.place_id.equals(a) || (p.name + ", " + p.address).equalsIgnoreCase(a)
                            || (p.name + " " + p.address).toLowerCase(Locale.ROOT).contains(a.toLowerCase(Locale.ROOT))) {
                        best = p;
                        break;
                    }
                }
            }
            if (best != null) results.add(result(best.name + ", " + best.address, best.place_id, best.lat, best.lng, best.postalCode));
        }
        return Json.obj("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    private static Map<String, Object> result(String formatted, String placeId, double lat, double lng, String postal) {
        List<Object> components = new ArrayList<Object>();
        if (postal != null) components.add(Json.obj("long_name", postal, "short_name", postal, "types", Json.list("postal_code")));
        components.add(Json.obj("long_name", "Singapore", "short_name", "SG", "types", Json.list("country", "political")));
        Map<String, Object> bound = Json.obj("northeast", ll(lat + 0.0013, lng + 0.0013), "southwest", ll(lat - 0.0013, lng - 0.0013));
        return Json.obj("address_components", components, "formatted_address", formatted,
                "geometry", Json.obj("bounds", bound, "location", ll(lat, lng), "location_type", "ROOFTOP", "viewport", bound),
                "place_id", placeId, "types", Json.list("street_address"));
    }

    static Map<String, Object> ll(double lat, double lng) {
        return Json.obj("lat", Math.round(lat * 1e6) / 1e6, "lng", Math.round(lng * 1e6) / 1e6);
    }

    /** Parses "lat, lng" (or "lat,lng"); null when it is not a coordinate pair. */
    static double[] latLng(String s) {
        if (s == null) return null;
        String[] parts = s.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Resolves a coordinate pair, place_id or place text to coordinates. */
    static double[] resolve(Store store, String s) {
        double[] ll = latLng(s);
        if (ll != null || s == null) return ll;
        String prefix = s.startsWith("place_id:") ? s.substring(9) : s;
        for (Place p : store.places) {
            if (p.place_id.equals(prefix) || p.name.equalsIgnoreCase(prefix) || p.address.equalsIgnoreCase(prefix)) return new double[]{p.lat, p.lng};
        }
        return null;
    }

    static double speedKmh(String mode) {
        if ("walking".equals(mode)) return 5;
        if ("bicycling".equals(mode)) return 15;
        if ("transit".equals(mode)) return 22;
        return 35;
    }

    private static Map<String, Object> element(double[] from, double[] to, String mode) {
        // Distance is the great-circle length times ROUTE_FACTOR, not a road route. Time uses a
        // fixed speed per mode, plus 300 s for transit. For example, 10 km straight by driving
        // gives 13.0 km and 1337 s.
        double km = Store.km(from[0], from[1], to[0], to[1]) * ROUTE_FACTOR;
        long meters = Math.round(km * 1000);
        long seconds = Math.round(km / speedKmh(mode) * 3600) + ("transit".equals(mode) ? 300 : 0);
        return Json.obj("distance", Json.obj("text", km < 1 ? meters + " m" : String.format(Locale.US, "%.1f km", km), "value", meters),
                "duration", Json.obj("text", duration(seconds), "value", seconds), "status", "OK");
    }

    static String duration(long seconds) {
        long mins = Math.max(1, Math.round(seconds / 60.0));
        return mins < 60 ? mins + (mins == 1 ? " min" : " mins") : (mins / 60) + " hour " + (mins % 60) + " mins";
    }

    static Res distanceMatrix(Store store, Req req) {
        String mode = req.param("mode") == null ? "driving" : req.param("mode");
        List<String> origins = pipeList(req.param("origins"));
        List<String> destinations = pipeList(req.param("destinations"));
        if (origins.isEmpty() || destinations.isEmpty()) return Res.error(400, "origins and destinations are required");
        List<Object> rows = new ArrayList<Object>();
        for (String o : origins) {
            List<Object> elements = new ArrayList<Object>();
            double[] from = resolve(store, o);
            for (String d : destinations) {
                double[] to = resolve(store, d);
                elements.add(from == null || to == null ? Json.obj("status", "NOT_FOUND") : element(from, to, mode));
            }
            rows.add(Json.obj("elements", elements));
        }
        // origin_addresses and destination_addresses echo the request strings, where the Distance
        // Matrix service gives formatted addresses.
        return Res.ok(Json.obj("destination_addresses", destinations, "origin_addresses", origins, "rows", rows, "status", "OK"));
    }

    private static List<String> pipeList(String s) {
        List<String> out = new ArrayList<String>();
        if (s != null) for (String p : s.split("\\|")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    /** A route of a few straight steps (an L-shaped path via a corner point), with Google-encoded polylines. */
    static Res directions(Store store, Req req) {
        String mode = req.param("mode") == null ? "driving" : req.param("mode");
        double[] from = resolve(store, req.param("origin"));
        double[] to = resolve(store, req.param("destination"));
        if (from == null || to == null) return Res.ok(Json.obj("routes", Json.list(), "status", "NOT_FOUND"));
        double[] corner = {from[0], to[1]};
        double[][] points = {from, corner, to};
        List<Object> steps = new ArrayList<Object>();
        long totalM = 0, totalS = 0;
        String[] instructions = {"Head " + (to[1] >= from[1] ? "east" : "west"), "Turn " + (to[0] >= from[0] ? "north" : "south")};
        for (int i = 0; i < 2; i++) {
            double[] a = points[i], b = points[i + 1];
            Map<String, Object> e = element(a, b, mode);
            @SuppressWarnings("unchecked") long m = ((Number) ((Map<String, Object>) e.get("distance")).get("value")).longValue();
            @SuppressWarnings("unchecked") long s = ((Number) ((Map<String, Object>) e.get("duration")).get("value")).longValue();
            totalM += m;
            totalS += s;
            List<double[]> line = new ArrayList<double[]>();
            for (int k = 0; k <= 4; k++) line.add(new double[]{a[0] + (b[0] - a[0]) * k / 4, a[1] + (b[1] - a[1]) * k / 4});
            steps.add(Json.obj("distance", e.get("distance"), "duration", e.get("duration"), "end_location", ll(b[0], b[1]),
                    "html_instructions", instructions[i], "polyline", Json.obj("points", encodePolyline(line)),
                    "start_location", ll(a[0], a[1]), "travel_mode", mode.toUpperCase(Locale.ROOT)));
        }
        Map<String, Object> leg = Json.obj("distance", Json.obj("text", String.format(Locale.US, "%.1f km", totalM / 1000.0), "value", totalM),
                "duration", Json.obj("text", duration(totalS), "value", totalS),
                "start_address", addressNear(store, from), "end_address", addressNear(store, to),
                "start_location", ll(from[0], from[1]), "end_location", ll(to[0], to[1]), "steps", steps);
        Map<String, Object> bounds = Json.obj("northeast", ll(Math.max(from[0], to[0]), Math.max(from[1], to[1])),
                "southwest", ll(Math.min(from[0], to[0]), Math.min(from[1], to[1])));
        List<double[]> overview = new ArrayList<double[]>();
        for (double[] p : points) overview.add(p);
        return Res.ok(Json.obj("routes", Json.list(Json.obj("bounds", bounds, "legs", Json.list(leg),
                "overview_polyline", Json.obj("points", encodePolyline(overview)), "summary", "Stand-in route")), "status", "OK"));
    }

    private static String addressNear(Store store, double[] p) {
        @SuppressWarnings("unchecked") List<Object> results = (List<Object>) geocode(store, p[0] + "," + p[1]).get("results");
        return results.isEmpty() ? p[0] + ", " + p[1] : (String) ((Map<?, ?>) results.get(0)).get("formatted_address");
    }

    /** Google's encoded polyline algorithm (5 decimal places). */
    static String encodePolyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long prevLat = 0, prevLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - prevLat, out);
            encodeValue(lng - prevLng, out);
            prevLat = lat;
            prevLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
