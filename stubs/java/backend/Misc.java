// Stand-in for the app's backend servers: Loopa analytics uploads, click stream, remote-config values, the site-maintenance switch, the Play Store version page, the web pages and the images the data set links to.
package backend;

import backend.BackendServer.Json;
import backend.BackendServer.Req;
import backend.BackendServer.Res;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Registers the remaining HTTP routes. Analytics posts and track hits are counted in
 * store.loopaCounts and logged in store.loopaEvents. Remote-config values are read from and merged
 * into store.remoteConfig, and the admin switches set store.maintenance and
 * store.playStoreVersion. The page routes render HTML from listings, and the image route draws a
 * PNG tile per name. Writes to store state happen inside synchronized (store), and the read routes
 * copy the maps and lists before returning them.
 */
final class Misc {
    private Misc() {
    }

    static void register(final BackendServer server) {
        final Store store = server.store;

        // Loopa analytics (its Retrofit paths are absolute, so they live at the root)
        for (final String type : new String[]{"Conversion", "Action", "ProductView"}) {
            server.route("POST", "/" + type, new BackendServer.Handler() {
                public Res handle(Req req) {
                    JsonElement body = req.json();
                    if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("PublisherId")) {
                        return Res.error(400, "PublisherId is required");
                    }
                    synchronized (store) {
                        Integer n = store.loopaCounts.get(type);
                        store.loopaCounts.put(type, n == null ? 1 : n + 1);
                        store.loopaEvents.add(Json.obj("endpoint", type, "event", body));
                    }
                    return new Res(200, "text/plain", new byte[0]);
                }
            });
        }
        server.route("GET", "/loopa/events", new BackendServer.Handler() {
            public Res handle(Req req) {
                synchronized (store) {
                    return Res.ok(Json.obj("total", store.loopaEvents.size(), "counts", new LinkedHashMap<String, Integer>(store.loopaCounts),
                            "events", new ArrayList<Object>(store.loopaEvents)));
                }
            }
        });

        // click stream (TRACK_HOST = http://localhost:PORT/track): hits are counted with the Loopa events
        BackendServer.Handler track = new BackendServer.Handler() {
            public Res handle(Req req) {
                synchronized (store) {
                    Integer n = store.loopaCounts.get("track");
                    store.loopaCounts.put("track", n == null ? 1 : n + 1);
                    Map<String, Object> params = new LinkedHashMap<String, Object>(req.query);
                    params.putAll(req.form);
                    store.loopaEvents.add(Json.obj("endpoint", "track", "event", params));
                }
                return Res.ok(Json.obj("success", true));
            }
        };
        server.route("GET", "/track", track);
        server.route("POST", "/track", track);

        // remote config
        server.route("GET", "/remote-config", new BackendServer.Handler() {
            public Res handle(Req req) {
                synchronized (store) {
                    return Res.ok(new LinkedHashMap<String, Object>(store.remoteConfig));
                }
            }
        });
        BackendServer.Handler setConfig = new BackendServer.Handler() {
            public Res handle(Req req) {
                Map<String, Object> values = new LinkedHashMap<String, Object>();
                JsonElement body = "application/json".equals(contentType(req)) ? req.json() : null;
                if (body != null && body.isJsonObject()) {
                    Map<String, Object> parsed = BackendServer.GSON.fromJson(body, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
                    values.putAll(parsed);
                } else if (req.param("key") != null) {
                    values.put(req.param("key"), req.param("value") == null ? "" : req.param("value"));
                } else {
                    for (Map.Entry<String, List<String>> e : req.query.entrySet()) values.put(e.getKey(), e.getValue().get(0));
                    for (Map.Entry<String, List<String>> e : req.form.entrySet()) values.put(e.getKey(), e.getValue().get(0));
                }
                if (values.isEmpty()) return Res.error(400, "Give key=..&value=.., key=value pairs or a JSON object");
                synchronized (store) {
                    store.remoteConfig.putAll(values);
                    return Res.ok(new LinkedHashMap<String, Object>(store.remoteConfig));
                }
            }
        };
        server.route("POST", "/remote-config", setConfig);
        server.route("PUT", "/remote-config", setConfig);

        // switches for tests and tries
        server.route("POST", "/admin/maintenance", new BackendServer.Handler() {
            public Res handle(Req req) {
                String on = req.param("on");
                synchronized (store) {
                    store.maintenance = on == null ? !store.maintenance : "true".equalsIgnoreCase(on) || "1".equals(on);
                    return Res.ok(Json.obj("maintenance", store.maintenance));
                }
            }
        });
        server.route("POST", "/admin/play-store-version", new BackendServer.Handler() {
            public Res handle(Req req) {
                String v = req.param("version");
                if (v == null || !v.matches("\\d+\\.\\d+\\.\\d+")) return Res.error(400, "version=<app>.<sprint>.<week> is required");
                synchronized (store) {
                    store.playStoreVersion = v;
                }
                return Res.ok(Json.obj("version", v));
            }
        });

        // Play Store details page, in the markup BaseAppUtils.extractAppVersion scrapes
        server.route("GET", "/store/apps/details", new BackendServer.Handler() {
            public Res handle(Req req) {
                String id = req.param("id");
                if (id == null) return Res.text(404, "text/html; charset=utf-8", "<html><body>Not found</body></html>");
                String html = "<html><body><div class=\"row\"><div class=\"label\">Current Version</div> <span class=\"htlgb\">"
                        + store.playStoreVersion + "</span></div></body></html>";
                return Res.text(200, "text/html; charset=utf-8", html);
            }
        });

        // web pages on WEB_HOST (http://localhost:PORT): the static pages the app links to and listing pages
        final String[][] pages = {{"terms-of-service", "Terms of Service"}, {"privacy-policy", "Privacy Policy"},
                {"about-us", "About Us"}, {"feedback", "Feedback"}, {"ask-guru", "Ask an Expert"},
                {"profile", "Profile"}, {"email-preferences", "Email Preferences"}, {"finance", "Home Finance"}};
        for (final String[] page : pages) {
            server.route("GET", "/" + page[0], new BackendServer.Handler() {
                public Res handle(Req req) {
                    return html(200, page[1], "<p>" + page[1] + " of the local stand-in site.</p>");
                }
            });
        }
        server.route("GET", "/listing/([^/]+)(?:/.*)?", new BackendServer.Handler() {
            public Res handle(Req req) {
                String key = req.groups[0];
                Store.Listing l = store.listing(Listings.parseLong(key.substring(key.lastIndexOf('-') + 1), -1));
                if (l == null) return html(404, "Not found", "<p>No such listing.</p>");
                Store.Property p = store.properties.get(l.propertyId);
                return html(200, l.title, "<p>" + Listings.money(p, l.price) + ("rent".equals(l.listingType) ? " /mo" : "") + "</p><p>"
                        + Listings.address(p, null) + "</p><p>" + l.description + "</p><img src=\"" + req.url(l.photos.get(0)) + "\">");
            }
        });

        // a listing's virtual tour (the tours named in the data set): a page with its photos in turn
        server.route("GET", "/tour/listing-([0-9]+)", new BackendServer.Handler() {
            public Res handle(Req req) {
                Store.Listing l = store.listing(Listings.parseLong(req.groups[0], -1));
                if (l == null || l.tours == null) return html(404, "Not found", "<p>No such tour.</p>");
                StringBuilder body = new StringBuilder();
                for (String photo : l.photos) body.append("<img src=\"").append(req.url(photo)).append("\">");
                return html(200, "Virtual tour: " + l.title, body.toString());
            }
        });

        // images named in the data set: a plain tile coloured by name, with its name drawn on it
        server.route("GET", "/img/([A-Za-z0-9._-]+)", new BackendServer.Handler() {
            public Res handle(Req req) throws IOException {
                return new Res(200, "image/png", image(req.groups[0]));
            }
        });
    }

    private static Res html(int status, String title, String body) {
        String safe = title.replace("&", "&amp;").replace("<", "&lt;");
        return Res.text(status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + safe + "</title></head><body><h1>"
                + safe + "</h1>" + body + "</body></html>");
    }

    private static String contentType(Req req) {
        String t = req.header("Content-Type");
        return t == null ? "" : t.split(";")[0].trim();
    }

    static byte[] image(String name) throws IOException {
        System.setProperty("java.awt.headless", "true");
        boolean small = name.startsWith("agent") || name.startsWith("agency");
        int w = small ? 120 : 550, h = small ? 120 : 412;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int hash = name.hashCode();
        g.setColor(new Color(80 + (hash & 0x7f), 80 + ((hash >> 8) & 0x7f), 80 + ((hash >> 16) & 0x7f)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.drawString(name.replaceAll("\\.(jpg|png)$", ""), 8, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
