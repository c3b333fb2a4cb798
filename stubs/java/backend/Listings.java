// Stand-in for the app's backend servers: listing search and details, recommendations, deep-link resolution and property transactions.
package backend;

import backend.BackendServer.Json;
import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.Agency;
import backend.Store.Agent;
import backend.Store.Listing;
import backend.Store.Mrt;
import backend.Store.Property;
import backend.Store.Transaction;

import java.net.URI;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class Listings {
    private Listings() {
    }

    static void register(final BackendServer server) {
        final Store store = server.store;
        server.route("GET", "/v1/listings", new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(search(store, req, Accounts.userOf(store, req)));
            }
        });
        server.route("GET", "/v1/listings/([^/]+)", new BackendServer.Handler() {
            public Res handle(Req req) {
                Listing l = null;
                try {
                    l = store.listing(Long.parseLong(req.groups[0]));
                } catch (NumberFormatException ignored) {
                    // unknown id
                }
                if (l == null) return Res.error(404, "Listing not found");
                if (!"ACT".equals(l.statusCode)) return Res.error(403, "Listing is not available");
                return Res.ok(toJson(store, req, l, Accounts.userOf(store, req)));
            }
        });
        server.route("GET", "/v1/transactions", new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(transactions(store, req));
            }
        });
        server.route("GET", "/v1/deeplink", new BackendServer.Handler() {
            public Res handle(Req req) throws Exception {
                return deeplink(store, req);
            }
        });
    }

    // ---------------------------------------------------------------- search

    /** Runs a search over the data set with the app's query keys; shared by the Retrofit and legacy stacks. */
    static Map<String, Object> search(final Store store, Req req, Store.User user) {
        List<Listing> hits = new ArrayList<Listing>();
        String similar = req.param("similar_listing_id");
        final Listing anchor = similar == null ? null : store.listing(parseLong(similar, -1));
        String region = country(req, "region");
        for (Listing l : store.listings) {
            if (!region.equalsIgnoreCase(country(store.properties.get(l.propertyId)))) continue;
            if (anchor != null ? similarTo(store, anchor, l) : matches(store, req, l)) hits.add(l);
        }
        if (anchor != null) {
            Collections.sort(hits, new Comparator<Listing>() {
                public int compare(Listing a, Listing b) {
                    return Double.compare(distance(store, anchor, a), distance(store, anchor, b));
                }
            });
        } else {
            sort(store, hits, req.param("sort"), req.param("order"));
        }
        int limit = (int) Math.max(1, parseLong(req.param("limit"), 20));
        int page = (int) Math.max(1, parseLong(req.param("page"), 1));
        int totalPages = (hits.size() + limit - 1) / limit;
        List<Object> out = new ArrayList<Object>();
        for (int i = (page - 1) * limit; i < Math.min(hits.size(), page * limit); i++) {
            out.add(toJson(store, req, hits.get(i), user));
        }
        return Json.obj("total", hits.size(), "page", page, "totalPages", totalPages, "listings", out,
                "searchParams", searchParams(req));
    }

    private static boolean similarTo(Store store, Listing anchor, Listing l) {
        if (l.id == anchor.id || !"ACT".equals(l.statusCode)) return false;
        if (!l.listingType.equals(anchor.listingType)) return false;
        return store.properties.get(l.propertyId).typeGroup.equals(store.properties.get(anchor.propertyId).typeGroup);
    }

    private static double distance(Store store, Listing a, Listing b) {
        return Store.km(store.lat(a), store.lng(a), store.lat(b), store.lng(b));
    }

    static boolean matches(Store store, Req q, Listing l) {
        Property p = store.properties.get(l.propertyId);
        String status = q.param("status_code");
        if (!(status == null ? "ACT" : status).equalsIgnoreCase(l.statusCode)) return false;
        String type = q.param("listing_type");
        if (type != null && !type.equalsIgnoreCase(l.listingType)) return false;
        if (!q.list("listing_id").isEmpty() && !q.list("listing_id").contains(String.valueOf(l.id))) return false;
        if (q.list("exclude_listing_id").contains(String.valueOf(l.id))) return false;
        if (q.param("property_id") != null && !q.param("property_id").equals(String.valueOf(p.id))) return false;
        if (q.param("agent_id") != null && !q.param("agent_id").equals(String.valueOf(l.agentId))) return false;
        boolean commercial = "C".equals(p.typeGroup);
        String market = q.param("market");
        if ("residential".equalsIgnoreCase(market) && commercial) return false;
        if ("commercial".equalsIgnoreCase(market) && !commercial) return false;
        for (String pt : q.list("property_type")) {
            if ("ALL_R".equals(pt) && commercial) return false;
            if ("ALL_C".equals(pt) && !commercial) return false;
            if (!pt.startsWith("ALL_") && !pt.equalsIgnoreCase(p.typeGroup) && !pt.equalsIgnoreCase(p.typeCode)
                    && !pt.equalsIgnoreCase(Legacy.groupName(p.typeGroup))) return false;
        }
        // an HDB flat's sub-types (2A, 4A …) come as its property type codes too
        if (!anyOf(q.list("property_type_code"), p.typeCode) && !("H".equals(p.typeGroup) && anyOf(q.list("property_type_code"), l.hdbType))) return false;
        if (!anyOf(q.list("hdb_type"), l.hdbType)) return false;
        if (!anyOf(q.list("district_code"), p.districtCode)) return false;
        if (!anyOf(q.list("area_code"), p.areaCode)) return false;
        if (!anyOf(q.list("hdb_estate"), p.hdbEstate)) return false;
        if (!anyOf(q.list("furnishing"), l.furnishing)) return false;
        if (!anyOf(q.list("lease_term"), l.leaseTerm)) return false;
        if (!anyOf(q.list("tenure"), p.tenure)) return false;
        if (!anyOf(q.list("floor_level"), l.floorLevel)) return false;
        String region = q.param("region_code");
        if (region != null && !region.equalsIgnoreCase(store.regionCode(p))) return false;
        if (!range(l.price, q.param("minprice"), q.param("maxprice"))) return false;
        Long psf = psf(l);
        if ((q.param("minPricePerArea") != null || q.param("maxPricePerArea") != null)
                && (psf == null || !range(psf, q.param("minPricePerArea"), q.param("maxPricePerArea")))) return false;
        if (!range(l.bedrooms, q.param("minbed"), q.param("maxbed"))) return false;
        if (!range(l.bathrooms, q.param("minbath"), q.param("maxbath"))) return false;
        if (!countIn(q.list("beds"), l.bedrooms)) return false;
        if (!countIn(q.list("baths"), l.bathrooms)) return false;
        if (!rangeNullable(l.floorArea, q.param("minsize"), q.param("maxsize"))) return false;
        if (!rangeNullable(l.landArea, q.param("minsize_land"), q.param("maxsize_land"))) return false;
        if (!range(p.topYear, q.param("mintop"), q.param("maxtop"))) return false;
        String newProject = q.param("newProject");
        if ("true".equalsIgnoreCase(newProject) && p.topYear < Calendar.getInstance().get(Calendar.YEAR) - 3) return false;
        String free = q.param("freetext");
        if (free != null && !textMatch(store, l, p, free)) return false;
        String street = q.param("STREET");
        if (street != null && !p.address.toLowerCase(Locale.ROOT).contains(street.toLowerCase(Locale.ROOT))) return false;
        String lat = q.param("center_lat");
        String lng = q.param("center_long");
        if (lat != null && lng != null) {
            double dist = parseDouble(q.param("distance"), 2.0);
            if (Store.km(parseDouble(lat, 0), parseDouble(lng, 0), store.lat(l), store.lng(l)) > dist) return false;
        }
        List<String> stations = q.list("mrt_stations");
        if (!stations.isEmpty()) {
            double radius = parseDouble(q.param("radius_km"), 1.0);
            boolean near = false;
            for (Mrt m : store.ref.mrtStations) {
                if (stationNamed(stations, m)
                        && Store.km(m.lat, m.lng, store.lat(l), store.lng(l)) <= radius) near = true;
            }
            if (!near) return false;
        }
        return true;
    }

    /** A station is named by its id or by its name, with or without the " MRT Station" suffix (any case). */
    private static boolean stationNamed(List<String> wanted, Mrt m) {
        String shortName = m.name.replaceFirst("(?i)\\s+MRT Station$", "");
        for (String w : wanted) {
            if (w.equalsIgnoreCase(m.id) || w.equalsIgnoreCase(m.name) || w.equalsIgnoreCase(shortName)) return true;
        }
        return false;
    }

    private static boolean textMatch(Store store, Listing l, Property p, String text) {
        String hay = (l.title + " " + l.headline + " " + p.name + " " + p.address + " " + p.postalCode + " "
                + nz(store.codeName(store.ref.districts, p.districtCode)) + " " + nz(store.areaName(p.districtCode, p.areaCode)) + " "
                + nz(store.codeName(store.ref.hdbEstates, p.hdbEstate)) + " " + p.typeText).toLowerCase(Locale.ROOT);
        for (String word : text.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!word.isEmpty() && !hay.contains(word)) return false;
        }
        return true;
    }

    private static boolean anyOf(List<String> wanted, String value) {
        if (wanted.isEmpty()) return true;
        for (String w : wanted) if (w.equalsIgnoreCase(value)) return true;
        return false;
    }

    /** beds/baths lists: exact counts; the highest listed value also admits anything above it ("5+"). */
    private static boolean countIn(List<String> wanted, int value) {
        if (wanted.isEmpty()) return true;
        long max = -1;
        for (String w : wanted) {
            long v = parseLong(w.replace("+", ""), -1);
            if (v == value) return true;
            max = Math.max(max, v);
        }
        return max >= 5 && value > max;
    }

    private static boolean range(long value, String min, String max) {
        if (min != null && value < parseDouble(min, Double.NEGATIVE_INFINITY)) return false;
        return max == null || value <= parseDouble(max, Double.POSITIVE_INFINITY);
    }

    private static boolean rangeNullable(Long value, String min, String max) {
        if (min == null && max == null) return true;
        return value != null && range(value, min, max);
    }

    static void sort(final Store store, List<Listing> hits, String sort, String order) {
        final boolean asc = "asc".equalsIgnoreCase(order);
        final String key = sort == null ? "" : sort;
        Collections.sort(hits, new Comparator<Listing>() {
            public int compare(Listing a, Listing b) {
                int c;
                if ("price".equals(key)) c = Long.compare(a.price, b.price);
                else if ("size".equals(key)) c = Long.compare(nz(a.floorArea), nz(b.floorArea));
                else if ("psf".equals(key)) c = Long.compare(nz(psf(a)), nz(psf(b)));
                else if ("date".equals(key)) c = Long.compare(a.postedAt, b.postedAt);
                else {
                    // default relevance: featured and higher tier first, then newest
                    c = Integer.compare(b.tier, a.tier);
                    if (c == 0) c = Long.compare(b.postedAt, a.postedAt);
                    return c != 0 ? c : Long.compare(a.id, b.id);
                }
                if (!asc) c = -c;
                return c != 0 ? c : Long.compare(a.id, b.id);
            }
        });
    }

    /** Echo of the search parameters in the SearchParams shape (lists comma-joined). */
    static Map<String, Object> searchParams(Req q) {
        Map<String, Object> sp = new LinkedHashMap<String, Object>();
        String[] keys = {"listing_type", "area_code", "beds", "district_code", "hdb_estate", "maxbath", "maxbed", "maxprice",
                "minprice", "minbath", "minbed", "property_type", "property_type_code", "region_code", "distance", "floor_level",
                "furnishing", "lease_term", "location_display_text", "location_type", "maxPricePerArea", "minPricePerArea",
                "maxsize", "minsize", "maxtop", "mintop", "poi", "property_id", "tenure"};
        for (String k : keys) {
            List<String> v = q.list(k);
            if (!v.isEmpty()) sp.put(k, join(v));
        }
        if (q.param("center_lat") != null) sp.put("center_lat", parseDouble(q.param("center_lat"), 0));
        if (q.param("center_long") != null) sp.put("center_long", parseDouble(q.param("center_long"), 0));
        return sp;
    }

    // ---------------------------------------------------------------- listing JSON

    static String country(Property p) {
        return p.country == null ? "SG" : p.country;
    }

    /** The country that a request's parameter names (sg, my, th, id); Singapore without one. */
    static String country(Req req, String key) {
        return req.param(key) == null ? "SG" : req.param(key);
    }

    /** Each country's currency sign, name and currency code, as its listings' prices and addresses give them. */
    private static final Map<String, String[]> COUNTRIES = new HashMap<String, String[]>();
    static {
        COUNTRIES.put("SG", new String[] {"S$", "Singapore", "SGD"});
        COUNTRIES.put("MY", new String[] {"RM", "Malaysia", "MYR"});
        COUNTRIES.put("TH", new String[] {"฿", "Thailand", "THB"});
        COUNTRIES.put("ID", new String[] {"Rp", "Indonesia", "IDR"});
    }

    /** The property's currency sign (0), country name (1) or currency code (2). */
    static String countryText(Property p, int which) {
        return COUNTRIES.get(country(p))[which];
    }

    /** The property's address with its country and postal code. */
    static String address(Property p, String unit) {
        return p.address + (unit == null ? "" : " " + unit) + ", " + countryText(p, 1) + " " + p.postalCode;
    }

    /** A price in the property's currency. */
    static String money(Property p, double v) {
        return money(v).replace("S$", countryText(p, 0));
    }

    static Long psf(Listing l) {
        Long area = l.floorArea != null ? l.floorArea : l.landArea;
        return area == null || area == 0 ? null : Math.round((double) l.price / area);
    }

    static String money(double v) {
        NumberFormat f = NumberFormat.getIntegerInstance(Locale.US);
        return "S$ " + f.format(Math.round(v));
    }

    static String number(double v) {
        return NumberFormat.getIntegerInstance(Locale.US).format(Math.round(v));
    }

    static String slug(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    /** The listing's public page; the deep-link resolver parses it back. */
    static String webUrl(Req req, Listing l) {
        return req.base() + "/listing/" + slug(l.title) + "-" + l.id;
    }

    static Map<String, Object> toJson(Store store, Req req, Listing l, Store.User user) {
        Property p = store.properties.get(l.propertyId);
        Agent a = store.agents.get(l.agentId);
        Agency agency = a == null ? null : store.agencies.get(a.agencyId);
        boolean rent = "rent".equalsIgnoreCase(l.listingType);
        boolean commercial = "C".equals(p.typeGroup);
        Long psf = psf(l);

        Map<String, Object> price = Json.obj("value", String.valueOf(l.price),
                "pretty", money(p, l.price) + (rent ? " /mo" : ""), "currency", countryText(p, 2),
                "type", Json.obj("pretty", l.negotiable ? "Negotiable" : (rent ? "Monthly rent" : "Asking price")));
        Map<String, Object> sizes = Json.obj(
                "bedrooms", Json.obj("unit", "bed", "value", l.bedrooms, "text", l.bedrooms == 0 ? "Studio" : l.bedrooms + (l.bedrooms == 1 ? " Bed" : " Beds")),
                "bathrooms", Json.obj("unit", "bath", "value", l.bathrooms, "text", l.bathrooms + (l.bathrooms == 1 ? " Bath" : " Baths")),
                "floorArea", areas(l.floorArea), "landArea", areas(l.landArea));
        Map<String, Object> ppa = Json.obj(
                "floorArea", psf == null || l.floorArea == null ? null : Json.list(Json.obj("unit", "sqft", "value", psf, "text", money(p, psf) + " psf"),
                        Json.obj("unit", "sqm", "value", Math.round(psf * 10.7639), "text", money(p, psf * 10.7639) + " psm")),
                "landArea", l.landArea == null ? null : Json.list(Json.obj("unit", "sqft", "value", Math.round((double) l.price / l.landArea),
                        "text", money(p, (double) l.price / l.landArea) + " psf")));
        Map<String, Object> agentJson = null;
        if (a != null) {
            agentJson = Json.obj("id", a.id, "name", a.name(), "mobile", a.mobile, "licenseNumber", a.ceaSalespersonNo,
                    "showProfile", a.showProfile, "badges", Json.obj("academy", Agents.academy(a)));
        }
        List<Object> amenities = new ArrayList<Object>();
        if (p.facilities != null) for (String f : p.facilities) amenities.add(Json.obj("code", slug(f).toUpperCase(Locale.ROOT), "description", f));
        Map<String, Object> property = Json.obj("id", p.id, "name", p.name, "typeCode", p.typeCode, "typeText", p.typeText,
                "typeGroup", p.typeGroup, "developer", p.developer == null ? "" : p.developer,
                "tenureCode", p.tenure, "tenureText", store.codeName(store.ref.tenure, p.tenure), "topYear", p.topYear,
                "newProject", p.topYear >= Calendar.getInstance().get(Calendar.YEAR) - 3, "amenities", amenities);
        Map<String, Object> unit = Json.obj("furnishingCode", l.furnishing, "furnishingText", store.codeName(store.ref.furnishing, l.furnishing),
                "floorLevelText", store.codeName(store.ref.floorLevels, l.floorLevel), "hdbTypeCode", l.hdbType);
        Store.Code district = store.district(p.districtCode);
        Map<String, Object> location = Json.obj("fullAddress", address(p, l.unitNumber),
                "latitude", store.lat(l), "longitude", store.lng(l), "regionCode", store.regionCode(p),
                "areaCode", p.areaCode, "districtCode", p.districtCode, "districtText", store.districtText(district),
                "hdbEstateCode", p.hdbEstate, "hdbEstateText", store.codeName(store.ref.hdbEstates, p.hdbEstate), "postalCode", p.postalCode);
        List<Object> photos = new ArrayList<Object>();
        for (int i = 0; i < l.photos.size(); i++) {
            photos.add(Json.obj("id", l.id * 100 + i, "V550", req.url(l.photos.get(i)), "caption", "Photo " + (i + 1)));
        }
        List<Object> plans = new ArrayList<Object>();
        if (l.floorplans != null) for (int i = 0; i < l.floorplans.size(); i++) {
            plans.add(Json.obj("id", l.id * 100 + 50 + i, "V550", req.url(l.floorplans.get(i)), "caption", "Floor plan"));
        }
        // videos: files the player streams; virtual tours: pages of the site, shown in a web view
        List<Object> videos = new ArrayList<Object>();
        if (l.videos != null) for (int i = 0; i < l.videos.size(); i++) {
            String file = l.videos.get(i);
            videos.add(Json.obj("id", l.id * 100 + 70 + i, "file", req.url(file), "type", file.substring(file.lastIndexOf('.') + 1),
                    "thumb", req.url(l.photos.get(0)), "caption", "Video"));
        }
        List<Object> tours = new ArrayList<Object>();
        if (l.tours != null) for (int i = 0; i < l.tours.size(); i++) {
            tours.add(Json.obj("id", l.id * 100 + 80 + i, "embed_html", req.url(l.tours.get(i)), "type", "html",
                    "thumb", req.url(l.photos.get(0)), "caption", "Virtual tour"));
        }
        // _includePhotos=false: the cover only, no gallery
        boolean gallery = !"false".equalsIgnoreCase(req.param("_includePhotos"));
        Map<String, Object> media = Json.obj("cover", photos.isEmpty() ? null : photos.get(0), "listing", gallery ? photos : null,
                "property", Json.list(Json.obj("id", p.id * 10, "V550", req.url("/img/property-" + p.id + ".jpg"), "caption", p.name)),
                "listingFloorplans", plans, "listingVideos", gallery ? videos : null, "listingVirtualTours", gallery ? tours : null, "agent", a == null ? null : req.url(a.photo),
                "agencyLogo", agency == null ? null : Json.list(Json.obj("V120", req.url(agency.logo))));
        // each station once, under its nearest id (an interchange stands under each of its lines' ids)
        Map<String, Object> mrt = new LinkedHashMap<String, Object>();
        Map<String, Double> nearest = new HashMap<String, Double>();
        for (Mrt m : store.ref.mrtStations) {
            double km = Store.km(m.lat, m.lng, store.lat(l), store.lng(l));
            if (km > 1.5 || nearest.containsKey(m.name) && nearest.get(m.name) <= km) continue;
            nearest.put(m.name, km);
            mrt.put(m.name, Json.obj("id", m.id, "name", m.name, "stationId", m.id, "distanceKm", Math.round(km * 100) / 100.0));
        }
        boolean shortlisted = user != null && user.shortlist.contains(l.id);

        Map<String, Object> j = new LinkedHashMap<String, Object>();
        j.put("id", l.id);
        j.put("statusCode", l.statusCode);
        j.put("typeCode", rent ? "RENT" : "SALE");
        j.put("typeText", rent ? "For Rent" : "For Sale");
        j.put("accountTypeCode", a == null ? null : a.accountType);
        j.put("isPropertySpecialistListing", l.specialist);
        j.put("isFeaturedListing", l.featured);
        j.put("isCommercial", commercial);
        j.put("isWithFloorPlans", !plans.isEmpty());
        j.put("localizedTitle", l.title);
        j.put("localizedHeadline", l.headline);
        j.put("localizedDescription", l.description);
        j.put("price", price);
        j.put("sizes", sizes);
        j.put("pricePerArea", ppa);
        j.put("dates", Json.obj("lastPosted", Json.obj("unix", l.postedAt), "available", Json.obj("unix", l.availableAt)));
        j.put("tier", l.tier);
        j.put("showAgentProfile", a != null && a.showProfile);
        j.put("agent", agentJson);
        j.put("agency", agency == null ? null : Json.obj("id", agency.id, "name", agency.name, "ceaLicenseNumber", agency.licenseNo));
        j.put("property", property);
        j.put("propertyUnit", unit);
        j.put("location", location);
        j.put("media", media);
        j.put("isPremiumListing", l.premium);
        j.put("isRankedSpotlight", l.premium);
        j.put("tracking", Json.obj("refType", (l.featured ? "featured" : "organic") + "-" + l.tier + "-" + p.typeGroup));
        j.put("_user", Json.obj("shortlisted", shortlisted));
        j.put("urls", Json.obj("listing", Json.obj("desktop", webUrl(req, l))));
        j.put("leaseTermText", store.codeName(store.ref.leaseTerms, l.leaseTerm));
        j.put("products", Json.obj("isBoosted", l.premium, "isTurbo", l.featured));
        j.put("pointOfInterest", Json.obj("mrt", new ArrayList<Object>(mrt.values())));
        return j;
    }

    private static List<Object> areas(Long sqft) {
        if (sqft == null) return null;
        return Json.list(Json.obj("unit", "sqft", "value", sqft, "text", number(sqft) + " sqft"),
                Json.obj("unit", "sqm", "value", Math.round(sqft / 10.7639), "text", number(sqft / 10.7639) + " sqm"));
    }

    // ---------------------------------------------------------------- transactions

    static Map<String, Object> transactions(Store store, Req q) {
        String propertyId = q.param("property_id_guru");
        String postcode = q.param("postcode");
        String district = q.param("district_code");
        String group = q.param("property_type");
        Map<String, List<Object>> sales = new LinkedHashMap<String, List<Object>>();
        Map<String, List<Object>> rentals = new LinkedHashMap<String, List<Object>>();
        List<Transaction> rows = new ArrayList<Transaction>(store.transactions);
        Collections.sort(rows, new Comparator<Transaction>() {
            public int compare(Transaction a, Transaction b) {
                int c = Integer.compare(a.bedrooms, b.bedrooms);
                return c != 0 ? c : Long.compare(b.timestamp, a.timestamp);
            }
        });
        SimpleDateFormat month = new SimpleDateFormat("MMM yyyy", Locale.US);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        month.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
        day.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
        for (Transaction t : rows) {
            Property p = store.properties.get(t.propertyId);
            if (propertyId != null && !propertyId.equals(String.valueOf(p.id))) continue;
            if (propertyId == null && postcode != null && !postcode.equals(p.postalCode)) continue;
            if (district != null && !district.equalsIgnoreCase(p.districtCode)) continue;
            // the app sends "hdb" (HDB resale) or "ura" (private property); a group letter or type code also works
            boolean hdb = "H".equals(p.typeGroup);
            if (group != null && !group.equalsIgnoreCase(p.typeGroup) && !group.equalsIgnoreCase(p.typeCode)
                    && !("hdb".equalsIgnoreCase(group) && hdb) && !("ura".equalsIgnoreCase(group) && !hdb)) continue;
            boolean isSale = "sales".equals(t.type);
            Map<String, List<Object>> target = isSale ? sales : rentals;
            String key = String.valueOf(t.bedrooms);
            List<Object> list = target.get(key);
            if (list == null) {
                list = new ArrayList<Object>();
                target.put(key, list);
            }
            Date when = new Date(t.timestamp * 1000L);
            list.add(Json.obj("id", t.id, "building", p.name, "psf", t.psf, "price", (double) t.price, "level", t.level,
                    "size_min", t.size, "size_max", t.size, "size", number(t.size), "timestamp", t.timestamp * 1000L,
                    "month", month.format(when), "contract_date", day.format(when), "bedrooms", String.valueOf(t.bedrooms),
                    "transaction_type", t.type, "district_code", p.districtCode, "postcode", p.postalCode,
                    "property_type", hdb ? "hdb" : "ura", "property_id_guru", p.id));
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        // both, whatever transaction_type says: the app always asks for "sales" and its Sale/Rent toggle shows either from this answer
        out.put("sales", Json.obj("grouped", sales));
        out.put("rentals", Json.obj("grouped", rentals));
        if (sales.isEmpty() && rentals.isEmpty()) out.put("error", "No transactions found");
        return out;
    }

    // ---------------------------------------------------------------- deep links

    /**
     * Parses a web URL: "/listing/<slug>-<id>" resolves to the listing; "...-for-sale" / "...-for-rent" search pages
     * (with "condo-", "hdb-", "landed-", "commercial-" prefixes, "/in-<district or estate slug>" and the query keys of the
     * search API) resolve to search params plus the first page of results.
     */
    static Res deeplink(Store store, Req req) throws Exception {
        String url = req.param("url");
        if (url == null) return Res.error(400, "url is required");
        URI uri = new URI(url.trim());
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.ROOT);
        if (path.startsWith("/listing/")) {
            String last = path.substring("/listing/".length()).split("/")[0];
            Listing l = store.listing(parseLong(last.substring(last.lastIndexOf('-') + 1), -1));
            if (l == null) return Res.error(404, "Listing not found");
            return Res.ok(Json.obj("redirectTo", "listingDetails", "listingResults",
                    Json.obj("total", 1, "page", 1, "totalPages", 1, "listings", Json.list(toJson(store, req, l, null)),
                            "searchParams", Json.obj("listing_type", l.listingType, "property_id", String.valueOf(l.propertyId)))));
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/(?:([a-z]+)-)?(?:property-)?for-(sale|rent)(?:/in-([a-z0-9-]+))?/?").matcher(path);
        if (!m.find()) return Res.error(404, "Unsupported deep link: " + url);
        Req search = new Req();
        search.exchange = req.exchange;
        BackendServer.parseParams(uri.getRawQuery(), search.query);
        put(search, "listing_type", m.group(2));
        String kind = m.group(1);
        if ("condo".equals(kind) || "apartment".equals(kind)) put(search, "property_type", "N");
        else if ("hdb".equals(kind)) put(search, "property_type", "H");
        else if ("landed".equals(kind)) put(search, "property_type", "L");
        else if ("commercial".equals(kind)) put(search, "market", "commercial");
        String where = m.group(3);
        if (where != null) {
            for (Store.Code d : store.ref.districts) {
                if (where.equals(d.code.toLowerCase(Locale.ROOT)) || slug(d.name).contains(where)) {
                    put(search, "district_code", d.code);
                    put(search, "location_display_text", store.districtText(d));
                    put(search, "location_type", "DISTRICT");
                    break;
                }
            }
            for (Store.Code e : store.ref.hdbEstates) {
                if (search.param("district_code") == null && slug(e.name).equals(where)) {
                    put(search, "hdb_estate", e.code);
                    put(search, "location_display_text", e.name);
                    put(search, "location_type", "HDB_ESTATE");
                }
            }
        }
        Map<String, Object> results = search(store, search, null);
        return Res.ok(Json.obj("redirectTo", "listingResults", "listingResults", results));
    }

    private static void put(Req r, String k, String v) {
        if (v == null || r.query.containsKey(k)) return;
        List<String> l = new ArrayList<String>();
        l.add(v);
        r.query.put(k, l);
    }

    // ---------------------------------------------------------------- small parsing helpers

    static long parseLong(String s, long dflt) {
        if (s == null) return dflt;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return dflt;
            }
        }
    }

    static double parseDouble(String s, double dflt) {
        if (s == null) return dflt;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static long nz(Long v) {
        return v == null ? 0 : v;
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    static String join(List<String> v) {
        StringBuilder b = new StringBuilder();
        for (String s : v) b.append(b.length() == 0 ? "" : ",").append(s);
        return b.toString();
    }
}
