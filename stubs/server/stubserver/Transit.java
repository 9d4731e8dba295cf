package stubserver;

import static stubserver.StubServer.content;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.num;
import static stubserver.StubServer.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Routes, stops, POI search, schedules and live buses. Buses drive their line out and back at the
 * configured speed, spaced evenly, so every position and ETA follows from the clock.
 */
final class Transit {
    /** A path through points, with the distance from its start to each point. */
    static final class Line {
        final List<double[]> pts = new ArrayList<>();
        final List<Double> cum = new ArrayList<>();

        void add(double lat, double lng) {
            cum.add(pts.isEmpty() ? 0 : cum.get(cum.size() - 1) + dist(pts.get(pts.size() - 1), lat, lng));
            pts.add(new double[]{lat, lng});
        }

        double length() {
            return cum.get(cum.size() - 1);
        }

        /** Latitude, longitude and heading at distance d from the start. */
        double[] at(double d) {
            int i = 1;
            while (i < pts.size() - 1 && cum.get(i) < d) i++;
            double[] a = pts.get(i - 1), b = pts.get(i);
            double seg = cum.get(i) - cum.get(i - 1), t = seg == 0 ? 0 : Math.max(0, Math.min(1, (d - cum.get(i - 1)) / seg));
            return new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t, bearing(a, b)};
        }

        /** Where bus k of n is now: out along the line, then back. */
        double[] bus(int k, int n) {
            double s = odometer(k, n), len = length();
            if (s < len) return at(s);
            double[] p = at(2 * len - s);
            p[2] = (p[2] + 180) % 360;
            return p;
        }

        double odometer(int k, int n) {
            double loop = 2 * length();
            return (System.currentTimeMillis() / 1000.0 * speed() + k * loop / n) % loop;
        }

        /** Adds a and b and three points between them, so a stop falls on every fourth point. */
        void leg(double[] a, double[] b) {
            if (pts.isEmpty()) add(a[0], a[1]);
            for (int k = 1; k <= 4; k++) add(a[0] + (b[0] - a[0]) * k / 4, a[1] + (b[1] - a[1]) * k / 4);
        }
    }

    static final class Stop {
        long id;
        String name, address, code;
        double lat, lng;
    }

    static final class Route {
        int id, cityId;
        String code, name, color;
        final List<String> vehicles = new ArrayList<>();
        final List<Stop> stops = new ArrayList<>();
        final Line line = new Line();

        double stopAt(int i) {
            return line.cum.get(i * 4);
        }
    }

    static final List<Route> routes = new ArrayList<>();
    static final List<JsonObject> pois = new ArrayList<>();
    static final Map<Integer, Object[]> gobis = new LinkedHashMap<>();

    static void load(JsonObject data) {
        routes.clear();
        pois.clear();
        gobis.clear();
        for (JsonElement e : data.getAsJsonArray("routes")) {
            JsonObject o = e.getAsJsonObject();
            Route rt = new Route();
            rt.id = o.get("id").getAsInt();
            rt.cityId = o.get("city_id").getAsInt();
            rt.code = o.get("route_code").getAsString();
            rt.name = o.get("route_name").getAsString();
            rt.color = o.get("color_code").getAsString();
            for (JsonElement v : o.getAsJsonArray("vehicles")) rt.vehicles.add(v.getAsString());
            for (JsonElement se : o.getAsJsonArray("stops")) {
                JsonArray a = se.getAsJsonArray();
                Stop s = new Stop();
                s.id = rt.id * 100L + rt.stops.size() + 1;
                s.code = rt.code + "-" + (rt.stops.size() + 1);
                s.name = a.get(0).getAsString();
                s.address = a.get(1).getAsString();
                s.lat = a.get(2).getAsDouble();
                s.lng = a.get(3).getAsDouble();
                if (!rt.stops.isEmpty()) rt.line.leg(ll(rt.stops.get(rt.stops.size() - 1)), ll(s));
                rt.stops.add(s);
            }
            routes.add(rt);
        }
        for (JsonElement e : data.getAsJsonArray("pois")) pois.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("gobis")) {
            JsonObject o = e.getAsJsonObject();
            Line line = new Line();
            JsonArray stops = o.getAsJsonArray("stops");
            for (int i = 1; i < stops.size(); i++) line.leg(gll(stops.get(i - 1)), gll(stops.get(i)));
            gobis.put(o.get("id").getAsInt(), new Object[]{stops, o.getAsJsonArray("buses"), line});
        }
    }

    private static double[] ll(Stop s) {
        return new double[]{s.lat, s.lng};
    }

    private static double[] gll(JsonElement stop) {
        return new double[]{stop.getAsJsonArray().get(1).getAsDouble(), stop.getAsJsonArray().get(2).getAsDouble()};
    }

    static double speed() {
        return num("bus_kmh") / 3.6;
    }

    static double dist(double[] a, double lat, double lng) {
        double p1 = Math.toRadians(a[0]), p2 = Math.toRadians(lat), dp = p2 - p1, dl = Math.toRadians(lng - a[1]);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static double bearing(double[] a, double[] b) {
        double p1 = Math.toRadians(a[0]), p2 = Math.toRadians(b[0]), dl = Math.toRadians(b[1] - a[1]);
        double deg = Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(p2), Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl)));
        return (deg + 360) % 360;
    }

    static double dbl(StubServer.Req r, String name) {
        try {
            return Double.parseDouble(r.f(name));
        } catch (NumberFormatException e) {
            throw fail(422, m("success", false, "message", name + " is not a number"));
        }
    }

    private static String clock(long ms, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(ms));
    }

    static Map<String, Object> stop(StubServer.Req r, Stop s) {
        return m("address", s.address, "latitude", s.lat, "longitude", s.lng, "stop_code", s.code, "id", s.id,
                "pic_url", r.base + "/img/stop/" + s.id + ".png", "stop_name", s.name);
    }

    static String cityName(int cityId) {
        for (JsonElement c : content.getAsJsonArray("cities"))
            if (c.getAsJsonObject().get("id").getAsInt() == cityId) return c.getAsJsonObject().get("city_name").getAsString();
        return null;
    }

    static Object routes(StubServer.Req r) {
        int cityId = Integer.parseInt(r.p(1));
        if (cityName(cityId) == null)
            throw fail(404, m("data", List.of(), "error", m("error_message", "Kota tidak ditemukan", "error_case", "city_not_found", "error_code", "404")));
        List<Object> out = new ArrayList<>();
        for (Route rt : routes) {
            if (rt.cityId != cityId) continue;
            List<Object> points = new ArrayList<>(), stops = new ArrayList<>(), in = new ArrayList<>(), back = new ArrayList<>();
            for (double[] p : rt.line.pts) points.add(m("route_id", rt.id, "sequential", points.size() + 1, "latitude", p[0], "longitude", p[1]));
            int n = rt.stops.size();
            double len = rt.line.length();
            for (int i = 0; i < n; i++) {
                stops.add(stop(r, rt.stops.get(i)));
                Map<String, Object> a = stop(r, rt.stops.get(i)), b = stop(r, rt.stops.get(n - 1 - i));
                a.putAll(m("bound", "inbound", "sequence", i + 1, "eta", Math.round(rt.stopAt(i) / speed() / 60)));
                b.putAll(m("bound", "outbound", "sequence", i + 1, "eta", Math.round((len - rt.stopAt(n - 1 - i)) / speed() / 60)));
                in.add(a);
                back.add(b);
            }
            out.add(m("route", m("distance", Math.round(len / 10) / 100.0, "route_name", rt.name, "active", true, "start_location", rt.stops.get(0).name,
                    "end_location", rt.stops.get(n - 1).name, "id", rt.id, "route_code", rt.code, "color_code", rt.color, "direction", "in_out"),
                    "route_points", points, "route_stops", stops, "route_stops_inbound", in, "route_stops_outbound", back));
        }
        return m("data", out);
    }

    static Object searchPoi(StubServer.Req r) {
        int cityId = Integer.parseInt(r.f("city_code").isEmpty() ? "-1" : r.f("city_code"));
        double[] me = {dbl(r, "lat"), dbl(r, "long")};
        String name = r.f("name").toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>(), halte = new ArrayList<>();
        for (JsonObject p : pois)
            if (p.get("city_id").getAsInt() == cityId && p.get("name").getAsString().toLowerCase().contains(name))
                found.add(m("poi_id", p.get("poi_id"), "poi_name", p.get("name").getAsString() + " - " + p.get("address").getAsString(), "city_code", cityId,
                        "city_name", cityName(cityId), "latitude", p.get("lat"), "longitude", p.get("lng"),
                        "distance", (double) Math.round(dist(me, p.get("lat").getAsDouble(), p.get("lng").getAsDouble()))));
        List<String> seen = new ArrayList<>();
        for (Route rt : routes)
            for (Stop s : rt.stops)
                if (rt.cityId == cityId && s.name.toLowerCase().contains(name) && !seen.contains(s.name)) {
                    seen.add(s.name);
                    Map<String, Object> item = stop(r, s);
                    item.put("distance", (double) Math.round(dist(me, s.lat, s.lng)));
                    halte.add(item);
                }
        Comparator<Map<String, Object>> near = Comparator.comparingDouble(x -> (Double) x.get("distance"));
        found.sort(near);
        halte.sort(near);
        return m("success", true, "message", found.isEmpty() && halte.isEmpty() ? "Tempat tidak ditemukan" : "Success",
                "is_poi", !found.isEmpty(), "data_poi", found, "data_halte", halte);
    }

    /** For each corridor of the place's city: board at the stop nearest to the user, leave at the one nearest to the place. */
    static Object poiRoute(StubServer.Req r) {
        double[] me = {dbl(r, "lat"), dbl(r, "long")};
        JsonObject poi = null;
        for (JsonObject p : pois) if (p.get("poi_id").getAsString().equals(r.f("poi_id"))) poi = p;
        if (poi == null) throw fail(404, m("success", false, "message", "Tempat tidak ditemukan"));
        double[] place = {poi.get("lat").getAsDouble(), poi.get("lng").getAsDouble()};
        int cityId = poi.get("city_id").getAsInt();
        long now = System.currentTimeMillis();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Route rt : routes) {
            if (rt.cityId != cityId) continue;
            int from = 0, to = 0;
            for (int i = 1; i < rt.stops.size(); i++) {
                if (dist(me, rt.stops.get(i).lat, rt.stops.get(i).lng) < dist(me, rt.stops.get(from).lat, rt.stops.get(from).lng)) from = i;
                if (dist(place, rt.stops.get(i).lat, rt.stops.get(i).lng) < dist(place, rt.stops.get(to).lat, rt.stops.get(to).lng)) to = i;
            }
            if (from == to) continue;
            double loop = 2 * rt.line.length(), target = from < to ? rt.stopAt(from) : loop - rt.stopAt(from), wait = loop;
            for (int k = 0; k < rt.vehicles.size(); k++) wait = Math.min(wait, ((target - rt.line.odometer(k, rt.vehicles.size())) % loop + loop) % loop);
            long depart = now + (long) (wait / speed() * 1000), arrive = depart + (long) (Math.abs(rt.stopAt(to) - rt.stopAt(from)) / speed() * 1000);
            Stop a = rt.stops.get(from), b = rt.stops.get(to);
            items.add(m("StartAddress ", a.address, "StartName", a.name, "StartLat", a.lat, "StartLong ", a.lng, "StartPhoto", r.base + "/img/stop/" + a.id + ".png",
                    "StartEta", clock(depart, "HH:mm"), "StartDistance", (double) Math.round(dist(me, a.lat, a.lng)), "DestName", b.name, "DestAddress", b.address,
                    "DestLat", b.lat, "DestLong", b.lng, "DestPhoto", r.base + "/img/stop/" + b.id + ".png", "DestEta", clock(arrive, "HH:mm"),
                    "DestDistance", (double) Math.round(dist(place, b.lat, b.lng)), "DestTimeDepart", clock(depart, "HH:mm"), "RouteCode", rt.code));
        }
        items.sort(Comparator.comparingDouble(x -> (Double) x.get("StartDistance") + (Double) x.get("DestDistance")));
        return m("data", m("poi_name", poi.get("name"), "city_name", cityName(cityId), "distance", (double) Math.round(dist(me, place[0], place[1])),
                "latitude", place[0], "longitude", place[1], "city_code", cityId, "poi_id", poi.get("poi_id"), "get_route", items),
                "success", true, "message", "Success");
    }

    /** Buses now driving the asked bound: the stop they left, the next one and when they reach it. */
    static Object checkpoint(StubServer.Req r) {
        Route rt = null;
        for (Route x : routes) if (String.valueOf(x.id).equals(r.f("route_id"))) rt = x;
        String bound = r.f("bound");
        if (rt == null || !(bound.equals("inbound") || bound.equals("outbound"))) throw fail(404, m("success", false, "data", List.of()));
        int n = rt.stops.size();
        double len = rt.line.length();
        long now = System.currentTimeMillis();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int k = 0; k < rt.vehicles.size(); k++) {
            double s = rt.line.odometer(k, rt.vehicles.size());
            if ((s < len) != bound.equals("inbound")) continue;
            double done = s < len ? s : s - len;
            double[] at = new double[n];
            for (int i = 0; i < n; i++) at[i] = s < len ? rt.stopAt(i) : len - rt.stopAt(n - 1 - i);
            int next = 1;
            while (next < n - 1 && at[next] <= done) next++;
            Stop prev = rt.stops.get(s < len ? next - 1 : n - next), to = rt.stops.get(s < len ? next : n - 1 - next);
            rows.add(m("vehicle_reg_no", rt.vehicles.get(k), "stop_name", prev.name, "stop_latitude", prev.lat, "stop_longitude", prev.lng,
                    "next_stop_name", to.name, "stop_distance", Math.round(at[next] - at[next - 1]),
                    "next_stop_arrived_eta", clock(now + (long) ((at[next] - done) / speed() * 1000), "yyyy-MM-dd'T'HH:mm:ss"),
                    "is_arrival", done - at[next - 1] < 30));
        }
        rows.sort(Comparator.comparing(x -> (String) x.get("next_stop_arrived_eta")));
        return m("data", rows, "success", true);
    }

    static Object dtr(StubServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (String reg : r.f("vehicle_reg_no").split(","))
            for (Route rt : routes) {
                int k = rt.vehicles.indexOf(reg.trim());
                if (k < 0) continue;
                double[] p = rt.line.bus(k, rt.vehicles.size());
                out.add(m("vehicle_reg_no", reg.trim(), "gps_time_stamp", time(System.currentTimeMillis()), "latitude", p[0], "longitude", p[1],
                        "speed", (double) num("bus_kmh")));
            }
        return m("data", out, "success", true);
    }

    private static Object[] gobis(StubServer.Req r) {
        Object[] g = gobis.get(Integer.parseInt(r.p(1)));
        if (g == null) throw fail(404, List.of());
        return g;
    }

    static Object gobisStops(StubServer.Req r) {
        JsonArray stops = (JsonArray) gobis(r)[0];
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < stops.size(); i++) {
            JsonArray s = stops.get(i).getAsJsonArray();
            out.add(m("lat", s.get(1).getAsString(), "lon", s.get(2).getAsString(), "nama", s.get(0).getAsString(), "uniqid", "G" + r.p(1) + "-" + (i + 1), "urut", i + 1));
        }
        return out;
    }

    static Object gobisBuses(StubServer.Req r) {
        Object[] g = gobis(r);
        JsonArray buses = (JsonArray) g[1];
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < buses.size(); k++) {
            double[] p = ((Line) g[2]).bus(k, buses.size());
            out.add(m("kodebus", buses.get(k).getAsString(), "gpstime", time(System.currentTimeMillis()), "lat", String.valueOf(p[0]),
                    "lon", String.valueOf(p[1]), "speed", String.valueOf(num("bus_kmh")), "direct", (int) p[2]));
        }
        return out;
    }

    /** Google Directions shape: a straight walking path, its length and the time at walking speed. */
    static Object directions(StubServer.Req r) {
        // Unlike the Google Directions API, which follows the road network and honours the mode
        // parameter, this stub ignores mode and any key. It always answers with one WALKING leg
        // along a straight line from origin to destination, and it accepts only "lat,lng" pairs,
        // not place names or addresses.
        String[] o = r.f("origin").split(","), d = r.f("destination").split(",");
        double[] a, b;
        try {
            a = new double[]{Double.parseDouble(o[0]), Double.parseDouble(o[1])};
            b = new double[]{Double.parseDouble(d[0]), Double.parseDouble(d[1])};
        } catch (RuntimeException e) {
            // Google would geocode a text address, but here any origin or destination that is not
            // two comma-separated numbers gives INVALID_REQUEST with an empty routes list.
            return m("routes", List.of(), "status", "INVALID_REQUEST");
        }
        List<double[]> pts = new ArrayList<>();
        // The path is eleven points spaced evenly along the straight segment, not a road path. The
        // duration is just the great-circle distance divided by the configured walking speed, not
        // a routed travel time.
        for (int k = 0; k <= 10; k++) pts.add(new double[]{a[0] + (b[0] - a[0]) * k / 10, a[1] + (b[1] - a[1]) * k / 10});
        double metres = dist(a, b[0], b[1]);
        long secs = Math.round(metres / (num("walk_kmh") / 3.6)), mins = Math.max(1, Math.round(secs / 60.0));
        String took = (mins >= 60 ? mins / 60 + (mins >= 120 ? " hours " : " hour ") : "") + (mins % 60 == 1 ? "1 min" : mins % 60 + " mins");
        String far = metres < 1000 ? Math.round(metres) + " m" : String.format(Locale.US, "%.1f km", metres / 1000);
        Map<String, Object> distance = m("text", far, "value", Math.round(metres)), duration = m("text", took, "value", secs);
        Map<String, Object> start = m("lat", a[0], "lng", a[1]), end = m("lat", b[0], "lng", b[1]), line = m("points", polyline(pts));
        Map<String, Object> step = m("distance", distance, "duration", duration, "start_location", start, "end_location", end,
                "html_instructions", "Jalan kaki", "polyline", line, "travel_mode", "WALKING");
        Map<String, Object> leg = m("distance", distance, "duration", duration, "start_location", start, "end_location", end, "steps", List.of(step));
        // geocoded_waypoints is always empty and summary is blank in this stub, whereas Google
        // returns one geocoded entry for each of origin, destination and waypoints.
        return m("geocoded_waypoints", List.of(), "routes", List.of(m("legs", List.of(leg), "overview_polyline", line, "summary", "", "warnings", List.of())),
                "status", "OK");
    }

    /** The standard encoded-polyline algorithm (1e5 precision, zig-zag, 5-bit chunks + 63). */
    static String polyline(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }
}
