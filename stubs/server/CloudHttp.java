// Cloud stand-in, HTTP side: answers the app's Retrofit endpoints from CloudServer's state (the real server commands devices; not rebuilt).
package server;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static server.CloudServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Path {app}/{endpoint}; POST bodies form-encoded or multipart (part "file"); header token names the user. */
final class CloudHttp implements HttpHandler {
    private static final String[] LINKAGE_FIELDS = {"name", "linkageType", "oneDo", "weekPower", "doDay", "weatherType",
            "positionLevelArrive", "position", "linkageStartTime", "linkageEndTime", "delayTime", "linkageDpBeanEvent"};
    private final CloudServer s;
    private Map<String, String> f;
    private User u;

    CloudHttp(CloudServer s) { this.s = s; }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String[] seg = ex.getRequestURI().getPath().replaceFirst("^/+", "").split("/", 3);
            String op = seg.length > 1 ? seg[1] : "";
            if (seg.length == 3 && (op.equals("image") || op.equals("imageMine") || op.equals("file"))) {
                byte[] b;
                synchronized (s) { b = s.files.get(op + "/" + seg[2]); }
                String ext = seg[2].substring(seg[2].lastIndexOf('.') + 1);
                ex.getResponseHeaders().set("Content-Type", ext.equals("png") ? "image/png" : ext.equals("jpg") ? "image/jpeg"
                        : ext.equals("apk") ? "application/vnd.android.package-archive" : "application/octet-stream");
                ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
                if (b != null) ex.getResponseBody().write(b);
                return;
            }
            Map<String, String> form = new HashMap<>();
            byte[][] file = new byte[1][];
            read(ex, form, file);
            byte[] out;
            synchronized (s) {
                s.requests.add(op + " " + form);
                f = form;
                u = s.tokens.get(ex.getRequestHeaders().getFirst("token"));
                out = route(op, file[0], ex.getRequestHeaders().getFirst("token")).toString().getBytes(UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private String f(String k) { return f.getOrDefault(k, ""); }

    private static JsonObject en(int c, String m, JsonElement d) {
        JsonObject o = obj("c", c, "m", m, "r", 0);
        if (d != null) o.add("d", d);
        return o;
    }

    private static JsonObject ok(JsonElement d) { return en(200, "ok", d); }

    private static JsonObject fail(String m) { return en(400, m, null); }

    private JsonObject route(String op, byte[] file, String token) {
        switch (op) {   // endpoints open without a login
            case "verificationCode": {
                String n = f("number");
                if (n.isBlank()) return fail("number required");
                Long t = s.codeTimes.get(n);
                if (s.codes.containsKey(n) && t != null && System.currentTimeMillis() - t < 60_000) return en(300, "code already sent", null);
                s.codes.put(n, String.format("%06d", s.rnd.nextInt(1_000_000)));
                s.codeTimes.put(n, System.currentTimeMillis());
                return ok(null);
            }
            case "register": {
                String n = f("username");
                if (s.users.containsKey(n)) return en(300, "user exists", null);
                if (n.isBlank() || f("password").isEmpty() || !f("code").equals(s.codes.get(n))) return fail("wrong code");
                s.codes.remove(n);
                User nu = new User();
                nu.userId = s.id(); nu.username = n; nu.password = f("password");
                nu.bean = obj("userId", nu.userId, "username", n, "nickname", n, "signature", "", "isSuper", "1",
                        "position", "", "lat", "", "log", "", "loginIsEffective", "1", "email", "");
                s.users.put(n, nu);
                s.newHome(nu, "我的家");
                return ok(null);
            }
            case "editPassWord": {
                User x = s.users.get(f("username"));
                if (x == null || !f("code").equals(s.codes.get(x.username)) || f("password").isEmpty()) return fail("wrong code");
                s.codes.remove(x.username);
                x.password = f("password");
                return ok(null);
            }
            case "login": {
                User x = s.users.get(f("username"));
                if (x == null || !x.password.equals(f("password"))) return fail("wrong username or password");
                String t = s.token();
                s.tokens.put(t, x);
                return ok(obj("userId", x.userId, "devId", "", "webId", "", "token", t, "userBean", x.bean));
            }
            case "latestVersion": return ok(s.version);
            case "categoryList": return ok(wrap(s.categories.asList()));
            case "categoryDeviceList": return ok(wrap(s.categoryDevices.asList()));
            case "attributeTableList": return ok(wrap(having(s.attributes, "deviceType", f("deviceType"))));
            case "deviceTypeOtaList": return ok(wrap(having(s.otaBins, "type", f("type"))));
            default:
        }
        if (u == null) return en(401, "token invalid", null);
        JsonObject h = s.home(u, f("homeId"));
        switch (op) {
            case "dropOut": s.tokens.remove(token); return ok(null);
            case "cancellation":
                if (!u.password.equals(f("password"))) return fail("wrong password");
                s.deleteUser(u);
                return ok(null);
            case "userInfo": return ok(u.bean);
            case "editUser":
                for (String k : new String[]{"nickname", "position", "lat", "log", "signature"}) if (f.containsKey(k)) u.bean.addProperty(k, f(k));
                return ok(u.bean);
            case "uploadHeadPortrait":
                if (file == null) return fail("file required");
                u.bean.addProperty("headerPath", store(file));
                return ok(u.bean);
            case "feedbackCreate": s.feedback.add(new String[]{u.username, f("callMsg"), f("content")}); return ok(null);
            case "homeList": return ok(wrap(homeView()));
            case "createHome": {
                JsonObject nh = s.newHome(u, f("name"));
                put(nh, "position", "lat", "log");
                return ok(nh);
            }
            case "weatherInfo":
                for (JsonObject x : u.homes) if (f("city").equals(str(x, "city")) && parse(str(x, "weatherBean")) != null) return ok(parse(str(x, "weatherBean")));
                return fail("no weather for " + f("city"));
            case "pairDev": {
                String t = s.token();
                s.pairTokens.add(t);
                return ok(obj("userId", u.userId, "token", t));
            }
            case "delGateway": {
                Loc g = s.find(u, "", f("gatewayId"));
                if (g == null) return fail("no such gateway");
                for (Loc l : s.all()) if (l.user == u && (l.dev == g.dev || f("gatewayId").equals(str(l.dev, "gatewayId")))) removeDev(l);
                g.home.remove("gatewayId");
                return ok(null);
            }
            case "uploadDevIconImage": {
                Loc l = s.find(u, f("homeId"), f("devId"));
                if (l == null || file == null) return fail("no such device");
                l.dev.addProperty("iconUrl", store(file));
                s.push(u, 5103, 200, l.dev);
                return ok(l.dev);
            }
            default:
        }
        if (h == null) return fail("no such home");
        String hid = str(h, "homeId");
        JsonObject room = room(h, f("roomId"));
        Loc d = s.find(u, hid, f("devId"));
        List<JsonObject> gl = s.groups.computeIfAbsent(hid, k -> new ArrayList<>());
        List<JsonObject> ll = s.linkages.computeIfAbsent(hid, k -> new ArrayList<>());
        JsonObject g = pick(gl, "groupId", f("groupId")), lk = pick(ll, "linkageId", f("linkageId"));
        switch (op) {
            case "editHome":
                put(h, "name", "position", "city", "weatherBean", "lat", "log");
                s.push(u, 2103, 200, h);
                return ok(h);
            case "uploadHomeBackgroundImage":
                if (file == null) return fail("file required");
                h.addProperty("bgUrl", store(file));
                s.push(u, 2103, 200, h);
                return ok(h);
            case "delHome":
                u.homes.remove(h); s.groups.remove(hid); s.linkages.remove(hid);
                s.push(u, 2102, 200, obj("homeId", hid));
                return ok(obj("homeId", hid));
            case "createRoom": {
                JsonObject r = s.newRoom(h, f("name"));
                put(r, "position", "lat", "log");
                return ok(r);
            }
            case "createRooms": {
                int n;
                try { n = Integer.parseInt(f("number").trim()); } catch (NumberFormatException e) { return fail("number required"); }
                if (n < 1 || n > 100) return fail("number out of range");
                for (int i = 0; i < n; i++) s.newRoom(h, "房间" + (h.getAsJsonArray("roomList").size() + 1));
                return ok(null);
            }
            case "moveRooms":
                for (JsonObject mv : moves("moveRooms")) { JsonObject r = room(h, str(mv, "id")); if (r != null) r.addProperty("orderPosition", str(mv, "position")); }
                return ok(wrap(objects(h.getAsJsonArray("roomList"))));
            case "moveLinkages":
                for (JsonObject mv : moves("moveLinkages")) { JsonObject x = pick(ll, "linkageId", str(mv, "id")); if (x != null) x.addProperty("orderPosition", str(mv, "position")); }
                return ok(wrap(ordered(ll)));
            case "groupList": return ok(wrap(gl));
            case "linkageList": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject x : ll) if (f("roomId").equals("FFF") || f("roomId").equals(str(x, "roomId"))) out.add(x);
                return ok(wrap(ordered(out)));
            }
            case "createGroup": case "editGroup": {
                if (op.equals("createGroup")) {
                    g = obj("groupId", s.id(), "homeId", hid, "userId", u.userId, "iconUrl", str(s.catalogue(f("type")), "iconGroupUrl"),
                            "dpList", new JsonObject(), "position", String.valueOf(gl.size()));
                    gl.add(g);
                } else if (g == null) return fail("no such group");
                put(g, "roomId", "type", "name", "devIds");
                Loc first = members(g).isEmpty() ? null : s.find(u, hid, members(g).get(0));
                if (first != null && g.getAsJsonObject("dpList").size() == 0) g.add("dpList", first.dev.get("dpList").deepCopy());
                return ok(g);
            }
            case "delGroup":
                if (g == null) return fail("no such group");
                gl.remove(g);
                return ok(null);
            case "groupDevList": {
                if (g == null) return fail("no such group");
                List<JsonObject> out = new ArrayList<>();
                for (String m : members(g)) { Loc l = s.find(u, hid, m); if (l != null) out.add(l.dev); }
                return ok(wrap(out));
            }
            case "createLinkage":
                lk = obj("linkageId", String.valueOf(++s.linkageSeq), "userId", u.userId, "homeId", hid, "roomId", linkageRoom(), "orderPosition", String.valueOf(ll.size()));
                ll.add(lk);
                fillLinkage(lk);
                s.push(u, 6102, 200, lk);
                return ok(lk);
            case "editLinkage":
                if (lk == null) return fail("no such linkage");
                lk.addProperty("roomId", linkageRoom());
                fillLinkage(lk);
                s.push(u, 6101, 200, lk);
                return ok(lk);
            case "delLinkage":
                if (lk == null) return fail("no such linkage");
                ll.remove(lk);
                s.push(u, 6103, 200, lk);
                return ok(null);
            case "startLinkage": {
                if (lk == null) return fail("no such linkage");
                run(hid, ll, lk, new ArrayList<>());
                return ok(null);
            }
            case "createManyDevice": {
                if (room == null) return fail("no such room");
                String id = f("devId"), pre = null;
                int n = Math.max(1, num(f("num"))), base = 0, skip = 0;
                if (id.length() > 4 && id.substring(4).matches("\\d+")) { pre = id.substring(0, 4); base = Integer.parseInt(id.substring(4)); }
                else if (n > 1 || id.isBlank()) return fail("devId needs 4 characters and a number");
                for (int i = 0; i < n; i++) {   // like the app's local rule: prefix + 2-digit number, skipping ids in use
                    String did;
                    do { did = pre == null ? id : pre + String.format("%02d", base + skip++); } while (pre != null && s.find(u, hid, did) != null);
                    if (s.find(u, hid, did) != null) return fail("device exists");
                    s.push(u, 5102, 200, s.newDevice(u, h, room, did, f("type"), str(s.catalogue(f("type")), "name") + (i + 1)));
                }
                return ok(null);
            }
            case "moveDevices": case "delDevices": {
                if (room == null) return fail("no such room");
                for (JsonObject mv : moves("moveDevices")) {
                    Loc l = s.find(u, hid, str(mv, "id"));
                    if (l == null) continue;
                    if (op.equals("delDevices")) { removeDev(l); continue; }
                    devs(l.room).remove(l.dev);
                    l.dev.addProperty("roomId", str(room, "roomId"));
                    l.dev.addProperty("orderPosition", str(mv, "position"));
                    devs(room).add(l.dev);
                    s.push(u, 5103, 200, l.dev);
                }
                return ok(wrap(objects(devs(room))));
            }
            default:
        }
        if (op.endsWith("Room") || op.equals("editRoomId")) {
            if (room == null) return fail("no such room");
            switch (op) {
                case "editRoom":
                    put(room, "name", "position", "lat", "log");
                    s.push(u, 3102, 200, room);
                    return ok(room);
                case "editRoomId": {
                    String nid = f("roomNewId"), old = str(room, "roomId");
                    if (nid.isBlank() || room(h, nid) != null) return fail("room id in use");
                    room.addProperty("roomId", nid);
                    for (JsonObject x : objects(devs(room))) x.addProperty("roomId", nid);
                    for (JsonObject x : gl) if (old.equals(str(x, "roomId"))) x.addProperty("roomId", nid);
                    for (JsonObject x : ll) if (old.equals(str(x, "roomId"))) x.addProperty("roomId", nid);
                    return ok(room);
                }
                case "delRoom":
                    h.getAsJsonArray("roomList").remove(room);
                    gl.removeIf(x -> str(room, "roomId").equals(str(x, "roomId")));
                    s.push(u, 3103, 200, room);
                    return ok(null);
                default:
            }
        }
        if (d == null) return fail(op.isEmpty() ? "unknown endpoint" : "no such device or endpoint: " + op);
        switch (op) {
            case "moveDev": {
                JsonObject to = room(h, f("roomId"));
                if (to == null) return fail("no such room");
                devs(d.room).remove(d.dev);
                d.dev.addProperty("roomId", f("roomId"));
                d.dev.addProperty("orderPosition", String.valueOf(devs(to).size()));
                devs(to).add(d.dev);
                s.push(u, 5103, 200, d.dev);
                return ok(d.dev);
            }
            case "delDev": removeDev(d); return ok(null);
            case "editDev":
                put(d.dev, "name", "position", "lat", "log");
                s.push(u, 5103, 200, d.dev);
                return ok(d.dev);
            case "reDevIconImage":
                d.dev.addProperty("iconUrl", str(s.catalogue(str(d.dev, "type")), "iconUrl"));
                s.push(u, 5103, 200, d.dev);
                return ok(d.dev);
            default: return fail("unknown endpoint " + op);
        }
    }

    /** The user's homes as homeList sends them: each group also stands in its room as a tile (isGroupValue "2"). */
    private List<JsonObject> homeView() {
        List<JsonObject> out = copies(u.homes);
        for (JsonObject h : out) for (JsonObject g : s.groups.getOrDefault(str(h, "homeId"), List.of())) {
            JsonObject r = room(h, str(g, "roomId"));
            if (r != null) devs(r).add(obj("devId", str(g, "groupId"), "groupId", str(g, "groupId"), "name", str(g, "name"),
                    "homeId", str(h, "homeId"), "roomId", str(r, "roomId"), "type", str(g, "type"), "iconUrl", str(g, "iconUrl"),
                    "dpList", g.get("dpList"), "state", "1", "isGroupValue", "2", "select", "0", "orderPosition", String.valueOf(devs(r).size())));
        }
        return out;
    }

    private void removeDev(Loc l) {
        devs(l.room).remove(l.dev);
        s.push(l.user, 4102, 200, l.dev);
    }

    /** The room a linkage is stored in: the whole house ("FFF", as the app sends it) is stored as no room, which the app lists under the whole house. */
    private String linkageRoom() { return f("roomId").equals("FFF") ? "" : f("roomId"); }

    private static List<JsonObject> ordered(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        out.sort(Comparator.comparingInt(x -> num(str(x, "orderPosition"))));
        return out;
    }

    /** Runs a linkage's actions: an item's dps go to its devId (device or group); an item's linkageId (a super linkage's action) runs that linkage, each linkage once per run. */
    private void run(String hid, List<JsonObject> ll, JsonObject lk, List<String> ran) {
        if (ran.contains(str(lk, "linkageId"))) return;
        ran.add(str(lk, "linkageId"));
        JsonElement items = lk.has("linkageList") ? lk.getAsJsonObject("linkageList").get("list") : null;
        if (items != null && items.isJsonArray()) for (JsonObject it : objects(items.getAsJsonArray())) {
            JsonObject named = str(it, "linkageId") == null ? null : pick(ll, "linkageId", str(it, "linkageId"));
            if (named != null) run(hid, ll, named, ran);
            JsonObject dps = new JsonObject();
            if (it.get("dpBeans") != null && it.get("dpBeans").isJsonArray())
                for (JsonObject a : objects(it.getAsJsonArray("dpBeans"))) if (str(a, "name") != null && str(a, "value") != null) dps.addProperty(str(a, "name"), str(a, "value"));
            if (dps.size() > 0) s.control(u, hid, str(it, "devId"), dps);
        }
    }

    private void fillLinkage(JsonObject lk) {
        put(lk, LINKAGE_FIELDS);
        for (String k : new String[]{"linkageList", "params"}) if (f.containsKey(k)) {
            JsonElement e = parse(f(k));
            if (e != null && e.isJsonObject()) lk.add(k, e); else lk.remove(k);
        }
    }

    /** Copies the named form fields that were sent onto o. */
    private void put(JsonObject o, String... keys) {
        for (String k : keys) if (f.containsKey(k) && !(k.equals("devIds") && f(k).isBlank())) o.addProperty(k, f(k));
    }

    /** The {list:[{id,position}]} JSON in a form field. */
    private List<JsonObject> moves(String field) {
        JsonElement e = parse(f(field));
        return e != null && e.isJsonObject() && e.getAsJsonObject().get("list") != null && e.getAsJsonObject().get("list").isJsonArray()
                ? objects(e.getAsJsonObject().getAsJsonArray("list")) : List.of();
    }

    private String store(byte[] b) {
        String key = s.id();
        s.files.put("image/" + key, b);
        return key;
    }

    private static JsonObject pick(List<JsonObject> l, String k, String v) {
        for (JsonObject o : l) if (v.equals(str(o, k))) return o;
        return null;
    }

    private static List<JsonObject> having(JsonArray a, String k, String v) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(a)) if (v.equals(str(o, k))) out.add(o);
        return out;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    private static int num(String v) {
        try { return Integer.parseInt(String.valueOf(v).trim()); } catch (NumberFormatException e) { return 0; }
    }

    // ----- request parsing -----

    private static void read(HttpExchange ex, Map<String, String> f, byte[][] file) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, f);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), f, file);
        else if (body.length > 0) form(new String(body, UTF_8), f);
        for (String k : new String[]{"homeId", "devId"}) if (ex.getRequestHeaders().getFirst(k) != null) f.putIfAbsent(k, ex.getRequestHeaders().getFirst(k));
    }

    private static void form(String body, Map<String, String> f) {
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static void multipart(byte[] b, String boundary, Map<String, String> f, byte[][] file) {
        byte[] sep = ("--" + boundary).getBytes(ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (int i = indexOf(b, sep, 0), next; i >= 0; i = next) {
            next = indexOf(b, sep, i + sep.length);
            int he = indexOf(b, crlf2, i + sep.length);
            if (next < 0 || he < 0 || he > next) break;
            String head = new String(b, i + sep.length, he - i - sep.length, UTF_8);
            byte[] content = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
            Matcher m = name.matcher(head);
            String n = m.find() ? m.group(1) : "";
            if (head.contains("filename=") || n.equals("file")) file[0] = content;
            else f.put(n, new String(content, UTF_8));
        }
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
