package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.hex;
import static stubserver.StubServer.m;
import static stubserver.StubServer.num;
import static stubserver.StubServer.page;
import static stubserver.StubServer.time;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Prices, orders, payments (QRIS: order -> paid -> expired), history, read marks and check-in.
 * Order status: 1 pending, 2 paid, 3 used, 4 expired; tickets follow their order.
 */
final class Tickets {
    static final String[] STATUS = {"", "Menunggu Pembayaran", "Aktif", "Sudah Digunakan", "Kadaluarsa"};

    /** Serialised with the field names of the app's TicketItem and trip-history models. */
    static final class Ticket {
        int id, order_id, ticket_price, ticket_status_id, city_id;
        Integer from_id, destination_id;
        String ticket_number, ticket_type, ticket_status_name, from_name, destination_name, city_name, phone_number, email,
                ticket_expired, payment_method, created_at, checkin_date_server, checkin_date_device;
        long user_id;
    }

    static final class Order {
        int id, ticket_count, total_price, order_status = 1;
        long user_id, expires;
        String payment_method, qris, qris_info, payment_expired;
        boolean notif_read;
        final List<Ticket> tickets = new ArrayList<>();
    }

    static final List<Order> orders = new ArrayList<>();
    static final List<Map<String, Object>> checkIns = new ArrayList<>();
    static int ticketIds;

    static void reset() {
        orders.clear();
        checkIns.clear();
        ticketIds = 0;
    }

    static Object price(StubServer.Req r) {
        Accounts.user(r);
        List<Object> cities = new ArrayList<>();
        for (JsonObject c : Accounts.list("cities"))
            cities.add(m("id", c.get("id"), "city_name", c.get("city_name"), "price", c.get("price"), "price_point", c.get("price_point"),
                    "latitude", c.get("latitude"), "longitude", c.get("longitude"), "status", 1));
        return m("success", true, "cities", cities);
    }

    static JsonObject city(String id) {
        for (JsonObject c : Accounts.list("cities")) if (c.get("id").getAsString().equals(id)) return c;
        return null;
    }

    static boolean active(String slug) {
        for (JsonObject p : Accounts.list("payment_methods"))
            if (p.get("pay_slug").getAsString().equals(slug)) return p.get("pay_active").getAsString().equals("yes");
        return false;
    }

    /** count x the city's price for the method (points for "point"); free only when both prices are 0. */
    static Object order(StubServer.Req r) {
        Accounts.User u = Accounts.user(r);
        JsonObject c = city(r.f("city_id"));
        int count = r.f("ticket_count").matches("\\d{1,2}") ? Integer.parseInt(r.f("ticket_count")) : 0;
        if (c == null || count < 1 || count > 10) throw fail(422, m("status", false, "message", "Kota atau jumlah tiket tidak valid"));
        int price = c.get("price").getAsInt(), point = c.get("price_point").getAsInt();
        boolean free = price == 0 && point == 0;
        String method = free ? "free" : r.f("payment_method");
        if (!free && (method.equals("free") || !active(method))) throw fail(422, m("status", false, "message", "Metode pembayaran belum tersedia"));
        Order o = new Order();
        o.id = orders.size() + 1;
        o.user_id = u.id;
        o.ticket_count = count;
        o.payment_method = method;
        o.total_price = count * (method.equals("point") ? point : price);
        String type = r.f("ticket_type").equals("o") ? "o" : "p";
        for (int i = 0; i < count; i++) {
            Ticket t = new Ticket();
            t.id = ++ticketIds;
            t.order_id = o.id;
            t.ticket_type = type;
            t.ticket_price = o.total_price / count;
            t.city_id = c.get("id").getAsInt();
            t.city_name = c.get("city_name").getAsString();
            t.from_id = r.f("from_id").matches("\\d+") ? Integer.valueOf(r.f("from_id")) : null;
            t.from_name = r.f("from_id").isEmpty() ? null : r.f("from_name");
            t.destination_id = r.f("destination_id").matches("\\d+") ? Integer.valueOf(r.f("destination_id")) : null;
            t.destination_name = r.f("destination_id").isEmpty() ? null : r.f("destination_name");
            t.ticket_number = "TK" + type.toUpperCase() + t.id + "#" + (t.from_id != null ? t.from_id : t.city_id) + "#" + hex(4);
            t.user_id = u.id;
            t.phone_number = r.f("phone_number");
            t.email = u.email;
            t.payment_method = method;
            t.created_at = time(System.currentTimeMillis());
            o.tickets.add(t);
        }
        setStatus(o, free ? 2 : 1);
        orders.add(o);
        return m("status", true, "order", m("id", o.id, "user_id", String.valueOf(o.user_id), "ticket_count", String.valueOf(count),
                "total_price", String.valueOf(o.total_price), "payment_method", method, "order_status", o.order_status), "data", o.tickets);
    }

    static void setStatus(Order o, int status) {
        o.order_status = status;
        o.notif_read = false;
        for (Ticket t : o.tickets) {
            if (t.ticket_status_id == 3) continue;
            t.ticket_status_id = status;
            t.ticket_status_name = STATUS[status];
            if (status == 2) t.ticket_expired = time(System.currentTimeMillis() + num("ticket_valid_hours") * 3600_000L);
        }
    }

    /** The user's order, with an unpaid QRIS past its time turned expired. */
    static Order find(StubServer.Req r, String id) {
        Accounts.User u = Accounts.user(r);
        for (Order o : orders)
            if (String.valueOf(o.id).equals(id) && o.user_id == u.id) {
                if (o.order_status == 1 && o.expires > 0 && System.currentTimeMillis() > o.expires) setStatus(o, 4);
                return o;
            }
        return null;
    }

    /** Kaspro and points are charged at once; QRIS gets a fresh code valid for the configured minutes. */
    static Object payment(StubServer.Req r) {
        Order o = find(r, r.f("order_id"));
        if (o == null) return m("status", false, "error", "Order tidak ditemukan");
        if (o.order_status == 2 || o.order_status == 3) return m("status", false, "error", "Order sudah dibayar");
        String error = null;
        if (o.payment_method.equals("kaspro")) error = Wallets.chargeKaspro(o.user_id, o.total_price);
        else if (o.payment_method.equals("point")) error = Wallets.chargePoints(o.user_id, o.total_price);
        else {
            long now = System.currentTimeMillis();
            o.expires = now + num("qris_minutes") * 60_000L;
            o.payment_expired = time(o.expires);
            o.qris = r.base + "/img/qris/" + o.id + "-" + hex(3) + ".png";
            o.qris_info = "QRIS order " + o.id + ": Rp " + o.total_price + ", bayar sebelum " + o.payment_expired;
            setStatus(o, 1);
            System.out.println("QRIS for order " + o.id + " (Rp " + o.total_price + "): pay at " + r.base + "/qris/pay/" + o.id);
        }
        if (error != null) return m("status", false, "error", List.of(error));
        if (!o.payment_method.equals("qris")) setStatus(o, 2);
        return m("status", true, "message", "Success", "data", m("id", o.id, "user_id", o.user_id, "ticket_count", o.ticket_count,
                "total_price", String.valueOf(o.total_price), "payment_method", o.payment_method, "order_status", o.order_status,
                "ticket_id", o.tickets.get(0).id, "qris", o.qris, "qris_info", o.qris_info), "ticket", o.tickets);
    }

    /** What the customer's banking app would do after scanning the QRIS code. */
    static Object qrisPay(StubServer.Req r) {
        for (Order o : orders)
            if (String.valueOf(o.id).equals(r.p(1)) && o.payment_method.equals("qris")) {
                if (o.order_status == 1 && o.expires > System.currentTimeMillis()) {
                    setStatus(o, 2);
                    System.out.println("QRIS order " + o.id + " paid");
                    return m("status", true, "message", "Pembayaran diterima");
                }
                throw fail(409, m("status", false, "message", "Order tidak menunggu pembayaran"));
            }
        throw fail(404, m("status", false, "message", "Order tidak ditemukan"));
    }

    static Map<String, Object> orderJson(Order o) {
        return m("id", o.id, "user_id", o.user_id, "ticket_count", o.ticket_count, "total_price", String.valueOf(o.total_price),
                "payment_method", o.payment_method, "order_status", o.order_status, "qris", o.qris, "qris_info", o.qris_info,
                "payment_expired", o.payment_expired, "notif_read", o.notif_read, "ticket_id", o.tickets.get(0).id);
    }

    static Object paymentStatus(StubServer.Req r) {
        Order o = find(r, r.p(1));
        if (o == null) throw fail(404, m("status", false, "code", "404", "message", "Order tidak ditemukan"));
        String state = o.order_status == 1 ? "order" : o.order_status == 4 ? "expired" : "paid";
        return m("status", true, "code", "200", "message", "Success", "payment", state, "data", orderJson(o), "ticket", o.tickets);
    }

    static Object historyOrders(StubServer.Req r) {
        Accounts.User u = Accounts.user(r);
        List<Object> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = find(r, String.valueOf(orders.get(i).id));
            if (o == null || o.user_id != u.id) continue;
            Map<String, Object> item = orderJson(o);
            item.put("ticket_data", o.tickets);
            out.add(item);
        }
        return page(r, out);
    }

    /** Paid tickets of the user, newest first, with their check-in dates once used. */
    static Object historyTrips(StubServer.Req r) {
        Accounts.User u = Accounts.user(r);
        List<Ticket> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--)
            if (orders.get(i).user_id == u.id && (orders.get(i).order_status == 2 || orders.get(i).order_status == 3)) out.addAll(orders.get(i).tickets);
        return page(r, out);
    }

    static Object read(StubServer.Req r) {
        Accounts.User u = Accounts.user(r);
        int marked = 0;
        for (Order o : orders)
            if (o.user_id == u.id && (r.p(1).equals("all") || r.p(1).equals(String.valueOf(o.id)))) {
                o.notif_read = true;
                marked++;
            }
        if (marked == 0 && !r.p(1).equals("all")) throw fail(404, m("status", false, "message", "Order tidak ditemukan"));
        return m("status", true, "message", marked + " notifikasi dibaca");
    }

    static Object checkIn(StubServer.Req r) {
        Accounts.User u = Accounts.user(r);
        for (Order o : orders)
            for (Ticket t : o.tickets)
                if (t.ticket_number.equals(r.f("ticket_number")) && o.user_id == u.id) {
                    if (t.ticket_status_id != 2) {
                        String why = "Tiket " + STATUS[t.ticket_status_id].toLowerCase() + ", tidak dapat check in";
                        return m("status", false, "message", why, "error", List.of(why));
                    }
                    String now = time(System.currentTimeMillis());
                    t.ticket_status_id = 3;
                    t.ticket_status_name = STATUS[3];
                    t.checkin_date_device = r.f("date_time");
                    t.checkin_date_server = now;
                    boolean allUsed = true;
                    for (Ticket x : o.tickets) allUsed &= x.ticket_status_id == 3;
                    if (allUsed) setStatus(o, 3);
                    Map<String, Object> record = m("id", checkIns.size() + 1, "ticket_number", t.ticket_number, "date_time", r.f("date_time"),
                            "imei", r.f("imei"), "coordinate", r.f("coordinate"), "created_at", now, "updated_at", now);
                    checkIns.add(record);
                    return m("status", true, "message", "Check in berhasil", "error", List.of(), "data", t, "check_in", record);
                }
        return m("status", false, "message", "Tiket tidak ditemukan", "error", List.of("Tiket tidak ditemukan"));
    }
}
