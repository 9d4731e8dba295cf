package stubserver;

import static stubserver.StubServer.content;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.hex;
import static stubserver.StubServer.m;
import static stubserver.StubServer.otp;
import static stubserver.StubServer.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Users, tokens, OTPs and profiles, plus the content screens (cities, news, banners, follow-us). */
final class Accounts {
    /** Serialised with the field names of the app's User model; the password never leaves. */
    static final class User {
        long id;
        String user_point_id = "", firstname, lastname, email, phone, photo, sign_up_with, email_verified_at;
        int verified;
        String qr;
        transient String password;
    }

    static final List<User> users = new ArrayList<>();
    static final Map<String, User> tokens = new HashMap<>();
    static final Map<String, String> otps = new HashMap<>();
    static final Map<String, byte[]> photos = new HashMap<>();
    static final List<Map<String, Object>> feedback = new ArrayList<>();

    static void load(JsonArray seed) {
        users.clear();
        tokens.clear();
        otps.clear();
        photos.clear();
        feedback.clear();
        for (JsonElement e : seed) {
            JsonObject o = e.getAsJsonObject();
            User u = add(o.get("firstname").getAsString(), o.get("lastname").getAsString(), o.get("email").getAsString(),
                    o.get("password").getAsString(), o.get("phone").getAsString(), o.get("sign_up_with").getAsString());
            u.verified = 1;
            u.email_verified_at = time(System.currentTimeMillis());
        }
    }

    private static User add(String first, String last, String email, String password, String phone, String with) {
        User u = new User();
        u.id = users.size() + 1;
        u.firstname = first;
        u.lastname = last;
        u.email = email.toLowerCase();
        u.password = password;
        u.phone = phone;
        u.sign_up_with = with.isEmpty() ? "email" : with;
        u.qr = "USR" + u.id + hex(4);
        users.add(u);
        return u;
    }

    static User byEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    static String token(User u) {
        String token = "Bearer " + hex(20);
        tokens.put(token, u);
        return token;
    }

    /** The user whose token is the Authorization header exactly as the app sends it. */
    static User user(StubServer.Req r) {
        User u = tokens.get(r.auth());
        if (u == null) throw fail(401, m("success", false, "status", false, "message", "Unauthenticated."));
        return u;
    }

    static Object register(StubServer.Req r) {
        String email = r.f("email");
        if (email.isEmpty() || r.f("password").isEmpty())
            throw fail(422, m("message", "The given data was invalid.", "errors", m("email", List.of("The email and password fields are required."))));
        if (byEmail(email) != null)
            throw fail(422, m("message", "The given data was invalid.", "errors", m("email", List.of("The email has already been taken."))));
        User u = add(r.f("firstname"), r.f("lastname"), email, r.f("password"),
                r.f("phone"), r.f("sign_up_with"));
        return m("message", "Registrasi berhasil", "token", token(u), "user", u);
    }

    static Object login(StubServer.Req r) {
        User u = byEmail(r.f("email"));
        if (u == null || !u.password.equals(r.f("password")))
            throw fail(401, m("success", false, "message", "Email atau Password salah !"));
        return m("success", true, "message", "Login berhasil", "token", token(u), "user", u);
    }

    static Object sendOtp(StubServer.Req r) {
        User u = user(r);
        otps.put(u.email, otp(u.email));
        return m("message", "Kode OTP telah dikirim ke " + u.email);
    }

    static Object verifyOtp(StubServer.Req r) {
        User u = user(r);
        if (!r.f("otp").equals(otps.get(u.email))) throw fail(400, m("message", "Kode OTP salah !"));
        otps.remove(u.email);
        u.verified = 1;
        u.email_verified_at = time(System.currentTimeMillis());
        return m("message", "Berhasil diverifikasi !", "user", u);
    }

    static Object forgotOtp(StubServer.Req r) {
        User u = byEmail(r.f("email"));
        if (u == null) throw fail(404, m("message", "Email tidak terdaftar !"));
        otps.put("reset:" + u.email, otp(u.email));
        return m("message", "Kode OTP telah dikirim ke " + u.email);
    }

    static Object forgotVerify(StubServer.Req r) {
        User u = byEmail(r.f("email"));
        if (u == null || !r.f("otp").equals(otps.get("reset:" + u.email))) throw fail(400, m("message", "Kode OTP salah !"));
        otps.remove("reset:" + u.email);
        return m("message", "Kode OTP benar", "user", u, "token", token(u));
    }

    static Object profile(StubServer.Req r) {
        return m("user", user(r));
    }

    static Object updateProfile(StubServer.Req r) {
        User u = user(r);
        if (!r.f("firstname").isEmpty()) u.firstname = r.f("firstname");
        if (!r.f("lastname").isEmpty()) u.lastname = r.f("lastname");
        if (!r.f("phone").isEmpty()) u.phone = r.f("phone");
        if (!r.f("password").isEmpty()) u.password = r.f("password");
        return m("message", "Profil berhasil diperbarui");
    }

    static Object uploadPhoto(StubServer.Req r) {
        User u = user(r);
        byte[] photo = r.parts.get("photo");
        if (photo == null || photo.length == 0) throw fail(422, m("message", "Foto wajib diisi"));
        String file = r.fileNames.getOrDefault("photo", "");
        String name = "photo/" + u.id + "-" + hex(3) + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".jpg");
        photos.put(name, photo);
        u.photo = r.base + "/img/" + name;
        return m("message", "Foto profil berhasil diperbarui");
    }

    static Object changePassword(StubServer.Req r) {
        User u = user(r);
        if (r.f("password").isEmpty()) throw fail(422, m("message", "Password wajib diisi"));
        u.password = r.f("password");
        return m("message", "Password berhasil diubah", "token", token(u), "token_route", token(u));
    }

    static Object feedback(StubServer.Req r) {
        User u = user(r);
        if (r.f("message").isEmpty()) throw fail(422, m("success", false, "pesan", "Pesan tidak boleh kosong"));
        feedback.add(m("user_id", u.id, "email", u.email, "message", r.f("message"), "created_at", time(System.currentTimeMillis())));
        System.out.println("Feedback from " + u.email + ": " + r.f("message"));
        return m("success", true, "pesan", "Pesan berhasil dikirim");
    }

    static List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : content.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static String img(StubServer.Req r, String kind, JsonObject o) {
        return r.base + "/img/" + kind + "/" + o.get("id").getAsString() + ".png";
    }

    static Object settings(StubServer.Req r) {
        List<Object> cities = new ArrayList<>(), beritas = new ArrayList<>(), banners = new ArrayList<>();
        for (JsonObject c : list("cities"))
            cities.add(m("city_name", c.get("city_name"), "latitude", c.get("latitude"), "id", c.get("id"), "longitude", c.get("longitude"), "status", 1));
        for (JsonObject n : list("news"))
            beritas.add(m("description", n.get("deskripsi"), "created_at", n.get("created_at"), "id", n.get("id"), "pic_url", img(r, "news", n),
                    "title", n.get("title"), "status", 1));
        for (JsonObject b : list("banners")) banners.add(m("id", b.get("id"), "pic_url", img(r, "banner", b), "url", b.get("url"), "status", 1));
        return m("data", m("cities", cities, "beritas", beritas, "banners", banners));
    }

    static Object cities(StubServer.Req r) {
        List<Object> cities = new ArrayList<>();
        for (JsonObject c : list("cities"))
            cities.add(m("image", img(r, "city", c), "city_name", c.get("city_name"), "latitude", c.get("latitude"), "id", c.get("id"),
                    "longitude", c.get("longitude"), "status", 1));
        return m("cities", cities, "success", true);
    }

    static Object followUs(StubServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject f : list("follow_us"))
            out.add(m("id", f.get("id"), "img", img(r, "follow", f), "title", f.get("title"), "url", f.get("url"), "status", 1,
                    "created_at", f.get("created_at"), "updated_at", f.get("created_at")));
        return m("follow_us", out);
    }

    static Object news(StubServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject n : list("news"))
            out.add(m("id", n.get("id"), "title", n.get("title"), "deskripsi", n.get("deskripsi"), "img", img(r, "news", n), "created_at", n.get("created_at")));
        return m("news", out);
    }

    /** The detail screen prefixes its own image folder, so here img is the file name only. */
    static Object newsDetail(StubServer.Req r) {
        for (JsonObject n : list("news"))
            if (n.get("id").getAsString().equals(r.f("news_id")))
                return m("success", true, "news_detail", m("id", n.get("id"), "title", n.get("title"), "deskripsi", n.get("deskripsi"),
                        "img", n.get("id").getAsString() + ".png", "created_at", n.get("created_at")));
        throw fail(404, m("success", false, "message", "Berita tidak ditemukan"));
    }

    static Object banners(StubServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject b : list("banners"))
            out.add(m("img", img(r, "banner", b), "updated_at", b.get("created_at"), "created_at", b.get("created_at"), "id", b.get("id"),
                    "description", b.get("description"), "status", 1));
        return m("banners", out);
    }

    static Object mapNetwork(StubServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list("cities"))
            if (c.get("city_name").getAsString().equalsIgnoreCase(r.p(1)))
                out.add(m("city_name", c.get("city_name"), "city_code", c.get("id"), "id", c.get("id"),
                        "peta_jaringan", r.base + "/img/map/" + c.get("city_name").getAsString() + ".png"));
        return m("peta_jaringan", out);
    }

    static Object image(StubServer.Req r) throws Exception {
        byte[] photo = photos.get(r.p(1));
        return photo != null ? photo : StubServer.png(r.p(1));
    }
}
