package stubserver;

import static stubserver.StubServer.content;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.hex;
import static stubserver.StubServer.m;
import static stubserver.StubServer.num;
import static stubserver.StubServer.otp;
import static stubserver.StubServer.time;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** FinPay (by phone number, OTP-confirmed), Kaspro, points, and the PelreNo SDK ticket server. */
final class Wallets {
    static final class Account {
        String phone, name, number, expires;
        long balance;
    }

    static final Map<String, Account> finpay = new HashMap<>();
    static final Map<String, String> finpayOtps = new HashMap<>();
    static final Map<Long, Account> kaspro = new HashMap<>();
    static final Map<Long, Account> points = new HashMap<>();
    static final Map<String, Object[]> sdkTickets = new HashMap<>();
    static final List<Map<String, Object>> sdkLog = new ArrayList<>();

    static void reset() {
        finpay.clear();
        finpayOtps.clear();
        kaspro.clear();
        points.clear();
        sdkTickets.clear();
        sdkLog.clear();
    }

    static Object finpay(StubServer.Req r) {
        Accounts.User u = Accounts.user(r);
        String phone = r.f("phone_number");
        Account a = finpay.get(phone);
        switch (r.p(1)) {
            case "register":
                if (phone.isEmpty() || a != null) throw fail(400, m("status", false, "message", a != null ? "Nomor sudah terdaftar" : "Nomor telepon wajib diisi"));
                finpayOtps.put(phone, otp(u.email));
                return m("status", true, "message", "Kode OTP telah dikirim", "data",
                        m("phone_number", phone, "trans_type", "REGISTRATION", "cust_status", "NEW", "processing_time", r.took()));
            case "confirmation":
                if (!r.f("otp").equals(finpayOtps.get(phone)))
                    return m("status", false, "message", "Kode OTP salah", "data", m("phone_number", phone, "statusCode", 1, "statusDesc", "INVALID OTP"));
                finpayOtps.remove(phone);
                a = new Account();
                a.phone = phone;
                a.name = r.f("cust_name");
                a.balance = num("finpay_opening_balance");
                finpay.put(phone, a);
                return m("status", true, "message", "Registrasi Finpay berhasil", "data",
                        m("phone_number", phone, "cust_name", a.name, "statusCode", 0, "statusDesc", "SUCCESS", "processing_time", r.took()));
            default:
                break;
        }
        if (a == null) {
            if (r.p(1).equals("get_balance") || r.p(1).equals("unpair")) return m("status", false, "message", "Nomor belum terdaftar di Finpay");
            throw fail(400, m("status", false, "message", "Nomor belum terdaftar di Finpay"));
        }
        if (r.p(1).equals("unpair")) {
            finpay.remove(phone);
            return m("status", true, "message", "Finpay dilepas", "data", m("unpair_status", "SUCCESS", "phone_number", phone, "processing_time", r.took()));
        }
        Map<String, Object> data = m("cust_balance", String.valueOf(a.balance), "processing_time", r.took(), "cust_type", "REGULAR",
                "phone_number", phone, "cust_name", a.name);
        if (!r.p(1).equals("get_balance")) data.put("widget_url", r.base + "/finpay/widget/" + phone);
        return m("status", true, "message", "Success", "data", data);
    }

    static Object widget(StubServer.Req r) {
        Account a = finpay.get(r.p(1));
        if (a == null) throw fail(404, m("message", "Nomor belum terdaftar di Finpay"));
        return "<html><body><h3>Finpay " + a.phone + "</h3><p>" + a.name + ": saldo Rp " + a.balance + "</p></body></html>";
    }

    static Object kasproActivate(StubServer.Req r) {
        Accounts.User u = Accounts.user(r);
        if (u.phone == null || u.phone.isEmpty()) return m("success", false, "message", "Nomor telepon belum diisi");
        if (kaspro.containsKey(u.id)) return m("success", false, "message", "Akun Kaspro sudah aktif");
        Account a = new Account();
        a.phone = u.phone;
        a.name = (r.f("first_name") + " " + r.f("last_name")).trim();
        a.number = "88" + String.format("%08d", u.id);
        a.balance = num("kaspro_opening_balance");
        kaspro.put(u.id, a);
        return m("success", true, "message", "Aktivasi Kaspro berhasil");
    }

    static Object kasproAccount(StubServer.Req r) {
        Account a = kaspro.get(Accounts.user(r).id);
        if (a == null) throw fail(404, m("success", false, "message", "Akun Kaspro belum aktif"));
        return m("success", true, "message", "Success", "data",
                m("phoneNumber", a.phone, "balance", a.balance, "fullName", a.name, "accountNumber", Long.parseLong(a.number)));
    }

    static String chargeKaspro(long userId, int amount) {
        Account a = kaspro.get(userId);
        if (a == null) return "Akun Kaspro belum aktif";
        if (a.balance < amount) return "Saldo Kaspro tidak cukup";
        a.balance -= amount;
        return null;
    }

    static String chargePoints(long userId, int amount) {
        Account a = points.get(userId);
        if (a == null) return "Belum terdaftar di program poin";
        if (a.balance < amount) return "Poin tidak cukup";
        a.balance -= amount;
        return null;
    }

    static Object pointRegister(StubServer.Req r) {
        Accounts.User u = Accounts.user(r);
        if (!r.f("user_id").equals(String.valueOf(u.id))) return m("status", false, "message", "User tidak sesuai");
        if (points.containsKey(u.id)) return m("status", false, "message", "Sudah terdaftar di program poin");
        Account a = new Account();
        a.number = "PT" + String.format("%06d", u.id);
        a.balance = num("point_join_bonus");
        a.expires = time(System.currentTimeMillis() + 365L * 24 * 3600_000L).substring(0, 10);
        points.put(u.id, a);
        u.user_point_id = a.number;
        return m("status", true, "message", "Registrasi poin berhasil", "data", m("id", points.size(), "user_id", String.valueOf(u.id),
                "user_point_id", a.number, "name", u.firstname + " " + u.lastname, "email", u.email, "active", true));
    }

    static Object pointDetail(StubServer.Req r) {
        Accounts.User u = Accounts.user(r);
        Account a = points.get(Long.parseLong(r.p(1)));
        if (a == null || Long.parseLong(r.p(1)) != u.id) return m("status", false, "message", "Belum terdaftar di program poin");
        return m("status", true, "message", "Success", "data", m("user_point_id", a.number, "expired_at", a.expires),
                "point", m("phoneNumber", u.phone, "role", "member", "name", u.firstname + " " + u.lastname, "availablePoint", a.balance,
                        "isActive", true, "email", u.email, "username", u.email));
    }

    private static void sdkAuth(StubServer.Req r) {
        for (JsonElement t : content.getAsJsonArray("sdk_tokens")) if (t.getAsString().equals(r.auth())) return;
        throw fail(401, m("message", "Invalid SDK token"));
    }

    /** Keeps the hex ticket and answers a short token (5 bytes, 10 hex digits) for the sound channel. */
    static Object sdkRegister(StubServer.Req r) {
        sdkAuth(r);
        String ticket = r.f("ticket").toLowerCase();
        if (!ticket.matches("([0-9a-f]{2})+")) throw fail(400, m("message", "ticket must be hex"));
        String token = hex(5);
        sdkTickets.put(token, new Object[]{ticket, System.currentTimeMillis(), false});
        return m("sl_token", token);
    }

    static Object sdkPull(StubServer.Req r) {
        sdkAuth(r);
        Object[] t = sdkTickets.get(r.f("sl_token").toLowerCase());
        if (t == null) throw fail(404, m("message", "Unknown token"));
        boolean seen = (Boolean) t[2];
        t[2] = true;
        sdkLog.add(m("sl_token", r.f("sl_token"), "via_audio", r.f("via_audio"), "via_ble", r.f("via_ble"), "rssi", r.f("rssi"), "at", time(System.currentTimeMillis())));
        return m("ticket", t[0], "already_verified", seen, "expired", System.currentTimeMillis() - (Long) t[1] > num("sdk_token_minutes") * 60_000L);
    }

    static Object sdkLog(StubServer.Req r) {
        sdkAuth(r);
        sdkLog.add(m("ticket", r.f("ticket"), "rssi", r.f("rssi"), "at", time(System.currentTimeMillis())));
        return m("status", true, "logged", sdkLog.size());
    }
}
