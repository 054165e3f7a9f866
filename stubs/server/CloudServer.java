// Cloud stand-in: an in-memory cloud on 127.0.0.1 for runs and tests (the real server commands devices; not rebuilt).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;

/**
 * Keeps users, homes (rooms and devices inside), groups, linkages, uploads, pairable devices and
 * the catalogue in memory; CloudHttp answers the HTTP endpoints and CloudSocket the WebSocket.
 * Every handler runs under this object's lock.
 */
public final class CloudServer {

    static final class User {
        String userId, username, password;
        JsonObject bean;
        final List<JsonObject> homes = new ArrayList<>();
    }

    /** Where a device sits: its user, home, room and the device itself. */
    static final class Loc {
        final User user; final JsonObject home, room, dev;
        Loc(User u, JsonObject h, JsonObject r, JsonObject d) { user = u; home = h; room = r; dev = d; }
    }

    final Random rnd = new Random();
    final Map<String, User> users = new LinkedHashMap<>();           // by username
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> codeTimes = new HashMap<>();
    final Map<String, List<JsonObject>> groups = new HashMap<>();    // by homeId
    final Map<String, List<JsonObject>> linkages = new HashMap<>();  // by homeId
    int linkageSeq = 1000;  // linkage ids are numbers of 4+ digits: the app lists only ids above 10 (toInt), a scene-panel key splits the first four in pairs
    final Map<String, byte[]> files = new HashMap<>();               // "image/k", "imageMine/k", "file/k"
    final Map<String, JsonObject> pairables = new LinkedHashMap<>(); // devices present for pairing
    final List<String> pairTokens = new ArrayList<>();
    final Map<String, String> webLogins = new LinkedHashMap<>();     // webId -> userId
    final List<String> otaRunning = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();
    final List<String> received = new ArrayList<>(), requests = new ArrayList<>();
    final Map<WebSocket, User> sockets = new HashMap<>();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cloud-timer"); t.setDaemon(true); return t;
    });

    // Configuration a real cloud holds: the catalogue, attribute rows, the app version, OTA bins.
    final JsonArray categories = arr("[{categoryId:'1',name:'网关'},{categoryId:'2',name:'照明'},"
            + "{categoryId:'3',name:'开关'},{categoryId:'4',name:'窗帘'},{categoryId:'5',name:'家电'},{categoryId:'6',name:'传感器'},"
            + "{categoryId:'7',name:'调试'}]");
    final JsonArray categoryDevices = arr("["
            + "{categoryId:'1',categoryName:'网关',deviceType:'1001',name:'网关',iconUrl:'ic_type_1001',iconGroupUrl:'ic_type_group_1001'},"
            + "{categoryId:'2',categoryName:'照明',deviceType:'2001',name:'灯',iconUrl:'ic_type_2001',iconGroupUrl:'ic_type_group_2001'},"
            + "{categoryId:'2',categoryName:'照明',deviceType:'2002',name:'灯带',iconUrl:'ic_type_2002',iconGroupUrl:'ic_type_group_2002'},"
            + "{categoryId:'3',categoryName:'开关',deviceType:'7001',name:'单键开关',iconUrl:'ic_type_7001',iconGroupUrl:'ic_type_group_7001'},"
            + "{categoryId:'3',categoryName:'开关',deviceType:'7002',name:'双键开关',iconUrl:'ic_type_7002',iconGroupUrl:'ic_type_group_7002'},"
            + "{categoryId:'3',categoryName:'开关',deviceType:'7003',name:'三键开关',iconUrl:'ic_type_7003',iconGroupUrl:'ic_type_group_7003'},"
            + "{categoryId:'3',categoryName:'开关',deviceType:'7004',name:'场景面板',iconUrl:'ic_type_7004',iconGroupUrl:'ic_type_group_7004'},"
            + "{categoryId:'4',categoryName:'窗帘',deviceType:'6003',name:'窗帘',iconUrl:'ic_type_6003',iconGroupUrl:'ic_type_group_6003'},"
            + "{categoryId:'5',categoryName:'家电',deviceType:'3001',name:'空调',iconUrl:'ic_type_3001',iconGroupUrl:'ic_type_group_3001'},"
            + "{categoryId:'5',categoryName:'家电',deviceType:'4001',name:'洗衣机',iconUrl:'ic_type_4001',iconGroupUrl:'ic_type_group_4001'},"
            + "{categoryId:'5',categoryName:'家电',deviceType:'5001',name:'热水器',iconUrl:'ic_type_5001',iconGroupUrl:'ic_type_group_5001'},"
            + "{categoryId:'5',categoryName:'家电',deviceType:'6001',name:'热水瓶',iconUrl:'ic_type_6001',iconGroupUrl:'ic_type_group_6001'},"
            + "{categoryId:'5',categoryName:'家电',deviceType:'6002',name:'风扇',iconUrl:'ic_type_6002',iconGroupUrl:'ic_type_group_6002'},"
            + "{categoryId:'5',categoryName:'家电',deviceType:'9001',name:'油烟机',iconUrl:'ic_type_9001',iconGroupUrl:'ic_type_group_9001'},"
            + "{categoryId:'6',categoryName:'传感器',deviceType:'8001',name:'温度计',iconUrl:'ic_type_8001',iconGroupUrl:'ic_type_group_8001'},"
            + "{categoryId:'7',categoryName:'调试',deviceType:'8999',name:'调试设备',iconUrl:'ic_type_8999',iconGroupUrl:'ic_type_group_8999'}]");
    final JsonArray attributes = arr("["
            + "{id:1,deviceType:'2001',name:'power',note:'开关',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'1',runValue:'1'},"
            + "{id:2,deviceType:'2001',name:'brightness',note:'亮度',value:'100',scope:'0-100',isScroll:'1',scopeMini:'0',scopeMax:'100',nameValue:'2',runValue:'1'},"
            + "{id:3,deviceType:'2001',name:'temperature',note:'色温',value:'50',scope:'0-100',isScroll:'1',scopeMini:'0',scopeMax:'100',nameValue:'3',runValue:'1'},"
            + "{id:4,deviceType:'7001',name:'power',note:'开关',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'1',runValue:'1'},"
            + "{id:5,deviceType:'7002',name:'turnOne',note:'一键',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'1',runValue:'1'},"
            + "{id:6,deviceType:'7002',name:'turnTwo',note:'二键',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'2',runValue:'1'},"
            + "{id:7,deviceType:'6003',name:'position',note:'位置',value:'0',scope:'0-100',isScroll:'1',scopeMini:'0',scopeMax:'100',nameValue:'1',runValue:'1'},"
            + "{id:8,deviceType:'2002',name:'power',note:'开关',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'1',runValue:'1'},"
            + "{id:9,deviceType:'2002',name:'red',note:'红',value:'255',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'2',runValue:'1'},"
            + "{id:10,deviceType:'2002',name:'green',note:'绿',value:'255',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'3',runValue:'1'},"
            + "{id:11,deviceType:'2002',name:'blue',note:'蓝',value:'255',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'4',runValue:'1'},"
            + "{id:12,deviceType:'2002',name:'cmd',note:'指令',value:'0',scope:'0-8',isScroll:'0',scopeMini:'0',scopeMax:'8',nameValue:'5',runValue:'1'},"
            + "{id:13,deviceType:'2002',name:'param',note:'参数',value:'0',scope:'0-4',isScroll:'0',scopeMini:'0',scopeMax:'4',nameValue:'6',runValue:'1'},"
            + "{id:14,deviceType:'3001',name:'power',note:'开关',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'1',runValue:'1'},"
            + "{id:15,deviceType:'3001',name:'temperature',note:'温度',value:'20',scope:'16-30',isScroll:'1',scopeMini:'16',scopeMax:'30',nameValue:'2',runValue:'1'},"
            + "{id:16,deviceType:'3001',name:'mode',note:'模式',value:'0',scope:'0-3',isScroll:'0',scopeMini:'0',scopeMax:'3',nameValue:'3',runValue:'1'},"
            + "{id:17,deviceType:'3001',name:'swing',note:'扫风',value:'0',scope:'0-2',isScroll:'0',scopeMini:'0',scopeMax:'2',nameValue:'4',runValue:'1'},"
            + "{id:18,deviceType:'3001',name:'gear',note:'风量',value:'0',scope:'0-5',isScroll:'0',scopeMini:'0',scopeMax:'5',nameValue:'5',runValue:'1'},"
            + "{id:19,deviceType:'3001',name:'takeBreath',note:'换气',value:'0',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'6',runValue:'1'},"
            + "{id:20,deviceType:'4001',name:'power',note:'开关',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'1',runValue:'1'},"
            + "{id:21,deviceType:'5001',name:'power',note:'开关',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'1',runValue:'1'},"
            + "{id:22,deviceType:'6001',name:'power',note:'开关',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'1',runValue:'1'},"
            + "{id:23,deviceType:'6002',name:'power',note:'开关',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'1',runValue:'1'},"
            + "{id:24,deviceType:'7003',name:'turnOne',note:'一键',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'1',runValue:'1'},"
            + "{id:25,deviceType:'7003',name:'turnTwo',note:'二键',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'2',runValue:'1'},"
            + "{id:26,deviceType:'7003',name:'turnThree',note:'三键',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'3',runValue:'1'},"
            + "{id:27,deviceType:'7004',name:'cmd',note:'场景',value:'0',scope:'0-8',isScroll:'0',scopeMini:'0',scopeMax:'8',nameValue:'1',runValue:'1'},"
            + "{id:28,deviceType:'8001',name:'power',note:'开关',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'1',runValue:'1'},"
            + "{id:29,deviceType:'8999',name:'1',note:'字节1',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'1',runValue:'1'},"
            + "{id:30,deviceType:'8999',name:'2',note:'字节2',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'2',runValue:'1'},"
            + "{id:31,deviceType:'8999',name:'3',note:'字节3',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'3',runValue:'1'},"
            + "{id:32,deviceType:'8999',name:'4',note:'字节4',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'4',runValue:'1'},"
            + "{id:33,deviceType:'8999',name:'5',note:'字节5',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'5',runValue:'1'},"
            + "{id:34,deviceType:'8999',name:'6',note:'字节6',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'6',runValue:'1'},"
            + "{id:35,deviceType:'8999',name:'7',note:'字节7',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'7',runValue:'1'},"
            + "{id:36,deviceType:'8999',name:'8',note:'字节8',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'8',runValue:'1'},"
            + "{id:37,deviceType:'8999',name:'9',note:'字节9',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'9',runValue:'1'},"
            + "{id:38,deviceType:'8999',name:'10',note:'字节10',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'10',runValue:'1'},"
            + "{id:39,deviceType:'8999',name:'11',note:'字节11',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'11',runValue:'1'},"
            + "{id:40,deviceType:'8999',name:'12',note:'字节12',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'12',runValue:'1'},"
            + "{id:41,deviceType:'8999',name:'13',note:'字节13',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'13',runValue:'1'},"
            + "{id:42,deviceType:'8999',name:'14',note:'字节14',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'14',runValue:'1'},"
            + "{id:43,deviceType:'8999',name:'15',note:'字节15',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'15',runValue:'1'},"
            + "{id:44,deviceType:'8999',name:'16',note:'字节16',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'16',runValue:'1'},"
            + "{id:45,deviceType:'8999',name:'17',note:'字节17',value:'0',scope:'0-255',isScroll:'1',scopeMini:'0',scopeMax:'255',nameValue:'17',runValue:'1'},"
            + "{id:46,deviceType:'9001',name:'power',note:'开关',value:'1',scope:'0-1',isScroll:'0',scopeMini:'0',scopeMax:'1',nameValue:'1',runValue:'1'}]");
    final JsonArray otaBins = arr("["
            + "{id:1,name:'固件',num:1,url:'ota_2001_v2.bin',numValue:'2',helpValue:'2001 firmware v2',type:'2001'},"
            + "{id:2,name:'固件图片',num:1,url:'ota_2001_img_v2.bin',numValue:'2',helpValue:'2001 image v2',type:'2001'}]");
    JsonObject version = obj("id", 1, "androidVersion", 76, "androidCodeName", "1.6.6 (0113)", "androidContent", "",
            "androidDownAddress", "smarthome1.6.6.apk", "androidForcedUpdate", 0);

    private HttpServer http;
    private CloudSocket ws;

    private CloudServer() {}

    /** Binds HTTP and WebSocket on free ports of 127.0.0.1. */
    public static CloudServer start() { return start(0, 0); }

    public static CloudServer start(int httpPort, int wsPort) {
        try {
            CloudServer s = new CloudServer();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
            s.http.createContext("/", new CloudHttp(s));
            s.http.start();
            s.ws = new CloudSocket(s, wsPort);
            s.ws.start();
            if (!s.ws.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket did not start");
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cloud stand-in failed to start", e);
        }
    }

    public int httpPort() { return http.getAddress().getPort(); }
    public int wsPort() { return ws.getPort(); }
    public String httpUrl() { return "http://127.0.0.1:" + httpPort() + "/"; }
    public String wsUrl() { return "ws://127.0.0.1:" + wsPort(); }

    public void stop() {
        http.stop(0);
        try { ws.stop(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        timer.shutdownNow();
    }

    public static void main(String[] args) {
        CloudServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("HTTP " + s.httpUrl());
        System.out.println("WS   " + s.wsUrl());
    }

    // ----- inspection and test hooks -----

    public synchronized String lastCode(String number) { return codes.get(number); }
    public synchronized List<String> usernames() { return new ArrayList<>(users.keySet()); }
    public synchronized JsonObject user(String username) { User u = users.get(username); return u == null ? null : u.bean.deepCopy(); }
    public synchronized List<JsonObject> homes(String username) { return copies(users.get(username) == null ? List.of() : users.get(username).homes); }
    public synchronized List<JsonObject> groups(String homeId) { return copies(groups.getOrDefault(homeId, List.of())); }
    public synchronized List<JsonObject> linkages(String homeId) { return copies(linkages.getOrDefault(homeId, List.of())); }
    /** The first device with this devId in anyone's homes. */
    public synchronized JsonObject device(String devId) {
        for (Loc l : all()) if (devId.equals(str(l.dev, "devId"))) return l.dev.deepCopy();
        return null;
    }
    /** Every WebSocket text received, in order. */
    public synchronized List<String> received() { return new ArrayList<>(received); }
    /** The last WebSocket message received with this r, or null. */
    public synchronized JsonObject lastReceived(int r) {
        for (int i = received.size() - 1; i >= 0; i--) {
            JsonElement e = parse(received.get(i));
            if (e != null && e.isJsonObject() && String.valueOf(r).equals(str(e.getAsJsonObject(), "r"))) return e.getAsJsonObject();
        }
        return null;
    }
    /** Every HTTP call received, as "endpoint {form}". */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }
    public synchronized List<String[]> feedback() { return new ArrayList<>(feedback); }
    public synchronized Map<String, String> webLogins() { return new LinkedHashMap<>(webLogins); }
    public synchronized boolean online(String username) { return sockets.containsValue(users.get(username)); }
    /** A device that answers pairing: a gateway type (1001-1999) answers 7013, others a sub-device search. */
    public synchronized void addPairableDevice(String devId, String type) {
        pairables.put(devId, obj("devId", devId, "type", type, "version", "1", "onLine", "1"));
    }
    /** Puts bytes to serve at /{app}/{path}, e.g. "file/smarthome1.6.6.apk" or "imageMine/ic_type_2001". */
    public synchronized void putFile(String path, byte[] bytes) { files.put(path, bytes); }
    public synchronized byte[] file(String path) { return files.get(path); }
    public synchronized void setVersion(int androidVersion, String codeName, String downAddress, int forced) {
        version = obj("id", 1, "androidVersion", androidVersion, "androidCodeName", codeName, "androidContent", "",
                "androidDownAddress", downAddress, "androidForcedUpdate", forced);
    }
    /** Sends a raw {r,c,m,d} text to every socket the user logged in with. */
    public synchronized void push(String username, String json) {
        for (Map.Entry<WebSocket, User> e : sockets.entrySet()) if (e.getValue() == users.get(username) && e.getKey().isOpen()) e.getKey().send(json);
    }

    // ----- state helpers for CloudHttp and CloudSocket -----

    String id() {
        String a = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 10; i++) b.append(a.charAt(rnd.nextInt(a.length())));
        return b.toString();
    }

    String token() { return String.format("%016x%016x", rnd.nextLong(), rnd.nextLong()); }

    User userById(String idOrName) {
        for (User u : users.values()) if (u.userId.equals(idOrName) || u.username.equals(idOrName)) return u;
        return null;
    }

    void deleteUser(User u) {
        users.remove(u.username);
        tokens.values().removeIf(x -> x == u);
        sockets.values().removeIf(x -> x == u);
        for (JsonObject h : u.homes) { groups.remove(str(h, "homeId")); linkages.remove(str(h, "homeId")); }
    }

    JsonObject home(User u, String homeId) {
        for (JsonObject h : u.homes) if (str(h, "homeId").equals(homeId)) return h;
        return null;
    }

    static JsonObject room(JsonObject home, String roomId) {
        if (home == null) return null;
        for (JsonElement r : home.getAsJsonArray("roomList")) if (str(r.getAsJsonObject(), "roomId").equals(roomId)) return r.getAsJsonObject();
        return null;
    }

    static JsonObject firstRoom(JsonObject home) {
        JsonArray rooms = home.getAsJsonArray("roomList");
        return rooms.size() == 0 ? null : rooms.get(0).getAsJsonObject();
    }

    static JsonArray devs(JsonObject room) { return room.getAsJsonObject("deviceList").getAsJsonArray("list"); }

    JsonObject newHome(User u, String name) {
        JsonObject h = obj("homeId", id(), "name", name, "userId", u.userId, "roomList", new JsonArray());
        newRoom(h, "默认");
        u.homes.add(h);
        return h;
    }

    JsonObject newRoom(JsonObject home, String name) {
        JsonArray rooms = home.getAsJsonArray("roomList");
        JsonObject r = obj("roomId", id(), "homeId", str(home, "homeId"), "name", name, "userId", str(home, "userId"),
                "orderPosition", String.valueOf(rooms.size()), "deviceList", obj("list", new JsonArray()));
        rooms.add(r);
        return r;
    }

    JsonObject catalogue(String type) {
        for (JsonElement e : categoryDevices) if (String.valueOf(type).equals(str(e.getAsJsonObject(), "deviceType"))) return e.getAsJsonObject();
        return new JsonObject();
    }

    static boolean isGateway(String type) {
        try { int t = Integer.parseInt(type); return t >= 1001 && t <= 1999; } catch (Exception e) { return false; }
    }

    /** A new device in the room: power on plus the attribute rows' values; a gateway is its own gatewayId and describes itself in gatewayBean. */
    JsonObject newDevice(User u, JsonObject home, JsonObject room, String devId, String type, String name) {
        JsonObject cat = catalogue(type), dps = obj("power", "1");
        for (JsonElement a : attributes) if (String.valueOf(type).equals(str(a.getAsJsonObject(), "deviceType")))
            dps.addProperty(str(a.getAsJsonObject(), "name"), str(a.getAsJsonObject(), "value"));
        JsonObject dev = obj("devId", devId, "name", name != null ? name : str(cat, "name"), "homeId", str(home, "homeId"),
                "roomId", str(room, "roomId"), "userId", u.userId, "type", type, "iconUrl", cat.has("iconUrl") ? str(cat, "iconUrl") : "ic_type_" + type, "dpList", dps,
                "state", "1", "version", "1", "isGroupValue", "0", "select", "0", "orderPosition", String.valueOf(devs(room).size()));
        if (isGateway(type)) {
            dev.add("gatewayBean", obj("gatewayId", devId, "name", str(dev, "name"), "homeId", str(home, "homeId"), "roomId",
                    str(room, "roomId"), "userId", u.userId, "type", type, "iconUrl", str(cat, "iconUrl"), "state", "1"));
            home.addProperty("gatewayId", devId);
            dev.addProperty("gatewayId", devId);
        } else if (str(home, "gatewayId") != null) {
            dev.addProperty("gatewayId", str(home, "gatewayId"));
        }
        devs(room).add(dev);
        return dev;
    }

    /** Every device of every user, with where it sits. */
    List<Loc> all() {
        List<Loc> out = new ArrayList<>();
        for (User u : users.values()) for (JsonObject h : u.homes) for (JsonElement r : h.getAsJsonArray("roomList"))
            for (JsonElement d : devs(r.getAsJsonObject())) out.add(new Loc(u, h, r.getAsJsonObject(), d.getAsJsonObject()));
        return out;
    }

    /** The user's device by devId (or the share id it is addressed by), in homeId or, when blank, any home. */
    Loc find(User u, String homeId, String devId) {
        for (Loc l : all()) if (l.user == u && (blank(homeId) || homeId.equals(str(l.home, "homeId")))
                && devId != null && (devId.equals(str(l.dev, "devId")) || devId.equals(str(l.dev, "shareDeviceId")))) return l;
        return null;
    }

    JsonObject group(User u, String homeId, String groupId) {
        for (JsonObject h : u.homes) if (blank(homeId) || homeId.equals(str(h, "homeId")))
            for (JsonObject g : groups.getOrDefault(str(h, "homeId"), List.of())) if (str(g, "groupId").equals(groupId)) return g;
        return null;
    }

    static List<String> members(JsonObject g) {
        List<String> out = new ArrayList<>();
        for (String s : String.valueOf(str(g, "devIds")).split(",")) if (!s.isBlank() && !s.equals("null")) out.add(s.trim());
        return out;
    }

    /**
     * Sets dp values (pid left out) on the device and on every copy of it shared between users,
     * and pushes each changed copy as 5101 to its owner's sockets.
     */
    void setDps(Loc l, JsonObject dps) {
        String share = str(l.dev, "shareDeviceId");
        String key = blank(share) ? str(l.home, "homeId") + "-" + str(l.dev, "devId") : share;
        for (Loc o : all()) {
            if (!key.equals(str(o.home, "homeId") + "-" + str(o.dev, "devId")) && !key.equals(str(o.dev, "shareDeviceId"))) continue;
            if (!o.dev.has("dpList") || !o.dev.get("dpList").isJsonObject()) o.dev.add("dpList", new JsonObject());
            for (Map.Entry<String, JsonElement> e : dps.entrySet()) if (!e.getKey().equals("pid")) o.dev.getAsJsonObject("dpList").add(e.getKey(), e.getValue());
            push(o.user, 5101, 200, o.dev);
        }
    }

    /** Applies dps to a device, or to a group and its member devices. False when neither exists. */
    boolean control(User u, String homeId, String id, JsonObject dps) {
        Loc l = find(u, homeId, id);
        if (l != null) { setDps(l, dps); return true; }
        JsonObject g = group(u, homeId, id);
        if (g == null) return false;
        if (!g.has("dpList") || !g.get("dpList").isJsonObject()) g.add("dpList", new JsonObject());
        for (Map.Entry<String, JsonElement> e : dps.entrySet()) if (!e.getKey().equals("pid")) g.getAsJsonObject("dpList").add(e.getKey(), e.getValue());
        for (String m : members(g)) { Loc ml = find(u, str(g, "homeId"), m); if (ml != null) setDps(ml, dps); }
        return true;
    }

    static String envelope(int r, int c, String m, JsonElement d) {
        JsonObject o = obj("r", r, "c", c, "m", m);
        if (d != null) o.add("d", d);
        return o.toString();
    }

    void push(User u, int r, int c, JsonElement d) {
        String text = envelope(r, c, "ok", d);
        for (Map.Entry<WebSocket, User> e : sockets.entrySet()) if (e.getValue() == u && e.getKey().isOpen()) e.getKey().send(text);
    }

    // ----- JSON helpers -----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject wrap(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return obj("list", a);
    }

    static JsonElement parse(String s) {
        try { return s == null || s.isBlank() ? null : JsonParser.parseString(s); } catch (Exception e) { return null; }
    }

    static JsonArray arr(String json) { return JsonParser.parseString(json).getAsJsonArray(); }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static List<JsonObject> copies(List<JsonObject> in) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) out.add(o.deepCopy());
        return out;
    }
}
