// Stand-in for the app's backend servers: the data set (read from stubs/data/*.json) and the server's in-memory state.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the data set from JSON files in the given folder with Gson at construction, keying
 * properties, agencies and agents by id. It turns the relative day counts of listings and
 * transactions into unix-second times counted from the current UTC midnight. A missing file raises
 * IOException. The reference lists, places and parsed JSON are read once. Sessions, submissions,
 * remote config, analytics events, the maintenance flag and the Play Store version are the mutable
 * state that handlers change while holding the store's lock.
 */
final class Store {

    static final class Listing {
        long id;
        String listingType, statusCode, title, headline, description, hdbType, furnishing, floorLevel, leaseTerm, unitNumber;
        long propertyId, agentId, postedAt, availableAt;
        /** Stored relative to the server's start so the data never ages; postedAt/availableAt (unix s) are set on load. */
        int postedDaysAgo, availableInDays;
        long price;
        boolean negotiable, featured, premium, specialist;
        int bedrooms, bathrooms, tier;
        Long floorArea, landArea;
        double latOffset, lngOffset;
        List<String> photos, floorplans, videos, tours;
    }

    static final class Property {
        long id;
        String name, typeCode, typeGroup, typeText, developer, tenure, address, postalCode, districtCode, areaCode, hdbEstate;
        /** Another country's properties: its code ("MY", "TH", "ID") and their state's or province's code (Singapore's region comes from the district). */
        String country, regionCode;
        int topYear, totalUnits;
        double latitude, longitude;
        List<String> facilities;
    }

    static final class Agency {
        long id;
        String name, licenseNo, logo;
    }

    static final class Agent {
        long id, agencyId;
        String firstname, lastname, ceaSalespersonNo, licenseId, jobTitle, description, mobile, email, website, photo;
        String accountType, academyTier, academyStarted, statusCode;
        List<String> regionCodes, hdbSpecialistEstates;
        boolean featured, showProfile;

        String name() {
            return firstname + " " + lastname;
        }
    }

    static final class User {
        int id;
        long userId;
        String email, password, fullName, mobile, umstid, region;
        List<Long> shortlist = new ArrayList<Long>();
        List<Map<String, Object>> alerts = new ArrayList<Map<String, Object>>();
    }

    static final class Transaction {
        long id, propertyId, timestamp, price;
        /** Stored relative to the server's start; timestamp (unix s) is set on load. */
        int daysAgo;
        int bedrooms;
        double size, psf;
        String level, type;
    }

    static final class Place {
        String place_id, name, address, postalCode;
        double lat, lng;
        List<String> types;
    }

    static final class Code {
        String code, name, region;
        List<Code> areas;
    }

    static final class Mrt {
        String id, name, line;
        double lat, lng;
    }

    static final class Reference {
        List<Code> regions, districts, hdbEstates, furnishing, tenure, floorLevels, leaseTerms;
        List<Mrt> mrtStations;
        String phoneCountryCode;
    }

    /** A logged-in session: access and refresh token for one user. */
    static final class Session {
        User user;
        String accessToken, refreshToken;
        long accessExpires, refreshExpires;
    }

    final List<Listing> listings;
    final Map<Long, Property> properties = new LinkedHashMap<Long, Property>();
    final Map<Long, Agency> agencies = new LinkedHashMap<Long, Agency>();
    final Map<Long, Agent> agents = new LinkedHashMap<Long, Agent>();
    final List<User> users;
    final List<Transaction> transactions;
    final List<Place> places;
    final Reference ref;
    final JsonObject projects;
    final JsonObject news;

    // mutable state, guarded by this
    final Map<String, Session> sessions = new LinkedHashMap<String, Session>();
    final Map<Long, Long> shortlistEntryIds = new LinkedHashMap<Long, Long>();
    final Map<String, Map<String, Object>> feedback = new LinkedHashMap<String, Map<String, Object>>();
    final Map<String, Map<String, Object>> commutes = new LinkedHashMap<String, Map<String, Object>>();
    final Map<String, Object> remoteConfig = new LinkedHashMap<String, Object>();
    final Map<String, Integer> loopaCounts = new LinkedHashMap<String, Integer>();
    final List<Map<String, Object>> loopaEvents = new ArrayList<Map<String, Object>>();
    /** Enquiries sent to agents (the email form), as posted. */
    final List<Map<String, Object>> enquiries = new ArrayList<Map<String, Object>>();
    boolean maintenance;
    String playStoreVersion;
    long nextId = 1000;

    Store(File dir) throws IOException {
        listings = read(dir, "listings.json", new TypeToken<List<Listing>>() { }.getType());
        for (Property p : this.<List<Property>>read(dir, "properties.json", new TypeToken<List<Property>>() { }.getType())) {
            properties.put(p.id, p);
        }
        JsonObject agentData = read(dir, "agents.json", JsonObject.class);
        for (Agency a : BackendServer.GSON.<List<Agency>>fromJson(agentData.get("agencies"), new TypeToken<List<Agency>>() { }.getType())) {
            agencies.put(a.id, a);
        }
        for (Agent a : BackendServer.GSON.<List<Agent>>fromJson(agentData.get("agents"), new TypeToken<List<Agent>>() { }.getType())) {
            agents.put(a.id, a);
        }
        long today = System.currentTimeMillis() / 1000 / 86400 * 86400;
        for (Listing l : listings) {
            l.postedAt = today - l.postedDaysAgo * 86400L + (l.id % 24) * 3600;
            l.availableAt = today + l.availableInDays * 86400L;
        }
        users = read(dir, "users.json", new TypeToken<List<User>>() { }.getType());
        transactions = read(dir, "transactions.json", new TypeToken<List<Transaction>>() { }.getType());
        for (Transaction t : transactions) t.timestamp = today - t.daysAgo * 86400L;
        places = read(dir, "places.json", new TypeToken<List<Place>>() { }.getType());
        ref = read(dir, "reference.json", Reference.class);
        projects = read(dir, "projects.json", JsonObject.class);
        news = read(dir, "news.json", JsonObject.class);
        Map<String, Object> config = read(dir, "remote-config.json", new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        remoteConfig.putAll(config);
        playStoreVersion = this.<JsonObject>read(dir, "play-store.json", JsonObject.class).get("currentVersion").getAsString();
    }

    private <T> T read(File dir, String name, Type type) throws IOException {
        File f = new File(dir, name);
        if (!f.isFile()) throw new IOException("missing data file " + f);
        return BackendServer.GSON.fromJson(BackendServer.readFile(f), type);
    }

    synchronized long newId() {
        return ++nextId;
    }

    Listing listing(long id) {
        for (Listing l : listings) if (l.id == id) return l;
        return null;
    }

    Code district(String code) {
        for (Code d : ref.districts) if (d.code.equals(code)) return d;
        return null;
    }

    /** A property's region: its district's in Singapore, its own elsewhere. */
    String regionCode(Property p) {
        Code d = district(p.districtCode);
        return d == null ? p.regionCode : d.region;
    }

    /** A district as the server's texts show it (a listing's districtText, a suggestion): its code, then its name. */
    String districtText(Code district) {
        return district == null ? null : district.code + " " + district.name;
    }

    String codeName(List<Code> codes, String code) {
        if (code == null) return null;
        for (Code c : codes) if (c.code.equals(code)) return c.name;
        return null;
    }

    String areaName(String districtCode, String areaCode) {
        Code d = district(districtCode);
        return d == null ? null : codeName(d.areas, areaCode);
    }

    synchronized User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    double lat(Listing l) {
        return properties.get(l.propertyId).latitude + l.latOffset;
    }

    double lng(Listing l) {
        return properties.get(l.propertyId).longitude + l.lngOffset;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
