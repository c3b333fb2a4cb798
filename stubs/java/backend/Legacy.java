// Stand-in for the app's backend servers: the legacy API (new projects, overseas, news, autosuggest, condo details and POI, mortgage, reference data, developer constants, site maintenance) and the Retrofit reference-data endpoints.
package backend;

import backend.BackendServer.Json;
import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.Code;
import backend.Store.Listing;
import backend.Store.Mrt;
import backend.Store.Place;
import backend.Store.Property;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class Legacy {
    private Legacy() {
    }

    /** Path prefix of the legacy host (API_LEGACY_HOST = http://localhost:PORT/legacy). */
    static final String LEGACY = "/legacy";

    /**
     * The legacy request paths: string resource name -> path, in the resource's own form (format placeholders
     * %s / %1$s / %2$s stand for one path segment; a query part is ignored for routing), as listed in
     * build/legacy-api-paths.md. Change a path here only.
     * Order matters where one path is a prefix pattern of another (count before details).
     */
    static final Map<String, String> PATHS = new LinkedHashMap<String, String>();

    static {
        PATHS.put("API_PROPERTY_LISTING_SEARCH", "legacy/listings"); // same search as the Retrofit GET /v1/listings
        PATHS.put("API_DFP_TARGETING", "legacy/dfp/targeting");
        PATHS.put("API_CONDO_DIRECTORY_DETAILS", "legacy/properties/%1$s");
        PATHS.put("API_CONDO_DIRECTORY_POI", "legacy/properties/%1$s/poi");
        PATHS.put("API_CONDO_DIRECTORY_AUTOCOMPLETE", "legacy/autocomplete");
        PATHS.put("API_CONDO_DIRECTORY_SEARCH", "legacy/properties");
        PATHS.put("API_CONTACT_AGENT", "legacy/enquiries");
        PATHS.put("API_LISTING_V1_MORTGAGE", "legacy/mortgage");
        PATHS.put("API_NEWS_LIST", "legacy/news");
        PATHS.put("API_NEWS_CATEGORIES", "legacy/news/categories");
        PATHS.put("API_NEWS_ARTICLE", "legacy/news/article");
        PATHS.put("API_DEVELOPERPROJECTS_CONSTANTS", "/v2/developerprojects/constants"); // fixed in DeveloperConstantsSyncService
        PATHS.put("API_DEVELOPERPROJECTS_LISTS_COUNT", "legacy/developer-project-counts");
        PATHS.put("API_DEVELOPERPROJECTS_LISTS", "legacy/developer-projects");
        PATHS.put("API_DEVELOPERPROJECTS_DETAILS", "legacy/developer-projects/%1$s");
        PATHS.put("API_DEVELOPERPROJECTS_REVIEWS", "legacy/reviews/%1$s/%2$s");
        PATHS.put("API_FEATUREDPROJECTS", "legacy/featured-projects"); // the app appends "/{country}/homepage"
        PATHS.put("API_OVERSEAS_PROPERTY_LIST_COUNT", "legacy/overseas-project-counts");
        PATHS.put("API_OVERSEAS_PROPERTY_LISTING", "legacy/overseas-projects");
        PATHS.put("API_OVERSEAS_PROPERTY_DETAILS", "legacy/overseas-projects"); // the app appends "/{id}"
        PATHS.put("API_SITE_MAINTENANCE", "/site-maintenance"); // on the legacy host
        PATHS.put("API_REFERENCE_DATA_BY_HIERARCHY", "legacy/reference/hierarchy/%1$s/%2$s"); // region, locale; joined to the API host with "/"
        PATHS.put("API_REFERENCE_DATA_GEOGRAPHIC_AREA", "geographic-area"); // legacy host: /{lang}/geographic-area/{L|D|A}/{parent}
    }

    /** Regex of a path template: placeholders become one captured segment; any query part is dropped. */
    static String regex(String template) {
        String path = template.split("\\?")[0];
        if (!path.startsWith("/")) path = "/" + path;
        StringBuilder out = new StringBuilder();
        for (String piece : path.split("%(\\d\\$)?s", -1)) {
            if (out.length() > 0) out.append("([^/]+)");
            out.append(Pattern.quote(piece));
        }
        return out.toString();
    }

    /** Registers a legacy route on its path and, unless it already starts there, under the legacy host prefix too. */
    private static void on(BackendServer server, String method, String regex, BackendServer.Handler h) {
        server.route(method, regex, h);
        if (!regex.startsWith("\\Q" + LEGACY + "/")) server.route(method, Pattern.quote(LEGACY) + regex, h);
    }

    static void register(final BackendServer server) {
        final Store store = server.store;
        on(server, "GET", regex(PATHS.get("API_PROPERTY_LISTING_SEARCH")), new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(Listings.search(store, req, Accounts.userOf(store, req)));
            }
        });
        on(server, "GET", regex(PATHS.get("API_DFP_TARGETING")), new BackendServer.Handler() {
            public Res handle(Req req) {
                List<Object> targeting = new ArrayList<Object>();
                targeting.add(Json.obj("key", "page", "value", req.param("googleDFPPageType") == null ? "ListingSearch" : req.param("googleDFPPageType")));
                for (String k : new String[]{"listing_type", "property_type", "district_code", "region_code", "minprice", "maxprice"}) {
                    List<String> v = req.list(k);
                    if (v.size() == 1) targeting.add(Json.obj("key", k, "value", v.get(0)));
                    else if (v.size() > 1) targeting.add(Json.obj("key", k, "value", v));
                }
                return Res.ok(Json.obj("targeting", targeting));
            }
        });
        on(server, "GET", regex(PATHS.get("API_CONDO_DIRECTORY_POI")), new BackendServer.Handler() {
            public Res handle(Req req) {
                Property p = property(store, req.groups[0]);
                return p == null ? Res.error(404, "Property not found") : Res.ok(pois(store, p));
            }
        });
        on(server, "GET", regex(PATHS.get("API_CONDO_DIRECTORY_DETAILS")), new BackendServer.Handler() {
            public Res handle(Req req) {
                Property p = property(store, req.groups[0]);
                return p == null ? Res.error(404, "Property not found") : Res.ok(propertyDetails(store, req, p));
            }
        });
        on(server, "GET", regex(PATHS.get("API_CONDO_DIRECTORY_SEARCH")), new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(Json.obj("response", condoSearch(store, req)));
            }
        });
        on(server, "POST", regex(PATHS.get("API_CONTACT_AGENT")), new BackendServer.Handler() {
            public Res handle(Req req) {
                String agentId = req.param("agent_id");
                if (agentId == null || store.agents.get(Listings.parseLong(agentId, -1)) == null) return Res.error(404, "Agent not found");
                if (req.param("name") == null || req.param("email") == null || req.param("message") == null) {
                    return Res.error(400, "name, email and message are required");
                }
                Map<String, Object> enquiry = new LinkedHashMap<String, Object>();
                for (Map.Entry<String, List<String>> e : req.form.entrySet()) enquiry.put(e.getKey(), e.getValue().get(0));
                synchronized (store.enquiries) {
                    store.enquiries.add(enquiry);
                }
                return Res.ok(Json.obj("message", "Your message has been sent"));
            }
        });
        on(server, "GET", regex(PATHS.get("API_CONTACT_AGENT")), new BackendServer.Handler() {
            public Res handle(Req req) {
                synchronized (store.enquiries) {
                    return Res.ok(new ArrayList<Object>(store.enquiries));
                }
            }
        });
        on(server, "GET", regex(PATHS.get("API_CONDO_DIRECTORY_AUTOCOMPLETE")), new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(autosuggest(store, req));
            }
        });
        on(server, "GET", regex(PATHS.get("API_LISTING_V1_MORTGAGE")), new BackendServer.Handler() {
            public Res handle(Req req) {
                return mortgage(store, req);
            }
        });
        on(server, "GET", regex(PATHS.get("API_NEWS_CATEGORIES")), new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(store.news.get("categories"));
            }
        });
        on(server, "GET", regex(PATHS.get("API_NEWS_ARTICLE")), new BackendServer.Handler() {
            public Res handle(Req req) {
                JsonObject a = article(store, req.param("id"));
                return a == null ? Res.error(404, "Article not found") : Res.ok(articleDetails(store, req, a, true));
            }
        });
        on(server, "GET", regex(PATHS.get("API_NEWS_LIST")), new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(newsList(store, req));
            }
        });
        on(server, "GET", regex(PATHS.get("API_DEVELOPERPROJECTS_CONSTANTS")), new BackendServer.Handler() {
            public Res handle(Req req) {
                String lastModified = store.projects.get("constantsLastModified").getAsString();
                if (lastModified.equals(req.header("If-Modified-Since"))) return new Res(304, "application/json", new byte[0]);
                Res res = Res.ok(store.projects.get("constants"));
                res.headers.put("Last-Modified", lastModified);
                return res;
            }
        });
        on(server, "GET", regex(PATHS.get("API_DEVELOPERPROJECTS_LISTS_COUNT")), new BackendServer.Handler() {
            public Res handle(Req req) {
                Set<String> seen = new LinkedHashSet<String>();
                List<Object> regions = new ArrayList<Object>();
                for (JsonElement e : targetCountry(store, req)) {
                    JsonObject loc = e.getAsJsonObject().getAsJsonObject("location");
                    if (seen.add(loc.get("regionCode").getAsString())) {
                        regions.add(Json.obj("name", loc.get("regionText").getAsString(), "code", loc.get("regionCode").getAsString()));
                    }
                }
                return Res.ok(Json.obj("regions", regions));
            }
        });
        on(server, "GET", regex(PATHS.get("API_DEVELOPERPROJECTS_LISTS")), new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(projectList(store, req, targetCountry(store, req)));
            }
        });
        on(server, "GET", regex(PATHS.get("API_DEVELOPERPROJECTS_DETAILS")), new BackendServer.Handler() {
            public Res handle(Req req) {
                JsonObject p = project(store.projects.getAsJsonArray("newProjects"), req.groups[0]);
                return p == null ? Res.error(404, "Project not found") : Res.ok(projectDetails(req, p));
            }
        });
        on(server, "GET", regex(PATHS.get("API_DEVELOPERPROJECTS_REVIEWS")), new BackendServer.Handler() {
            public Res handle(Req req) {
                String id = req.param("filter[listing_id]");
                List<Object> posts = new ArrayList<Object>();
                for (JsonElement e : store.projects.getAsJsonArray("reviews")) {
                    JsonObject r = e.getAsJsonObject();
                    if (id != null && !id.equals(r.get("projectId").getAsString())) continue;
                    JsonObject post = r.deepCopy();
                    post.addProperty("thumbnailImageUrl", req.url("/img/review-" + r.get("projectId").getAsString() + ".jpg"));
                    post.addProperty("coverImageUrl", req.url("/img/review-" + r.get("projectId").getAsString() + "-cover.jpg"));
                    post.addProperty("link", req.base() + "/reviews/" + r.get("projectId").getAsString());
                    posts.add(post);
                }
                return Res.ok(Json.obj("totalPages", posts.isEmpty() ? 0 : 1, "totalItems", String.valueOf(posts.size()), "posts", posts));
            }
        });
        on(server, "GET", regex(PATHS.get("API_FEATUREDPROJECTS")) + "/([^/]+)/homepage", new BackendServer.Handler() {
            public Res handle(Req req) {
                List<Object> out = new ArrayList<Object>();
                for (JsonElement e : store.projects.getAsJsonArray("newProjects")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!p.get("featured").getAsBoolean() || !p.get("countryCode").getAsString().equalsIgnoreCase(req.groups[0])) continue;
                    JsonObject loc = p.getAsJsonObject("location");
                    out.add(Json.obj("id", p.get("id").getAsInt(), "developmentName", p.get("developmentName").getAsString(),
                            "location", Json.obj("districtText", loc.get("districtText").getAsString(), "regionText", loc.get("regionText").getAsString()),
                            "coverImage", Json.obj("V350", req.url(p.getAsJsonArray("images").get(0).getAsString())),
                            "price", Json.obj("priceMin", p.get("price").getAsString(), "pretty", "From " + money(p)),
                            "propertyType", p.get("propertyType").getAsString()));
                }
                return Res.ok(Json.obj("listings", out));
            }
        });
        on(server, "GET", regex(PATHS.get("API_OVERSEAS_PROPERTY_LIST_COUNT")), new BackendServer.Handler() {
            public Res handle(Req req) {
                List<Object> out = new ArrayList<Object>();
                for (JsonElement e : store.projects.getAsJsonArray("countries")) {
                    String code = e.getAsJsonObject().get("code").getAsString();
                    for (JsonElement p : store.projects.getAsJsonArray("overseas")) {
                        if (code.equals(p.getAsJsonObject().get("countryCode").getAsString())) {
                            out.add(e);
                            break;
                        }
                    }
                }
                return Res.ok(out);
            }
        });
        on(server, "GET", regex(PATHS.get("API_OVERSEAS_PROPERTY_DETAILS")) + "/([^/]+)", new BackendServer.Handler() {
            public Res handle(Req req) {
                JsonObject p = project(store.projects.getAsJsonArray("overseas"), req.groups[0]);
                return p == null ? Res.error(404, "Project not found") : Res.ok(projectDetails(req, p));
            }
        });
        on(server, "GET", regex(PATHS.get("API_OVERSEAS_PROPERTY_LISTING")), new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(projectList(store, req, store.projects.getAsJsonArray("overseas")));
            }
        });
        on(server, "GET", regex(PATHS.get("API_SITE_MAINTENANCE")), new BackendServer.Handler() {
            public Res handle(Req req) {
                synchronized (store) {
                    if (store.maintenance) return Res.json(503, Json.obj("maintenance", true, "message", "The site is under maintenance"));
                }
                return Res.ok(Json.obj("maintenance", false));
            }
        });
        // reference data: the legacy hierarchy path (region and locale as path segments or query) and Retrofit ReferenceDataApi
        BackendServer.Handler hierarchy = new BackendServer.Handler() {
            public Res handle(Req req) {
                String region = req.groups.length > 0 ? req.groups[0] : req.param("region");
                if (region != null && !"sg".equalsIgnoreCase(region)) return Res.ok(new LinkedHashMap<String, Object>());
                return Res.ok(hierarchy(store));
            }
        };
        on(server, "GET", regex(PATHS.get("API_REFERENCE_DATA_BY_HIERARCHY")), hierarchy);
        server.route("GET", "/v1/reference/geo/hierarchy", hierarchy);
        server.route("GET", "/v1/reference/listing", new BackendServer.Handler() {
            public Res handle(Req req) {
                List<Object> estates = new ArrayList<Object>();
                for (Code e : store.ref.hdbEstates) estates.add(Json.obj("code", e.code, "description", e.name));
                return Res.ok(Json.obj("estates", estates));
            }
        });
        on(server, "GET", "/([a-z]{2})/" + Pattern.quote(PATHS.get("API_REFERENCE_DATA_GEOGRAPHIC_AREA")) + "/([LDA])(?:/([^/]*))?", new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(Json.obj("geographic_area", geographicArea(store, req.groups[1], req.groups[2])));
            }
        });
    }

    // ---------------------------------------------------------------- reference data

    static Map<String, Object> hierarchy(Store store) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Code r : store.ref.regions) {
            List<Object> districts = new ArrayList<Object>();
            for (Code d : store.ref.districts) {
                if (!r.code.equals(d.region)) continue;
                List<Object> areas = new ArrayList<Object>();
                for (Code a : d.areas) areas.add(Json.obj("k", a.code, "v", a.name));
                districts.add(Json.obj("k", d.code, "v", d.name, "areas", areas));
            }
            out.put(r.code, Json.obj("region", r.name, "districts", districts));
        }
        return out;
    }

    /** L = regions, D = districts (of a region parent), A = areas (of a district parent). */
    static List<Object> geographicArea(Store store, String type, String parent) {
        List<Object> out = new ArrayList<Object>();
        boolean any = parent == null || parent.isEmpty() || "0".equals(parent);
        if ("L".equals(type)) {
            for (Code r : store.ref.regions) out.add(Json.obj("code", r.code, "description", r.name, "parent", "SG"));
        } else if ("D".equals(type)) {
            for (Code d : store.ref.districts) if (any || d.region.equals(parent)) out.add(Json.obj("code", d.code, "description", d.name, "parent", d.region));
        } else {
            for (Code d : store.ref.districts) {
                if (!any && !d.code.equals(parent)) continue;
                for (Code a : d.areas) out.add(Json.obj("code", a.code, "description", a.name, "parent", d.code));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- condo directory

    /**
     * Properties of the country that "region" names (Singapore without one): of a suggestion (object_type DISTRICT,
     * HDB_ESTATE or PROPERTY with object_id), and/or within distance km of center_lat,center_long.
     */
    static List<Object> condoSearch(Store store, Req req) {
        String type = req.param("object_type"), id = req.param("object_id");
        String lat = req.param("center_lat"), lng = req.param("center_long");
        List<Object> out = new ArrayList<Object>();
        String region = Listings.country(req, "region");
        for (Property p : store.properties.values()) {
            if (!region.equalsIgnoreCase(Listings.country(p))) continue;
            if (id != null && "DISTRICT".equals(type) && !id.equals(p.districtCode)) continue;
            if (id != null && "HDB_ESTATE".equals(type) && !id.equals(p.hdbEstate)) continue;
            if (id != null && "PROPERTY".equals(type) && p != property(store, id)) continue;
            if (lat != null && lng != null && Store.km(Listings.parseDouble(lat, 0), Listings.parseDouble(lng, 0),
                    p.latitude, p.longitude) > Listings.parseDouble(req.param("distance"), 2.0)) continue;
            out.add(propertyDetails(store, req, p));
        }
        return out;
    }

    /** Accepts "123", "PG_123" or a listing id (then its property). */
    static Property property(Store store, String id) {
        long n = Listings.parseLong(id.startsWith("PG_") ? id.substring(3) : id, -1);
        Property p = store.properties.get(n);
        if (p == null) {
            Listing l = store.listing(n);
            if (l != null) p = store.properties.get(l.propertyId);
        }
        return p;
    }

    static Map<String, Object> propertyDetails(Store store, Req req, Property p) {
        Store.Code d = store.district(p.districtCode);
        Listing first = null;
        for (Listing l : store.listings) if (l.propertyId == p.id) {
            first = l;
            break;
        }
        Store.Agent agent = first == null ? null : store.agents.get(first.agentId);
        Store.Agency agency = agent == null ? null : store.agencies.get(agent.agencyId);
        List<Object> images = new ArrayList<Object>();
        for (int i = 1; i <= 3; i++) {
            String url = req.url("/img/property-" + p.id + "-" + i + ".jpg");
            images.add(Json.obj("id", p.id * 10 + i, "url", url, "V550", url, "caption", p.name));
        }
        List<String> facilityCodes = new ArrayList<String>();
        for (String f : p.facilities) facilityCodes.add(Listings.slug(f).toUpperCase(Locale.ROOT));
        Map<String, Object> j = new LinkedHashMap<String, Object>();
        j.put("propertyId", p.id);
        j.put("propertyIdPg", p.id);
        j.put("propertyKey", "PG_" + p.id);
        j.put("propertyName", p.name);
        j.put("buildingName", p.name);
        j.put("typeCode", p.typeCode);
        j.put("typeCodeFullName", p.typeText);
        j.put("typeName", p.typeText);
        j.put("typeGroup", p.typeGroup);
        j.put("developerName", p.developer);
        j.put("tenureCode", p.tenure);
        j.put("tenureFullName", store.codeName(store.ref.tenure, p.tenure));
        j.put("completedYear", p.topYear);
        j.put("totalUnits", p.totalUnits);
        j.put("floors", Math.max(1, p.totalUnits / 40));
        j.put("postalCode", p.postalCode);
        j.put("description", p.name + " is a " + p.typeText.toLowerCase(Locale.ROOT) + " at " + p.address + ", completed in " + p.topYear + ".");
        j.put("latitude", p.latitude);
        j.put("longitude", p.longitude);
        j.put("districtCode", p.districtCode);
        j.put("districtDescription", store.districtText(d));
        j.put("regionCode", d == null ? null : d.region);
        j.put("regionName", d == null ? null : store.codeName(store.ref.regions, d.region));
        j.put("regionDescription", d == null ? null : store.codeName(store.ref.regions, d.region));
        j.put("areaCode", p.areaCode);
        j.put("fullAddress", Listings.address(p, null));
        j.put("streetName1", p.address.replaceFirst("^\\d+\\s+", ""));
        j.put("countryName", Listings.countryText(p, 1));
        j.put("facilityNames", p.facilities);
        j.put("facilityCodes", facilityCodes);
        j.put("estateCode", p.hdbEstate);
        j.put("estateName", store.codeName(store.ref.hdbEstates, p.hdbEstate));
        j.put("coverImage", req.url("/img/property-" + p.id + ".jpg"));
        if (agent != null) {
            j.put("agentName", agent.name());
            j.put("agentMobile", agent.mobile);
            j.put("agentLicense", agent.ceaSalespersonNo);
            j.put("agentProfileImage", req.url(agent.photo));
        }
        if (agency != null) {
            j.put("agencyName", agency.name);
            j.put("agencyLicense", agency.licenseNo);
            j.put("agencyLogo", req.url(agency.logo));
        }
        j.put("mediaImages", images);
        j.put("links", Json.obj("obrolio", req.base() + "/project/" + Listings.slug(p.name) + "-" + p.id));
        return j;
    }

    static List<Object> pois(Store store, Property p) {
        List<Object[]> found = new ArrayList<Object[]>();
        for (Mrt m : store.ref.mrtStations) {
            double km = Store.km(p.latitude, p.longitude, m.lat, m.lng);
            if (km <= 3) found.add(new Object[]{km, "MRT", m.id, m.name, m.lat, m.lng});
        }
        for (Place pl : store.places) {
            String type = pl.types.contains("school") || pl.types.contains("university") ? "SCH"
                    : pl.types.contains("shopping_mall") ? "MALL" : null;
            double km = Store.km(p.latitude, p.longitude, pl.lat, pl.lng);
            if (type != null && km <= 5) found.add(new Object[]{km, type, pl.place_id, pl.name, pl.lat, pl.lng});
        }
        Collections.sort(found, new Comparator<Object[]>() {
            public int compare(Object[] a, Object[] b) {
                return Double.compare((Double) a[0], (Double) b[0]);
            }
        });
        List<Object> out = new ArrayList<Object>();
        for (Object[] f : found) {
            double km = (Double) f[0];
            out.add(Json.obj("country", "sg", "id", f[2], "typeCode", f[1], "name", f[3], "latitude", String.valueOf(f[4]),
                    "longitude", String.valueOf(f[5]), "distKm", String.format(Locale.US, "%.2f", km),
                    "formatedDistance", km < 1 ? Math.round(km * 1000) + " m" : String.format(Locale.US, "%.1f km", km), "result", true));
        }
        return out;
    }

    /** AutoSuggestItem[] over regions, districts, areas, HDB estates, properties, streets and MRT stations. */
    static List<Object> autosuggest(Store store, Req req) {
        String q = req.param("query");
        List<Object> out = new ArrayList<Object>();
        if (q == null) return out;
        String needle = q.toLowerCase(Locale.ROOT).trim();
        int limit = (int) Listings.parseLong(req.param("limit"), 20);
        List<String> types = req.list("objectType");
        List<String> excluded = req.list("propertyTypeGroup!");
        // Singapore's own places are suggested in Singapore only
        String region = Listings.country(req, "region");
        boolean sg = "SG".equalsIgnoreCase(region);
        if (sg && want(types, "REGION")) for (Code r : store.ref.regions) {
            if (words(r.name, needle)) out.add(item("REGION", r.code, r.name, "Region", "Singapore", null));
        }
        if (sg && want(types, "DISTRICT")) for (Code d : store.ref.districts) {
            if (words(d.name + " " + d.code, needle)) out.add(item("DISTRICT", d.code, store.districtText(d), "District", store.codeName(store.ref.regions, d.region), null));
        }
        if (sg && want(types, "AREA")) for (Code d : store.ref.districts) for (Code a : d.areas) {
            if (words(a.name, needle)) out.add(item("AREA", a.code, a.name, "Area", store.districtText(d), null));
        }
        if (sg && want(types, "HDB_ESTATE")) for (Code e : store.ref.hdbEstates) {
            if (words(e.name, needle)) out.add(item("HDB_ESTATE", e.code, e.name, "HDB Estates", "HDB Estate", null));
        }
        if (sg && want(types, "MRT_STATION")) for (Mrt m : store.ref.mrtStations) {
            if (words(m.name, needle)) {
                out.add(item("MRT_STATION", m.id, m.name, "MRT", m.line, Json.obj("latitude", m.lat, "longitude", m.lng)));
            }
        }
        if (want(types, "PROPERTY") || want(types, "STREET")) for (Property p : store.properties.values()) {
            String group = groupName(p.typeGroup);
            if (excluded.contains(group) || !region.equalsIgnoreCase(Listings.country(p))) continue;
            Map<String, Object> props = Json.obj("propertyTypeGroup", group, "district", p.districtCode, "latitude", p.latitude, "longitude", p.longitude);
            if (want(types, "PROPERTY") && words(p.name, needle)) {
                out.add(item("PROPERTY", String.valueOf(p.id), p.name, p.typeText, Listings.address(p, null), props));
            } else if (want(types, "STREET") && words(p.address, needle)) {
                String street = p.address.replaceFirst("^\\d+\\s+", "");
                out.add(item("STREET", street, street, "Street", p.districtCode, props));
            }
        }
        return out.size() > limit ? new ArrayList<Object>(out.subList(0, limit)) : out;
    }

    /** True when the text has a word starting with the query (the query may span words). */
    private static boolean words(String text, String needle) {
        String t = " " + text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", " ");
        return !needle.isEmpty() && t.contains(" " + needle.replaceAll("[^a-z0-9]+", " ").trim());
    }

    private static boolean want(List<String> types, String type) {
        return types.isEmpty() || types.contains(type);
    }

    static String groupName(String group) {
        if ("N".equals(group)) return "CONDO";
        if ("H".equals(group)) return "HDB";
        if ("L".equals(group)) return "LANDED";
        return "COMMERCIAL";
    }

    private static Map<String, Object> item(String type, String id, String text, String displayType, String description, Map<String, Object> props) {
        return Json.obj("objectType", type, "objectId", id, "displayText", text, "displayType", displayType,
                "displayDescription", description, "properties", props);
    }

    /** Mortgage widget for a sale listing: 75% loan over 30 years at 2.6%; "{}" for rentals. */
    static Res mortgage(Store store, Req req) {
        Listing l = store.listing(Listings.parseLong(req.param("listingId"), -1));
        if (l == null) return Res.error(404, "Listing not found");
        Property p = store.properties.get(l.propertyId);
        if (!"sale".equalsIgnoreCase(l.listingType)) return Res.ok(new LinkedHashMap<String, Object>());
        int depositPct = 25;
        int years = 30;
        double rate = 2.6;
        long loan = Math.round(l.price * (100 - depositPct) / 100.0);
        double r = rate / 100 / 12;
        int n = years * 12;
        long monthly = Math.round(loan * r / (1 - Math.pow(1 + r, -n)));
        long interest = monthly * n - loan;
        return Res.ok(Json.obj(
                "widget", Json.obj("title", "Estimated monthly repayment " + Listings.money(p, monthly),
                        "logo", Json.obj("url", req.url("/img/bank-logo.png")),
                        "button", Json.obj("label", "Get pre-approved", "promoText", "Rates from " + rate + "%", "url", req.base() + "/mortgage?listingId=" + l.id)),
                "calculator", Json.obj("price", Json.obj("value", l.price, "currencySymbol", Listings.countryText(p, 0)), "deposit", Json.obj("percentage", depositPct),
                        "loan", Json.obj("value", loan), "interestRate", Json.obj("value", rate), "interest", Json.obj("value", interest),
                        "tenure", Json.obj("value", n), "principle", Json.obj("value", loan), "monthlyRepayment", Json.obj("value", monthly))));
    }

    // ---------------------------------------------------------------- news

    static String date(int daysAgo) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return f.format(new Date(System.currentTimeMillis() / 86400000L * 86400000L - daysAgo * 86400000L + 9 * 3600000L));
    }

    static JsonObject article(Store store, String id) {
        for (JsonElement e : store.news.getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String categoryName(Store store, String slug) {
        for (JsonElement c : store.news.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("slug").getAsString().equals(slug)) return c.getAsJsonObject().get("name").getAsString();
        }
        return slug;
    }

    static Map<String, Object> articleSummary(Store store, Req req, JsonObject a) {
        String slug = a.getAsJsonArray("categories").get(0).getAsString();
        String image = req.url(a.get("imageUrl").getAsString());
        return Json.obj("id", a.get("id").getAsInt(), "headline", a.get("headline").getAsString(), "publication", a.get("publication").getAsString(),
                "publicationDate", date(a.get("daysAgo").getAsInt()), "imageUrl", image, "thumbnail", image,
                "excerpt", a.get("excerpt").getAsString(), "webUrl", req.base() + "/news/" + Listings.slug(a.get("headline").getAsString()) + "-" + a.get("id").getAsInt(),
                "category", categoryName(store, slug));
    }

    static Map<String, Object> articleDetails(Store store, Req req, JsonObject a, boolean withRelated) {
        Map<String, Object> d = articleSummary(store, req, a);
        d.put("text", a.get("text").getAsString());
        List<Object> cats = new ArrayList<Object>();
        for (JsonElement c : a.getAsJsonArray("categories")) cats.add(Json.obj("slug", c.getAsString(), "name", categoryName(store, c.getAsString())));
        d.put("category", cats);
        if (withRelated) {
            List<Object> related = new ArrayList<Object>();
            for (JsonElement e : store.news.getAsJsonArray("articles")) {
                JsonObject o = e.getAsJsonObject();
                if (o != a && o.getAsJsonArray("categories").equals(a.getAsJsonArray("categories")) && related.size() < 3) {
                    related.add(articleDetails(store, req, o, false));
                }
            }
            d.put("related_news", related);
        }
        return d;
    }

    static Map<String, Object> newsList(Store store, Req req) {
        String category = req.param("category");
        boolean featured = "true".equals(req.param("featured"));
        List<String> countries = req.list("country");
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonElement e : store.news.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            boolean inCategory = false;
            for (JsonElement c : a.getAsJsonArray("categories")) if (c.getAsString().equals(category)) inCategory = true;
            if (category != null && !inCategory) continue;
            if (featured && !a.get("featured").getAsBoolean()) continue;
            boolean inCountry = countries.isEmpty();
            for (JsonElement c : a.getAsJsonArray("countries")) if (countries.contains(c.getAsString())) inCountry = true;
            if (!inCountry) continue;
            hits.add(a);
        }
        Collections.sort(hits, new Comparator<JsonObject>() {
            public int compare(JsonObject x, JsonObject y) {
                return Integer.compare(x.get("daysAgo").getAsInt(), y.get("daysAgo").getAsInt());
            }
        });
        int limit = (int) Math.max(1, Listings.parseLong(req.param("limit"), 10));
        int page = (int) Math.max(1, Listings.parseLong(req.param("page"), 1));
        List<Object> news = new ArrayList<Object>();
        for (int i = (page - 1) * limit; i < Math.min(hits.size(), page * limit); i++) news.add(articleSummary(store, req, hits.get(i)));
        return Json.obj("totalPages", (hits.size() + limit - 1) / limit, "totalPosts", hits.size(), "news", news);
    }

    // ---------------------------------------------------------------- new and overseas projects

    static String money(JsonObject p) {
        String cur = p.get("currencyCode").getAsString();
        return cur + " " + Listings.number(Listings.parseDouble(p.get("price").getAsString(), 0));
    }

    /** The new projects of the country that targetCountry names; Singapore's without one. */
    static JsonArray targetCountry(Store store, Req req) {
        String country = Listings.country(req, "targetCountry");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.projects.getAsJsonArray("newProjects")) {
            if (country.equalsIgnoreCase(e.getAsJsonObject().get("countryCode").getAsString())) out.add(e);
        }
        return out;
    }

    static JsonObject project(JsonArray list, String id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    static Map<String, Object> projectList(Store store, Req req, JsonArray all) {
        List<JsonObject> hits = new ArrayList<JsonObject>();
        double[] center = null;
        if (req.param("latitude") != null && req.param("longitude") != null) {
            center = new double[]{Listings.parseDouble(req.param("latitude"), 0), Listings.parseDouble(req.param("longitude"), 0)};
        }
        for (JsonElement e : all) {
            JsonObject p = e.getAsJsonObject();
            JsonObject loc = p.getAsJsonObject("location");
            if (!matchParam(req, "regionCode", loc.get("regionCode").getAsString())) continue;
            if (!matchParam(req, "districtCode", loc.get("districtCode").getAsString())) continue;
            if (!matchParam(req, "countryCode", p.get("countryCode").getAsString())) continue;
            if (!matchParam(req, "userId", p.get("userId").getAsString())) continue;
            if (!matchParam(req, "propertyType", p.get("propertyType").getAsString())) continue;
            if (!matchParam(req, "topYear", p.get("topYear").getAsString())) continue;
            if (req.list("excludeId").contains(p.get("id").getAsString())) continue;
            if (req.param("minPrice") != null && Listings.parseDouble(p.get("priceMax").getAsString(), 0) < Listings.parseDouble(req.param("minPrice"), 0)) continue;
            if (center != null && Store.km(center[0], center[1], loc.get("latitude").getAsDouble(), loc.get("longitude").getAsDouble())
                    > Listings.parseDouble(req.param("distance"), 5)) continue;
            hits.add(p);
        }
        final String sort = req.param("sort");
        final boolean desc = "desc".equalsIgnoreCase(req.param("order"));
        Collections.sort(hits, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                int c = "price".equals(sort)
                        ? Double.compare(Listings.parseDouble(a.get("price").getAsString(), 0), Listings.parseDouble(b.get("price").getAsString(), 0))
                        : b.get("listedOn").getAsString().compareTo(a.get("listedOn").getAsString());
                return desc && "price".equals(sort) ? -c : c;
            }
        });
        int limit = (int) Math.max(1, Listings.parseLong(req.param("limit"), 20));
        int page = (int) Math.max(1, Listings.parseLong(req.param("page"), 1));
        List<Object> out = new ArrayList<Object>();
        for (int i = (page - 1) * limit; i < Math.min(hits.size(), page * limit); i++) {
            JsonObject p = hits.get(i);
            List<Object> media = new ArrayList<Object>();
            for (JsonElement img : p.getAsJsonArray("images")) media.add(Json.obj("V550", req.url(img.getAsString()), "caption", p.get("developmentName").getAsString()));
            out.add(Json.obj("id", p.get("id").getAsInt(), "developmentName", p.get("developmentName").getAsString(), "price", p.get("price").getAsString(),
                    "currencyCode", p.get("currencyCode").getAsString(), "countryCode", p.get("countryCode").getAsString(),
                    "propertyType", p.get("propertyType").getAsString(),
                    "coverImage", Json.obj("V550", req.url(p.getAsJsonArray("images").get(0).getAsString())), "media", media,
                    "location", location(p), "developerImages", developerImages(req, p)));
        }
        return Json.obj("listings", out, "totalItems", hits.size(), "totalPages", (hits.size() + limit - 1) / limit);
    }

    private static boolean matchParam(Req req, String key, String value) {
        List<String> wanted = req.list(key);
        if (wanted.isEmpty()) return true;
        for (String w : wanted) if (w.equalsIgnoreCase(value)) return true;
        return false;
    }

    private static JsonObject location(JsonObject p) {
        return p.getAsJsonObject("location");
    }

    private static Map<String, Object> developerImages(Req req, JsonObject p) {
        return Json.obj("salesLogo", req.url("/img/developer-" + p.get("userId").getAsString() + "-sales.png"),
                "developerLogo", req.url("/img/developer-" + p.get("userId").getAsString() + ".png"));
    }

    /** The raw details JSON the app reshapes (coverImage.V800, media.OUPHO/OUMOV/OTOUR.V800.{id:{fullUrl,caption}}). */
    static Map<String, Object> projectDetails(Req req, JsonObject p) {
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        for (String k : new String[]{"description", "nearbyAmenities", "keyFeatures", "facilities", "tenure", "listingType", "propertyType",
                "title", "developmentName", "developerName", "countryCode", "currencyCode", "price", "topYear"}) {
            d.put(k, p.get(k).getAsString());
        }
        int id = p.get("id").getAsInt();
        d.put("id", id);
        d.put("userId", p.get("userId").getAsInt());
        d.put("psf", p.get("psf").getAsInt());
        d.put("landarea", p.get("landarea").getAsInt());
        d.put("listedOn", p.get("listedOn").getAsString() + " 09:00:00");
        d.put("prices", money(p) + " - " + p.get("currencyCode").getAsString() + " "
                + Listings.number(Listings.parseDouble(p.get("priceMax").getAsString(), 0)));
        d.put("url", req.base() + p.get("url").getAsString());
        d.put("location", location(p));
        d.put("contact", p.get("contact"));
        d.put("developerImages", developerImages(req, p));
        d.put("contactCustomFields", p.get("contactCustomFields"));
        JsonArray images = p.getAsJsonArray("images");
        d.put("coverImage", Json.obj("V800", req.url(images.get(0).getAsString())));
        d.put("coverImageId", String.valueOf(id * 10 + 1));
        Map<String, Object> photos = new LinkedHashMap<String, Object>();
        for (int i = 0; i < images.size(); i++) {
            photos.put(String.valueOf(id * 10 + 1 + i), Json.obj("fullUrl", req.url(images.get(i).getAsString()), "caption", p.get("developmentName").getAsString()));
        }
        Map<String, Object> media = Json.obj("OUPHO", Json.obj("V800", photos));
        JsonArray videos = p.getAsJsonArray("videos");
        if (videos.size() > 0) {
            Map<String, Object> vids = new LinkedHashMap<String, Object>();
            for (int i = 0; i < videos.size(); i++) vids.put(String.valueOf(id * 10 + 5 + i), Json.obj("fullUrl", req.url(videos.get(i).getAsString()), "caption", "Video"));
            media.put("OUMOV", Json.obj("V800", vids));
        }
        d.put("media", media);
        return d;
    }
}
