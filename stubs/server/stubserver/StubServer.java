package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * One loopback server for every outside server of the app (their paths do not collide). State lives
 * in memory, seeded from the JSON files in the data folder; a new start replaces the previous server.
 */
public final class StubServer {
    interface Handler { Object run(Req r) throws Exception; }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Random RND = new Random();
    static final List<Object[]> ROUTES = new ArrayList<>();
    static JsonObject content;
    static JsonObject limits;
    private static HttpServer server;

    static {
        on("POST", "/api/register", Accounts::register);
        on("POST", "/api/login", Accounts::login);
        on("GET", "/api/get_otp", Accounts::sendOtp);
        on("GET", "/api/request_otp", Accounts::sendOtp);
        on("POST", "/api/verify_otp", Accounts::verifyOtp);
        on("POST", "/api/get_otp_forgot_password", Accounts::forgotOtp);
        on("POST", "/api/validate_auth_forgot_password", Accounts::forgotVerify);
        on("GET", "/api/get_profile", Accounts::profile);
        on("POST", "/api/update_profile", Accounts::updateProfile);
        on("POST", "/api/upload_photo_profile", Accounts::uploadPhoto);
        on("POST", "/api/change_password", Accounts::changePassword);
        on("POST", "/api/send_message", Accounts::feedback);
        on("GET", "/api/settings", Accounts::settings);
        on("GET", "/api/get_image_kota", Accounts::cities);
        on("GET", "/api/get_follow_us", Accounts::followUs);
        on("GET", "/api/policy", r -> m("success", true, "description", content.get("policy")));
        on("GET", "/api/terms", r -> m("description", content.get("terms")));
        on("GET", "/api/get_news", Accounts::news);
        on("GET", "/api/get_detail_news", Accounts::newsDetail);
        on("GET", "/api/get_banners", Accounts::banners);
        on("POST", "/api/get_peta_jaringan/(.+)", Accounts::mapNetwork);
        on("GET", "/remote_config", r -> m("entries", content.get("remote_config"), "state", "UPDATE"));
        on("GET", "/api/get_routes/(\\d+)", Transit::routes);
        on("POST", "/api/poi", Transit::searchPoi);
        on("POST", "/api/poi/route", Transit::poiRoute);
        on("POST", "/api/checkpoint", Transit::checkpoint);
        on("POST", "/api/dtr", Transit::dtr);
        on("GET", "/gbapi/gobis/api/haltelist/(\\d+)/[^/]+", Transit::gobisStops);
        on("GET", "/gbapi/gobis/api/bustracklist/(\\d+)/[^/]+", Transit::gobisBuses);
        on("GET", "/maps/api/directions/json", Transit::directions);
        on("POST", "/api/ticket/price", Tickets::price);
        on("POST", "/api/ticket/order", Tickets::order);
        on("POST", "/api/ticket/payment", Tickets::payment);
        on("*", "/qris/pay/(\\d+)", Tickets::qrisPay);
        on("GET", "/api/payment/status/(\\d+)", Tickets::paymentStatus);
        on("GET", "/api/history/order", Tickets::historyOrders);
        on("GET", "/api/ticket/history", Tickets::historyTrips);
        on("GET", "/api/history/order/read/(\\w+)", Tickets::read);
        on("POST", "/api/ticket/check_in", Tickets::checkIn);
        on("GET", "/api/payment", r -> m("status", true, "message", "Success", "data", content.get("payment_methods")));
        on("POST", "/api/wallet/(get_balance|register|confirmation|unpair|profile|topup)", Wallets::finpay);
        on("GET", "/finpay/widget/(\\w+)", Wallets::widget);
        on("POST", "/api/kaspro/activate", Wallets::kasproActivate);
        on("POST", "/api/kaspro/account", Wallets::kasproAccount);
        on("POST", "/api/point/register", Wallets::pointRegister);
        on("POST", "/api/point/detail/(\\d+)", Wallets::pointDetail);
        on("GET", "/api/point/program", r -> m("status", true, "message", "Success", "data", content.get("point_program")));
        on("GET", "/api/point/levels", r -> { Accounts.user(r); return m("status", true, "message", "Success", "data", content.get("point_levels")); });
        on("POST", "/pelreno/api/ticket/register/?", Wallets::sdkRegister);
        on("POST", "/pelreno/api/ticket/pull/?", Wallets::sdkPull);
        on("POST", "/pelreno/api/ticket/log/?", Wallets::sdkLog);
        on("GET", "/pelreno/api/ping/?", r -> m("status", "ok", "time", time(System.currentTimeMillis())));
        on("GET", "/img/(.+)", Accounts::image);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0, Paths.get(args.length > 1 ? args[1] : "stubs/data"));
    }

    public static int start(int port) throws IOException {
        return start(port, Paths.get("stubs/data"));
    }

    public static synchronized int start(int port, Path data) throws IOException {
        if (server != null) server.stop(0);
        content = read(data.resolve("content.json")).getAsJsonObject();
        limits = content.getAsJsonObject("limits");
        Accounts.load(read(data.resolve("users.json")).getAsJsonArray());
        Transit.load(read(data.resolve("transit.json")).getAsJsonObject());
        Tickets.reset();
        Wallets.reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        int bound = server.getAddress().getPort();
        System.out.println("Stub server listening on http://127.0.0.1:" + bound);
        return bound;
    }

    private static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    private static void on(String method, String path, Handler handler) {
        ROUTES.add(new Object[]{method, Pattern.compile(path), handler});
    }

    private static void handle(HttpExchange ex) throws IOException {
        Object out;
        int code = 200;
        try {
            Req r = new Req(ex);
            out = null;
            for (Object[] route : ROUTES) {
                Matcher matcher = ((Pattern) route[1]).matcher(r.path);
                if ((route[0].equals("*") || route[0].equals(r.method)) && matcher.matches()) {
                    r.m = matcher;
                    out = ((Handler) route[2]).run(r);
                    break;
                }
            }
            if (out == null) throw fail(404, m("message", "Not Found"));
        } catch (Fail f) {
            code = f.code;
            out = f.body;
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = m("message", String.valueOf(e));
        }
        byte[] bytes;
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else if (out instanceof String) {
            bytes = ((String) out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
        }
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** An answer other than 200, thrown from a handler. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object body;

        Fail(int code, Object body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    static Fail fail(int code, Object body) {
        return new Fail(code, body);
    }

    /** One request: path groups, query, form or JSON fields, multipart parts and the base URL. */
    static final class Req {
        final String method, path, base;
        final long started = System.nanoTime();
        final HttpExchange ex;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        Matcher m;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            parseForm(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(buf);
            String body = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(body);
            else if (type.startsWith("multipart/form-data")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            else if (body.trim().startsWith("{")) {
                JsonObject json = JsonParser.parseString(new String(buf.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
                for (String k : json.keySet()) if (json.get(k).isJsonPrimitive()) fields.put(k, json.get(k).getAsString());
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) fields.put(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
            }
        }

        private void parseMultipart(String body, String boundary) {
            for (String part : body.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find()) continue;
                String value = part.substring(split + 4, part.length() - 2);
                parts.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (file.find()) fileNames.put(name.group(1), file.group(1));
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String p(int group) {
            return m.group(group);
        }

        String f(String name) {
            return fields.getOrDefault(name, "").trim();
        }

        String auth() {
            return String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        }

        double took() {
            return Math.round((System.nanoTime() - started) / 1e5) / 1e4;
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static int num(String key) {
        return limits.get(key).getAsInt();
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    static String time(long ms) {
        return TIME.format(Instant.ofEpochMilli(ms));
    }

    static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RND.nextInt(256)));
        return sb.toString();
    }

    /** Prints a fresh four-digit code (the OTP view takes four) for the tester and returns it. */
    static String otp(String email) {
        String code = String.format("%04d", RND.nextInt(10_000));
        System.out.println("OTP for " + email + ": " + code);
        return code;
    }

    /** Laravel-style page of ten, as the history screens read it (next_page_url until the last page). */
    static Map<String, Object> page(Req r, List<?> all) {
        int per = 10, last = Math.max(1, (all.size() + per - 1) / per);
        // A page past the last is pulled back to the last page here, whereas Laravel's paginator
        // keeps the requested number and returns an empty data list; a page value that is not a
        // number makes parseInt throw, so the request ends in a 500, whereas Laravel falls back to
        // page 1.
        int page = Math.min(Math.max(1, r.f("page").isEmpty() ? 1 : Integer.parseInt(r.f("page"))), last);
        int from = (page - 1) * per, to = Math.min(all.size(), from + per);
        String url = r.base + r.path + "?page=";
        // links is always an empty list here, whereas Laravel fills it with previous, numbered and
        // next entries, each carrying a url, a label and an active flag.
        return m("current_page", page, "data", all.subList(from, to), "first_page_url", url + 1, "from", all.isEmpty() ? null : from + 1,
                "last_page", last, "last_page_url", url + last, "links", new ArrayList<>(), "next_page_url", page < last ? url + (page + 1) : null,
                "path", r.base + r.path, "per_page", per, "prev_page_url", page > 1 ? url + (page - 1) : null, "to", all.isEmpty() ? null : to,
                "total", all.size());
    }

    /** A small one-colour PNG whose colour follows the name, for every image the data names. */
    static byte[] png(String name) throws IOException {
        int w = 64, h = 64, c = name.hashCode();
        byte[] raw = new byte[h * (w * 3 + 1)];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            int i = y * (w * 3 + 1) + 1 + x * 3;
            raw[i] = (byte) (c >> 16);
            raw[i + 1] = (byte) (c >> 8);
            raw[i + 2] = (byte) c;
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] z = new byte[raw.length + 64];
        int zl = deflater.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(z, zl));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
