// Stand-in for the app's backend servers: login/refresh/register/reset password, and the per-user shortlists, saved searches (alerts) and listing feedback behind "Authorization: Bearer <token>".
package backend;

import backend.BackendServer.Json;
import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.Session;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

final class Accounts {
    private Accounts() {
    }

    static final long ACCESS_TTL_MS = 60L * 60 * 1000;
    static final long REFRESH_TTL_MS = 30L * 24 * 60 * 60 * 1000;
    static final int MAX_ALERTS = 20;
    static final int MAX_SHORTLIST = 500;

    /** Alert form fields whose values are numbers in the Alert model. */
    private static final String[] LONG_FIELDS = {"minPrice", "maxPrice", "minSize", "maxSize", "minLandSize", "maxLandSize", "minPsf", "maxPsf"};
    private static final String[] INT_FIELDS = {"minTop", "maxTop", "minBed", "maxBed"};
    private static final String[] DOUBLE_FIELDS = {"latitude", "longitude"};
    private static final String[] BOOL_FIELDS = {"hasPhotos", "hasStream"};
    /** Request keys the saved search's "location" and "type" criteria are named for (the app's alert_criteria_location and _type). */
    private static final String[] LOCATION_FIELDS = {"regionCode", "districtCodes", "hdbEstate"};
    private static final String[] TYPE_FIELDS = {"propertyType", "propertyTypeCode"};

    static void register(final BackendServer server) {
        final Store store = server.store;
        server.route("POST", "/v1/jwt/login", new BackendServer.Handler() {
            public Res handle(Req req) {
                return login(store, req);
            }
        });
        server.route("POST", "/v1/jwt/refresh-token", new BackendServer.Handler() {
            public Res handle(Req req) {
                synchronized (store) {
                    Session old = store.sessions.get("r:" + req.param("refresh_token"));
                    if (old == null || old.refreshExpires < System.currentTimeMillis()) return Res.error(401, "Invalid refresh token");
                    store.sessions.remove("a:" + old.accessToken);
                    store.sessions.remove("r:" + old.refreshToken);
                    return Res.ok(newSession(store, old.user));
                }
            }
        });
        server.route("POST", "/v1/user/signup", new BackendServer.Handler() {
            public Res handle(Req req) {
                String email = req.param("email");
                String password = req.param("password");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return Res.json(400, Json.obj("register", false, "email", false, "message", "Please enter a valid email address"));
                }
                if (password == null || password.length() < 6) {
                    return Res.json(400, Json.obj("register", false, "email", true, "message", "Password must have at least 6 characters"));
                }
                synchronized (store) {
                    if (store.userByEmail(email) != null) {
                        return Res.json(409, Json.obj("register", false, "email", false, "message", "This email address is already registered"));
                    }
                    User u = new User();
                    u.id = store.users.size() + 1;
                    u.userId = 900000 + store.newId();
                    u.email = email.trim();
                    u.password = password;
                    u.fullName = email.substring(0, email.indexOf('@'));
                    u.mobile = "";
                    u.umstid = "umst-" + u.userId;
                    u.region = "SG";
                    store.users.add(u);
                }
                return Res.ok(Json.obj("register", true, "email", true, "message", "Registration successful"));
            }
        });
        server.route("POST", "/v1/users/resetpassword", new BackendServer.Handler() {
            public Res handle(Req req) {
                if (store.userByEmail(req.param("email")) == null) {
                    return Res.json(404, Json.obj("success", false, "message", "No account found for this email address"));
                }
                return Res.ok(Json.obj("success", true));
            }
        });

        // shortlists
        server.route("GET", "/v1/shortlists", new BackendServer.Handler() {
            public Res handle(Req req) {
                User u = userOf(store, req);
                if (u == null) return Res.error(401, "Unauthorised");
                synchronized (store) {
                    List<Object> items = new ArrayList<Object>();
                    int limit = (int) Listings.parseLong(req.param("limit"), MAX_SHORTLIST);
                    for (Long id : u.shortlist) {
                        if (items.size() < limit) items.add(Json.obj("id", entryId(store, u, id), "listingId", id));
                    }
                    return Res.ok(Json.obj("limit", MAX_SHORTLIST, "total", u.shortlist.size(), "items", items));
                }
            }
        });
        server.route("POST", "/v1/shortlists", new BackendServer.Handler() {
            public Res handle(Req req) {
                User u = userOf(store, req);
                if (u == null) return Res.error(401, "Unauthorised");
                long listingId = Listings.parseLong(req.param("listingId"), -1);
                if (store.listing(listingId) == null) return Res.json(404, Json.obj("success", false, "message", "Listing not found"));
                synchronized (store) {
                    if (u.shortlist.contains(listingId)) return Res.ok(Json.obj("success", true, "message", "Already in your shortlist"));
                    if (u.shortlist.size() >= MAX_SHORTLIST) return Res.json(400, Json.obj("success", false, "message", "Shortlist is full"));
                    u.shortlist.add(listingId);
                    entryId(store, u, listingId);
                }
                return Res.ok(Json.obj("success", true, "message", "Added to shortlist"));
            }
        });
        server.route("DELETE", "/v1/shortlists/([^/]+)", new BackendServer.Handler() {
            public Res handle(Req req) {
                User u = userOf(store, req);
                if (u == null) return Res.error(401, "Unauthorised");
                long entry = Listings.parseLong(req.groups[0], -1);
                synchronized (store) {
                    for (Iterator<Long> it = u.shortlist.iterator(); it.hasNext(); ) {
                        Long listingId = it.next();
                        if (entryId(store, u, listingId) == entry) {
                            it.remove();
                            return Res.ok(Json.obj("success", true, "message", "Removed from shortlist"));
                        }
                    }
                }
                return Res.json(404, Json.obj("success", false, "message", "Shortlist entry not found"));
            }
        });

        // saved searches (alerts)
        server.route("POST", "/v1/alerts", new BackendServer.Handler() {
            public Res handle(Req req) {
                User u = userOf(store, req);
                if (u == null) return Res.error(401, "Unauthorised");
                synchronized (store) {
                    if (u.alerts.size() >= MAX_ALERTS) {
                        return Res.json(400, Json.obj("success", false, "message", "You can save up to " + MAX_ALERTS + " searches", "alertId", 0));
                    }
                    if (req.param("listingType") == null) {
                        return Res.json(400, Json.obj("success", false, "message", "listingType is required", "alertId", 0));
                    }
                    Map<String, Object> alert = alertFrom(store, req, store.newId(), u);
                    u.alerts.add(alert);
                    return Res.ok(Json.obj("success", true, "message", "Your search has been saved", "alertId", alert.get("id")));
                }
            }
        });
        server.route("GET", "/v1/alerts", new BackendServer.Handler() {
            public Res handle(Req req) {
                User u = userOf(store, req);
                if (u == null) return Res.error(401, "Unauthorised");
                String type = req.param("propertyType");
                synchronized (store) {
                    List<Object> out = new ArrayList<Object>();
                    for (Map<String, Object> a : u.alerts) {
                        if (type == null || type.equalsIgnoreCase(String.valueOf(a.get("propertyType")))) out.add(a);
                    }
                    return Res.ok(Json.obj("success", true, "total", out.size(), "max", MAX_ALERTS, "alerts", out));
                }
            }
        });
        server.route("GET", "/v1/alerts/count", new BackendServer.Handler() {
            public Res handle(Req req) {
                User u = userOf(store, req);
                if (u == null) return Res.error(401, "Unauthorised");
                synchronized (store) {
                    int total = u.alerts.size();
                    return Res.ok(Json.obj("success", true, "message", "", "max", MAX_ALERTS, "total", total, "remaining", MAX_ALERTS - total));
                }
            }
        });
        server.route("DELETE", "/v1/alerts/([^/]+)", new BackendServer.Handler() {
            public Res handle(Req req) {
                User u = userOf(store, req);
                if (u == null) return Res.error(401, "Unauthorised");
                long id = Listings.parseLong(req.groups[0], -1);
                synchronized (store) {
                    for (Iterator<Map<String, Object>> it = u.alerts.iterator(); it.hasNext(); ) {
                        if (((Number) it.next().get("id")).longValue() == id) {
                            it.remove();
                            return Res.ok(Json.obj("success", true, "message", "Saved search deleted"));
                        }
                    }
                }
                return Res.json(404, Json.obj("success", false, "message", "Saved search not found"));
            }
        });

        // listing feedback
        server.route("GET", "/v1/feedback", new BackendServer.Handler() {
            public Res handle(Req req) {
                if (userOf(store, req) == null) return Res.error(401, "Unauthorised");
                synchronized (store) {
                    Map<String, Object> f = store.feedback.get(req.param("listingId") + "/" + req.param("userId"));
                    return f == null ? Res.error(404, "No feedback for this listing") : Res.ok(f);
                }
            }
        });
        server.route("POST", "/v1/feedback", new BackendServer.Handler() {
            public Res handle(Req req) {
                if (userOf(store, req) == null) return Res.error(401, "Unauthorised");
                JsonObject body = req.json() == null ? null : req.json().getAsJsonObject();
                if (body == null || !body.has("listingId") || !body.has("userId") || !body.has("review")) {
                    return Res.error(400, "listingId, userId and review are required");
                }
                long listingId = Listings.parseLong(body.get("listingId").getAsString(), -1);
                if (store.listing(listingId) == null) return Res.error(404, "Listing not found");
                String userId = body.get("userId").getAsString();
                JsonObject review = body.getAsJsonObject("review");
                List<String> reviewEnum = new ArrayList<String>();
                JsonArray arr = review.has("reviewEnum") ? review.getAsJsonArray("reviewEnum") : new JsonArray();
                for (JsonElement e : arr) reviewEnum.add(e.getAsString());
                JsonElement agent = body.get("agentId");
                Long agentId = agent == null || agent.isJsonNull() ? null : Listings.parseLong(agent.getAsString(), -1) < 0 ? null
                        : Listings.parseLong(agent.getAsString(), -1);
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                String now = iso.format(new Date());
                synchronized (store) {
                    String key = listingId + "/" + userId;
                    Map<String, Object> old = store.feedback.get(key);
                    Map<String, Object> f = Json.obj("_id", old == null ? UUID.randomUUID().toString().replace("-", "").substring(0, 24) : old.get("_id"),
                            "listingId", listingId, "userId", userId, "agentId", agentId,
                            "region", req.param("region") == null ? "sg" : req.param("region").toLowerCase(Locale.ROOT),
                            "locale", req.param("locale") == null ? "en" : req.param("locale"),
                            "review", Json.obj("reviewEnum", reviewEnum, "isLiked", review.has("isLiked") && review.get("isLiked").getAsBoolean(),
                                    "reviewStr", review.has("reviewStr") && !review.get("reviewStr").isJsonNull() ? review.get("reviewStr").getAsString() : null),
                            "createdOn", old == null ? now : old.get("createdOn"), "updatedOn", now);
                    store.feedback.put(key, f);
                    return Res.ok(f);
                }
            }
        });
    }

    private static Res login(Store store, Req req) {
        String grant = req.param("grant_type");
        User user;
        if ("password".equals(grant)) {
            user = store.userByEmail(req.param("username"));
            if (user == null || !user.password.equals(req.param("password"))) {
                return Res.error(401, "Invalid email or password");
            }
        } else if ("social_login".equals(grant)) {
            String token = req.param("access_token");
            String provider = req.param("provider");
            if (token == null || provider == null) return Res.error(400, "access_token and provider are required");
            String email = provider.toLowerCase(Locale.ROOT) + "-" + Integer.toHexString(token.hashCode()) + "@social.example.com";
            synchronized (store) {
                user = store.userByEmail(email);
                if (user == null) {
                    user = new User();
                    user.id = store.users.size() + 1;
                    user.userId = 900000 + store.newId();
                    user.email = email;
                    user.password = UUID.randomUUID().toString();
                    user.fullName = Character.toUpperCase(provider.charAt(0)) + provider.substring(1) + " user";
                    user.mobile = "";
                    user.umstid = "umst-" + user.userId;
                    user.region = "SG";
                    store.users.add(user);
                }
            }
        } else {
            return Res.error(400, "Unsupported grant_type " + grant);
        }
        synchronized (store) {
            return Res.ok(newSession(store, user));
        }
    }

    /** Issues a new token pair; caller holds the store lock. */
    private static Map<String, Object> newSession(Store store, User u) {
        Session s = new Session();
        s.user = u;
        s.accessToken = "at-" + UUID.randomUUID();
        s.refreshToken = "rt-" + UUID.randomUUID();
        long now = System.currentTimeMillis();
        s.accessExpires = now + ACCESS_TTL_MS;
        s.refreshExpires = now + REFRESH_TTL_MS;
        store.sessions.put("a:" + s.accessToken, s);
        store.sessions.put("r:" + s.refreshToken, s);
        return Json.obj("accessToken", s.accessToken, "accessTokenExpiresAt", new Date(s.accessExpires),
                "refreshToken", s.refreshToken, "refreshTokenExpiresAt", new Date(s.refreshExpires), "scope", "consumer",
                "user", Json.obj("id", u.id, "username", u.email, "scope", "consumer", "region", u.region, "userId", u.userId,
                        "agentId", null, "roles", Json.list("consumer"), "userApiId", "api-" + u.userId, "hasMFA", 0,
                        "mobile", u.mobile == null ? "" : u.mobile, "fullName", u.fullName, "email", u.email, "umstid", u.umstid));
    }

    /** The user of a valid, unexpired Bearer token, else null. The legacy search's user_id parameter also identifies a user. */
    static User userOf(Store store, Req req) {
        String auth = req.header("Authorization");
        synchronized (store) {
            if (auth != null && auth.startsWith("Bearer ")) {
                Session s = store.sessions.get("a:" + auth.substring(7).trim());
                if (s != null && s.accessExpires > System.currentTimeMillis()) return s.user;
                return null;
            }
            String userId = req.param("user_id");
            if (userId != null && !req.path.startsWith("/v1/shortlists") && !req.path.startsWith("/v1/alerts") && !req.path.startsWith("/v1/feedback")) {
                for (User u : store.users) if (String.valueOf(u.userId).equals(userId)) return u;
            }
            return null;
        }
    }

    /** Makes every issued access token expire now, so the app's 401 -> refresh path can be tried. */
    private static long entryId(Store store, User u, long listingId) {
        long key = u.userId * 100000000L + listingId;
        Long id = store.shortlistEntryIds.get(key);
        if (id == null) {
            id = store.newId();
            store.shortlistEntryIds.put(key, id);
        }
        return id;
    }

    private static Map<String, Object> alertFrom(Store store, Req req, long id, User u) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("id", id);
        a.put("userId", u.userId);
        a.put("statusCode", "ACT");
        List<Object> criteria = new ArrayList<Object>();
        List<String> location = new ArrayList<String>();
        List<String> type = new ArrayList<String>();
        for (Map.Entry<String, List<String>> e : req.form.entrySet()) {
            String k = e.getKey();
            String v = e.getValue().isEmpty() ? null : e.getValue().get(0);
            if (v == null || v.isEmpty() || "id".equals(k) || "userId".equals(k) || "application".equals(k)) continue;
            Object typed = v;
            if (contains(LONG_FIELDS, k)) typed = Listings.parseLong(v, 0);
            else if (contains(INT_FIELDS, k)) typed = (int) Listings.parseLong(v, 0);
            else if (contains(DOUBLE_FIELDS, k)) typed = Listings.parseDouble(v, 0);
            else if (contains(BOOL_FIELDS, k)) typed = "true".equalsIgnoreCase(v) || "1".equals(v);
            a.put(k, typed);
            if (contains(LOCATION_FIELDS, k)) for (String c : v.split(",")) location.add(locationName(store, k, c));
            else if (contains(TYPE_FIELDS, k)) type.add(v);
            else if (!"alertName".equals(k) && !"statusCode".equals(k) && !"searchType".equals(k)) criteria.add(Json.obj("name", k, "value", v));
        }
        if (!location.isEmpty()) criteria.add(Json.obj("name", "location", "value", String.join(", ", location)));
        if (!type.isEmpty()) criteria.add(Json.obj("name", "type", "value", Listings.join(type)));
        if (!a.containsKey("alertName")) a.put("alertName", "Saved search " + id);
        a.put("isCommercial", "ALL_C".equals(a.get("propertyType")) || "C".equals(a.get("propertyType")));
        a.put("criteria", criteria);
        return a;
    }

    /** A location code of the request as the server's texts name it ("D20" is "D20 Bishan / Ang Mo Kio"); the code when unknown. */
    private static String locationName(Store store, String key, String code) {
        String name = "districtCodes".equals(key) ? store.districtText(store.district(code))
                : store.codeName("regionCode".equals(key) ? store.ref.regions : store.ref.hdbEstates, code);
        return name == null ? code : name;
    }

    private static boolean contains(String[] arr, String k) {
        for (String s : arr) if (s.equals(k)) return true;
        return false;
    }
}
