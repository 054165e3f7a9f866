// Cloud stand-in, WebSocket side: answers the app's {r,c,m,d} messages from CloudServer's state (the real server commands devices; not rebuilt).
package server;

import static server.CloudServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/** A socket speaks for a user once its 1103 token login succeeded; everything but the heartbeat needs that. */
final class CloudSocket extends WebSocketServer {
    final CountDownLatch started = new CountDownLatch(1);
    private final CloudServer s;

    CloudSocket(CloudServer s, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.s = s;
        setReuseAddr(true);
        setDaemon(true);
    }

    @Override public void onStart() { started.countDown(); }
    @Override public void onOpen(WebSocket c, ClientHandshake h) {}
    @Override public void onClose(WebSocket c, int code, String reason, boolean remote) { synchronized (s) { s.sockets.remove(c); } }
    @Override public void onError(WebSocket c, Exception e) { if (c == null) e.printStackTrace(); }

    @Override
    public void onMessage(WebSocket c, String text) {
        synchronized (s) {
            s.received.add(text);
            JsonElement e = parse(text);
            if (e == null || !e.isJsonObject()) return;
            JsonObject m = e.getAsJsonObject();
            JsonObject d = m.get("d") != null && m.get("d").isJsonObject() ? m.getAsJsonObject("d") : new JsonObject();
            int r = num(str(m, "r"));
            try {
                handle(c, r, num(str(m, "c")), d);
            } catch (RuntimeException x) {
                x.printStackTrace();
                send(c, r, 400, String.valueOf(x), d);
            }
        }
    }

    private static void send(WebSocket c, int r, int code, String m, JsonElement d) {
        if (c.isOpen()) c.send(envelope(r, code, m, d));
    }

    private void handle(WebSocket c, int r, int code, JsonObject d) {
        if (r == 3) { send(c, 3, 250, "ok", d); return; }
        if (r == 1103) {
            User t = s.tokens.get(str(d, "token"));
            if (t == null) { send(c, 1103, 400, "token invalid", null); return; }
            s.sockets.put(c, t);
            send(c, 1103, 200, "ok", obj("userId", t.userId));
            return;
        }
        User u = s.sockets.get(c);
        if (u == null) { send(c, r, 400, "not logged in", d); return; }
        String hid = str(d, "homeId");
        switch (r) {
            case 1004:
                s.webLogins.put(String.valueOf(str(d, "webId")), u.userId);
                send(c, 1004, 200, "ok", null);
                return;
            case 5104: case 5105: case 9001: {   // replies come as 5104 keyed by the id sent, with its pid
                String id = str(d, r == 9001 ? "groupId" : "devId");
                JsonObject dps = d.get("dpList") != null && d.get("dpList").isJsonObject() ? d.getAsJsonObject("dpList") : new JsonObject();
                JsonObject ack = obj("devId", id, "homeId", hid, "dpList", obj("pid", str(dps, "pid")));
                if (!s.control(u, hid, id, dps)) { send(c, 5104, 400, "no such device", ack); return; }
                send(c, 5104, 200, "ok", ack);   // taken by the server
                send(c, 5104, 250, "ok", ack);   // applied by the (virtual) device
                return;
            }
            case 8009: {   // merge: the listed devices are bound to the main one
                Loc main = s.find(u, hid, str(d, "devId"));
                if (main == null) { send(c, 8009, 400, "no such device", d); return; }
                for (JsonElement e : list(d, "devList")) {
                    Loc l = s.find(u, hid, e.getAsString());
                    if (l != null) l.dev.addProperty("groupDevId", str(main.dev, "devId"));
                }
                send(c, 8009, 200, "ok", d);
                return;
            }
            case 8011: case 8012: case 8013: {   // 8011 new devId, 8012 new rolling-code id, 8013 rolling-code id reset
                Loc l = s.find(u, hid, str(d, "devId"));
                String nid = str(d, "devNewId");
                if (l == null || r != 8013 && blank(nid) || r == 8011 && s.find(u, str(l.home, "homeId"), nid) != null) {
                    send(c, r, 400, "cannot change the id", d);
                    return;
                }
                if (r == 8011) changeDevId(l, nid);
                else if (r == 8012) l.dev.addProperty("devYuId", nid);
                else l.dev.remove("devYuId");
                send(c, r, 200, "ok", d);
                return;
            }
            case 4105: {   // sub-device search: the present non-gateway devices
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject p : s.pairables.values()) if (!isGateway(str(p, "type"))) {
                    JsonObject x = p.deepCopy();
                    x.addProperty("homeId", hid);
                    found.add(x);
                }
                if (!found.isEmpty()) send(c, 4105, 200, "ok", wrap(found));
                send(c, 4107, 200, "ok", wrap(found));
                return;
            }
            case 4108: case 4110: {   // bind: each present device joins the room (4106); the rest come back in 4109
                JsonObject h = s.home(u, hid), room = h == null ? null : room(h, String.valueOf(str(d, "roomId")));
                if (room == null && h != null) room = firstRoom(h);
                List<JsonObject> failed = new ArrayList<>();
                for (JsonElement e : list(d, "devices")) {
                    String id = str(e.getAsJsonObject(), "devId");
                    JsonObject p = id == null ? null : s.pairables.get(id);
                    if (room == null || p == null || s.find(u, hid, id) != null) {
                        JsonObject x = e.getAsJsonObject().deepCopy();
                        x.addProperty("homeId", hid);
                        failed.add(x);
                        continue;
                    }
                    s.pairables.remove(id);
                    send(c, 4106, 200, "ok", s.newDevice(u, h, room, id, str(p, "type"), null));
                }
                if (!failed.isEmpty()) send(c, 4109, 200, "ok", wrap(failed));
                return;
            }
            case 7013: {   // Wi-Fi provisioning: a present gateway joins the home once the app's adverts (code, SSID, password, 500 ms apart) have gone out, reported as 4103
                send(c, 7013, 200, "ok", d);
                s.timer.schedule(() -> {
                    synchronized (s) {
                        JsonObject h = s.home(u, hid), gw = null;
                        for (JsonObject p : s.pairables.values()) if (isGateway(str(p, "type"))) { gw = p; break; }
                        JsonObject room = h == null ? null : room(h, String.valueOf(str(d, "roomId")));
                        if (room == null && h != null) room = firstRoom(h);
                        if (gw == null || room == null) return;
                        s.pairables.remove(str(gw, "devId"));
                        s.push(u, 4103, 200, s.newDevice(u, h, room, str(gw, "devId"), str(gw, "type"), null).get("gatewayBean"));
                    }
                }, 1600, TimeUnit.MILLISECONDS);
                return;
            }
            case 11001: case 11002: case 11003: case 11004: case 11005: case 11006: {
                if (r <= 11003 && code == 100) {   // an invitation, handed to the invited user (by id or username)
                    User to = s.userById(String.valueOf(str(d, "mUserId")));
                    if (to == null) { send(c, r, 400, "no such user", d); return; }
                    s.push(to, r, 100, d);
                    return;
                }
                User owner = s.userById(String.valueOf(str(d, "userId")));
                String err = r <= 11003 && code != 200 || r > 11003 && code != 100 ? "unknown share message"
                        : owner == null ? "no such user" : accept(u, owner, (r - 11001) % 3 + 1, d);
                if (err != null) { send(c, r, 400, err, d); return; }
                send(c, r, 250, "ok", d);       // to the one who accepted
                s.push(owner, r, 220, d);       // to the one who shared
                return;
            }
            case 20100: {   // OTA: start, then progress 20..100 as 20600, state "1" at the end
                String devId = str(d, "devId");
                int binId = num(str(d, "id"));
                Loc l = s.find(u, hid, devId);
                JsonObject ack = obj("id", binId, "devId", devId, "pro", "0", "state", "0");
                if (l == null) { send(c, 20100, 400, "no such device", ack); return; }
                if (s.otaRunning.contains(devId)) { send(c, 20100, 400, "1004", ack); return; }
                s.otaRunning.add(devId);
                send(c, 20100, 200, "ok", ack);
                String numValue = null;
                for (JsonElement b : s.otaBins) if (binId == num(str(b.getAsJsonObject(), "id"))) numValue = str(b.getAsJsonObject(), "numValue");
                String version = numValue;
                for (int k = 1; k <= 5; k++) {
                    int pro = k * 20;
                    s.timer.schedule(() -> {
                        synchronized (s) {
                            s.push(u, 20600, 200, obj("id", binId, "devId", devId, "pro", String.valueOf(pro), "state", pro == 100 ? "1" : "0"));
                            if (pro < 100) return;
                            s.otaRunning.remove(devId);
                            if (version != null) l.dev.addProperty("version", version);
                        }
                    }, 200L * k, TimeUnit.MILLISECONDS);
                }
                return;
            }
            default: send(c, r, 400, "unknown message", d);
        }
    }

    /** Renames a device everywhere it is named: the device, its home's groups and the copies shared with others. */
    private void changeDevId(Loc l, String nid) {
        String old = str(l.dev, "devId"), hid = str(l.home, "homeId");
        l.dev.addProperty("devId", nid);
        for (JsonObject g : s.groups.getOrDefault(hid, List.of())) {
            List<String> m = members(g);
            m.replaceAll(x -> x.equals(old) ? nid : x);
            g.addProperty("devIds", String.join(",", m));
        }
        for (Loc o : s.all()) if ((hid + "-" + old).equals(str(o.dev, "shareDeviceId"))) o.dev.addProperty("shareDeviceId", hid + "-" + nid);
    }

    /** Copies the shared home (kind 1), room (2) or device (3) of owner to u; null when done, else why not. */
    private String accept(User u, User owner, int kind, JsonObject d) {
        JsonObject src = s.home(owner, String.valueOf(str(d, "homeId")));
        if (src == null) return "no such home";
        String sid = str(src, "homeId");
        JsonObject shared = src;
        if (kind == 1) {
            JsonObject h = src.deepCopy();
            h.addProperty("homeId", s.id());
            h.addProperty("userId", u.userId);
            h.addProperty("shareHomeId", sid);
            h.add("roomList", new JsonArray());
            h.remove("shareUserList");
            for (JsonElement r : src.getAsJsonArray("roomList")) copyRoom(u, r.getAsJsonObject(), h, sid);
            u.homes.add(h);
        } else {
            JsonObject dest = s.home(u, String.valueOf(str(d, "mHomeId")));
            for (JsonObject x : u.homes) if (dest == null && room(x, String.valueOf(str(d, "mRoomId"))) != null) dest = x;
            if (dest == null) return "no home to put the share in";
            if (kind == 2) {
                shared = room(src, String.valueOf(str(d, "roomId")));
                if (shared == null) return "no such room";
                copyRoom(u, shared, dest, sid);
            } else {
                Loc l = s.find(owner, sid, str(d, "devId"));
                JsonObject to = room(dest, String.valueOf(str(d, "mRoomId")));
                if (to == null) to = firstRoom(dest);
                if (l == null || to == null) return "no such device";
                shared = l.dev;
                copyDev(u, l.dev, dest, to, sid);
            }
        }
        String list = str(shared, "shareUserList");
        shared.addProperty("shareUserList", blank(list) ? u.userId : list + "," + u.userId);
        return null;
    }

    private void copyRoom(User u, JsonObject r, JsonObject dest, String sid) {
        JsonObject nr = r.deepCopy();
        nr.addProperty("roomId", s.id());
        nr.addProperty("homeId", str(dest, "homeId"));
        nr.addProperty("userId", u.userId);
        nr.addProperty("shareRoomId", str(r, "roomId"));
        nr.addProperty("orderPosition", String.valueOf(dest.getAsJsonArray("roomList").size()));
        nr.remove("shareUserList");
        nr.add("deviceList", obj("list", new JsonArray()));
        dest.getAsJsonArray("roomList").add(nr);
        for (JsonElement dev : devs(r)) copyDev(u, dev.getAsJsonObject(), dest, nr, sid);
    }

    /** The copy keeps its devId and is addressed as "{owner homeId}-{devId}" (shareDeviceId). */
    private void copyDev(User u, JsonObject dev, JsonObject dest, JsonObject room, String sid) {
        JsonObject nd = dev.deepCopy();
        if (blank(str(dev, "shareDeviceId"))) nd.addProperty("shareDeviceId", sid + "-" + str(dev, "devId"));
        nd.addProperty("homeId", str(dest, "homeId"));
        nd.addProperty("roomId", str(room, "roomId"));
        nd.addProperty("userId", u.userId);
        nd.addProperty("orderPosition", String.valueOf(devs(room).size()));
        nd.remove("shareUserList");
        devs(room).add(nd);
    }

    private static JsonArray list(JsonObject d, String k) {
        return d.get(k) != null && d.get(k).isJsonArray() ? d.getAsJsonArray(k) : new JsonArray();
    }

    private static int num(String v) {
        try { return Integer.parseInt(String.valueOf(v).trim()); } catch (NumberFormatException e) { return 0; }
    }
}
