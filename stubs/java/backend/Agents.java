// Stand-in for the app's backend servers: agent directory search (GET /v3/agent) and agent details (GET /v3/agent/{id}).
package backend;

import backend.BackendServer.Json;
import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.Agency;
import backend.Store.Agent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class Agents {
    private Agents() {
    }

    static void register(final BackendServer server) {
        final Store store = server.store;
        server.route("GET", "/v3/agent", new BackendServer.Handler() {
            public Res handle(Req req) {
                return Res.ok(search(store, req));
            }
        });
        server.route("GET", "/v3/agent/([^/]+)", new BackendServer.Handler() {
            public Res handle(Req req) {
                Agent a = store.agents.get(Listings.parseLong(req.groups[0], -1));
                if (a == null) return Res.error(404, "Agent not found");
                return Res.ok(toJson(store, req, a));
            }
        });
    }

    static Map<String, Object> search(Store store, Req q) {
        List<Agent> hits = new ArrayList<Agent>();
        for (Agent a : store.agents.values()) if (matches(store, q, a)) hits.add(a);
        if ("random".equals(q.param("sort"))) {
            Collections.shuffle(hits, new Random(System.currentTimeMillis() / 60000));
        } else {
            final boolean desc = "desc".equalsIgnoreCase(q.param("order"));
            Collections.sort(hits, new Comparator<Agent>() {
                public int compare(Agent a, Agent b) {
                    int c = a.name().compareToIgnoreCase(b.name());
                    return desc ? -c : c;
                }
            });
        }
        int limit = (int) Math.max(1, Listings.parseLong(q.param("limit"), 20));
        int page = (int) Math.max(1, Listings.parseLong(q.param("page"), 1));
        List<Object> records = new ArrayList<Object>();
        for (int i = (page - 1) * limit; i < Math.min(hits.size(), page * limit); i++) records.add(toJson(store, q, hits.get(i)));
        return Json.obj("total", hits.size(), "page", page, "totalPages", (hits.size() + limit - 1) / limit, "records", records);
    }

    private static boolean matches(Store store, Req q, Agent a) {
        String status = q.param("status_code");
        if (status != null && !status.equalsIgnoreCase(a.statusCode)) return false;
        String free = q.param("freetext");
        if (free != null) {
            Agency agency = store.agencies.get(a.agencyId);
            String hay = (a.name() + " " + a.ceaSalespersonNo + " " + (agency == null ? "" : agency.name)).toLowerCase(Locale.ROOT);
            for (String w : free.toLowerCase(Locale.ROOT).split("\\s+")) if (!w.isEmpty() && !hay.contains(w)) return false;
        }
        List<String> types = q.list("account_type");
        if (!types.isEmpty() && !types.contains(a.accountType)) return false;
        if ("1".equals(q.param("show_profile")) && !a.showProfile) return false;
        String region = q.param("region_code");
        if (region != null && !a.regionCodes.contains(region)) return false;
        String district = q.param("district_code");
        if (district != null) {
            Store.Code d = store.district(district);
            if (d == null || !a.regionCodes.contains(d.region)) return false;
        }
        String estate = q.param("hdb_estate");
        if (estate != null && !a.hdbSpecialistEstates.contains(estate)) return false;
        String specialistType = q.param("property_specialist_type_code");
        if ("HDB".equals(specialistType) && a.hdbSpecialistEstates.isEmpty()) return false;
        if (specialistType != null && !"HDB".equals(specialistType) && !hasListingOfGroup(store, a, specialistType)) return false;
        if ("ACT".equals(q.param("featured_status_code")) && !a.featured) return false;
        return true;
    }

    private static boolean hasListingOfGroup(Store store, Agent a, String group) {
        for (Store.Listing l : store.listings) {
            if (l.agentId == a.id && group.equalsIgnoreCase(store.properties.get(l.propertyId).typeGroup)) return true;
        }
        return false;
    }

    static Map<String, Object> academy(Agent a) {
        if (a.academyTier == null) return null;
        long unix = 0;
        try {
            unix = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(a.academyStarted).getTime() / 1000;
        } catch (ParseException ignored) {
            // leave 0
        }
        return Json.obj("tier", a.academyTier, "started", Json.obj("date", a.academyStarted, "unix", unix));
    }

    static Map<String, Object> toJson(Store store, Req req, Agent a) {
        Agency agency = store.agencies.get(a.agencyId);
        Map<String, Object> mobile = Json.obj("countryCode", store.ref.phoneCountryCode,
                "subscriberNumber", a.mobile, "isMobile", a.mobile.matches("[89]\\d{7}"), "isValid", a.mobile.matches("\\d{8}"));
        Map<String, Object> person = Json.obj("firstname", a.firstname, "lastname", a.lastname,
                "contactInformation", Json.obj("mobile", mobile, "email", a.email));
        return Json.obj("id", a.id, "companyName", agency == null ? "" : agency.name, "licenseId", a.licenseId,
                "ceaSalespersonNo", a.ceaSalespersonNo, "description", a.description, "website", a.website, "jobTitle", a.jobTitle,
                "photo", Json.list(req.url(a.photo)),
                "agency", agency == null ? null : Json.obj("id", agency.id, "name", agency.name, "logo", Json.list(req.url(agency.logo)),
                        "ceaLicenseNumber", agency.licenseNo),
                "webUser", Json.obj("accountRule", Json.obj("code", a.accountType), "person", person),
                "badges", Json.obj("academy", academy(a)));
    }
}
