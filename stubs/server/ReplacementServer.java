/*
 * Stand-in for the app's hall, room and game servers, which can't be had.
 * One small working server that keeps its state in memory and computes every answer from that
 * state and the request:
 *   - hall server, port 5002: HTTP GET /?cmd=NNNN&..., JSON replies, error_code 1 = success;
 *     GET /activity is the HTML page of the message tab's activity row, GET /img/<name>.png the
 *     placeholder ad and room images kept in server/img;
 *   - the room WebSocket on the same port, path "/" (RoomServer);
 *   - game server (lucky wheel), port 5211: the same style, PascalCase keys, ErrorCode 1 = success.
 * There is no SMS gateway: cmd 3001 prints "SMS code for <phone>: <code>" on stdout.
 *
 * Seeded accounts (password 123456 for all; log in with the phone or the uid):
 *   phone 13800000001  uid 10001  主播小雪  artist, owns room 1001 星光大厅 (classic room)
 *   phone 13800000002  uid 10002  主播阿杰  artist, owns room 2001 阿杰的直播间 (video room)
 *   phone 13800000003  uid 10003  观众小明  plain user
 * New accounts get uid 10004, 10005, ... and 1000000 coins.
 *
 * Run: java -cp <app classes + nanohttpd, nanohttpd-websocket, gson> server.ReplacementServer [hallPort gamePort]
 * It listens on 127.0.0.1 and runs until killed.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import fi.iki.elonen.NanoHTTPD;

public class ReplacementServer {

    static final String HOST = "127.0.0.1";
    /** Socket read timeout: a room socket silent for 3 missed heartbeats (every 10 s) is dropped. */
    static final int TIMEOUT = 35 * 1000;
    static final int VERSION = 2;
    static final double NEW_USER_MONEY = 1000000;
    static final int CHECK_IN_REWARD = 10000;
    /** b0: coins per lucky-wheel draw; the 8 prizes are the wheel slots 0..7. */
    static final int DRAW_COST = 100;
    static final String[] PRIZE_NAMES = {"谢谢参与", "玫瑰", "爱心", "棒棒糖", "掌声", "跑车", "游艇", "城堡"};
    static final int[] PRIZE_VALUES = {0, 10, 50, 100, 200, 5000, 20000, 52000};
    static final int[] PRIZE_WEIGHTS = {4000, 3000, 1500, 1000, 440, 50, 9, 1};
    /** Lucky gifts: each unit given wins LUCK_BEI[k] times its price in LUCK_ODDS[k] of LUCK_DRAW draws. */
    static final int[] LUCK_BEI = {10, 50, 500, 1000, 10000};
    static final int[] LUCK_ODDS = {8000, 800, 40, 10, 1};
    static final int LUCK_DRAW = 200000;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson gson = new Gson();

    static class User {
        int uid, head, streak;
        String phone, pass, nickname, mac;
        double money;
        boolean artist;
        LocalDate checkedIn;
        final Set<Integer> favRooms = new LinkedHashSet<>(), follows = new LinkedHashSet<>();
        final List<Integer> cars = new ArrayList<>(), numbers = new ArrayList<>();
        final LinkedList<Integer> history = new LinkedList<>();
        final LinkedList<JsonObject> draws = new LinkedList<>();
        final List<String> reports = new ArrayList<>();

        int usertype() {
            return artist ? 1 : 0;
        }
    }

    static class Room {
        int id, group, style, owner;
        String name;
        float order;
        final List<RoomServer.Client> clients = new ArrayList<>();
        /**
         * uid on each mic slot (0 = free): 0 main mic, 2 and 4 linked mics (RoomActivity's slots
         * 1, 2, 3 show mics 0, 2, 4; the odd entries stay free).
         */
        final int[] mic = new int[6];
        final long[] micTime = new long[6];
        final Set<Integer> approved = new HashSet<>();
        /** The users who asked the mic-0 user for a linked mic (68) and wait for the answer, in order. */
        final List<RoomServer.Client> micQueue = new ArrayList<>();
        final Map<Integer, Packet> packets = new LinkedHashMap<>();
    }

    static class Gift {
        int id, group;
        String name, unit;
        double price;
    }

    static class Car {
        int id;
        String name;
        double price;
    }

    static class Packet {
        int id, sender, money, count, leftMoney, leftCount, type;
        String text;
        final Set<Integer> grabbed = new HashSet<>();
    }

    static class GiftRecord {
        LocalDateTime time;
        int room, from, to, gift, count;
        double value;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, String> roomGroups = new LinkedHashMap<>();
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final List<String> ads = new ArrayList<>();
    final Map<Integer, String> giftGroups = new LinkedHashMap<>();
    final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    final Map<Integer, Car> cars = new LinkedHashMap<>();
    final Map<Integer, Double> numbers = new TreeMap<>();
    final List<GiftRecord> giftRecords = new ArrayList<>();
    final Random random = new Random();
    int nextUid = 10001, nextDraw = 1;

    private final RoomServer hall;
    private final NanoHTTPD game;

    public ReplacementServer(int hallPort, int gamePort) {
        User xue = addUser("13800000001", md5("123456"), "主播小雪", 21, 2000000, true);
        User jie = addUser("13800000002", md5("123456"), "主播阿杰", 35, 2000000, true);
        User ming = addUser("13800000003", md5("123456"), "观众小明", 8, 5000000, false);

        roomGroups.put(1, "热门");
        roomGroups.put(2, "视频");
        roomGroups.put(3, "新秀");
        // style 0 and 1 open RoomActivity, style 2 VideoActivity, whose list is group 2
        addRoom(1001, "星光大厅", 1, 0, xue.uid);
        addRoom(1002, "音乐之声", 1, 1, 0);
        addRoom(1003, "午夜电台", 3, 0, 0);
        addRoom(1004, "新秀舞台", 3, 1, 0);
        addRoom(2001, "阿杰的直播间", 2, 2, jie.uid);
        addRoom(2002, "舞蹈现场", 2, 2, 0);
        addRoom(2003, "户外旅行", 2, 2, 0);
        ads.add("ad1.png");
        ads.add("ad2.png");
        ads.add("ad3.png");

        giftGroups.put(1, "热门");
        giftGroups.put(2, "豪华");
        addGift(1, "玫瑰", "朵", 10, 1);
        addGift(2, "爱心", "个", 50, 1);
        addGift(3, "棒棒糖", "根", 100, 1);
        addGift(4, "掌声", "次", 200, 1);
        addGift(5, "跑车", "辆", 5000, 2);
        addGift(6, "游艇", "艘", 20000, 2);
        addGift(7, "城堡", "座", 52000, 2);
        addCar(1, "宝马", 30000);
        addCar(2, "保时捷", 80000);
        addCar(3, "兰博基尼", 200000);
        addCar(4, "劳斯莱斯", 1500000);
        numbers.put(66666, 66666.0);
        numbers.put(88888, 88888.0);
        numbers.put(123456, 12345.0);
        numbers.put(520520, 52000.0);
        numbers.put(1314520, 131400.0);

        // some history, so that the rank lists have content from the start
        LocalDateTime now = LocalDateTime.now();
        addGiftRecord(now.toLocalDate().with(DayOfWeek.MONDAY).minusDays(5).atTime(20, 0), 1001, ming.uid, xue.uid, 7, 1);
        addGiftRecord(now, 2001, ming.uid, jie.uid, 1, 99);
        addGiftRecord(now, 1001, jie.uid, xue.uid, 5, 2);
        ming.follows.add(xue.uid);
        ming.favRooms.add(1001);

        hall = new RoomServer(this, hallPort);
        game = new NanoHTTPD(HOST, gamePort) {
            @Override
            public Response serve(IHTTPSession session) {
                return json(game(params(session)));
            }
        };
    }

    public void start() {
        try {
            hall.start(TIMEOUT, true);
            game.start(TIMEOUT, true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        hall.stop();
        game.stop();
    }

    public static void main(String[] args) throws InterruptedException {
        int hallPort = args.length > 0 ? Integer.parseInt(args[0]) : 5002;
        int gamePort = args.length > 1 ? Integer.parseInt(args[1]) : 5211;
        new ReplacementServer(hallPort, gamePort).start();
        System.out.println("Replacement server: hall and room WebSocket on " + HOST + ":" + hallPort
                + ", game on " + HOST + ":" + gamePort);
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ hall HTTP

    NanoHTTPD.Response serveHall(NanoHTTPD.IHTTPSession session) {
        if ("/activity".equals(session.getUri())) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html; charset=utf-8", activityPage());
        }
        // the ad and room images that the answers name: placeholder files kept in server/img
        InputStream image = session.getUri().startsWith("/img/") ? getClass().getResourceAsStream(session.getUri().substring(1)) : null;
        if (image != null) {
            return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, "image/png", image);
        }
        if (!"/".equals(session.getUri())) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "Not Found");
        }
        return json(hall(params(session), session.getHeaders().get("host")));
    }

    synchronized JsonObject hall(Map<String, String> q, String host) {
        String cmd = q.getOrDefault("cmd", "");
        User u = user(q.get("uid"));
        boolean auth = u != null && passOk(u, q.get("pass"));
        switch (cmd) {
            case "1001": {
                List<JsonObject> groups = new ArrayList<>(), adList = new ArrayList<>(), carList = new ArrayList<>(),
                        giftList = new ArrayList<>(), giftGroupList = new ArrayList<>();
                roomGroups.forEach((id, name) -> groups.add(obj("id", id, "value", name)));
                ads.forEach(ad -> adList.add(obj("value", "http://" + host + "/img/" + ad)));
                cars.values().forEach(c -> carList.add(obj("id", c.id, "name", c.name, "price", c.price)));
                gifts.values().forEach(g -> giftList.add(obj("giftid", g.id, "giftname", g.name, "price", g.price, "group", g.group)));
                giftGroups.forEach((id, name) -> giftGroupList.add(obj("id", id, "value", name)));
                return ok("room_group", groups, "ad_list", adList, "car_list", carList,
                        "gift_list", giftList, "gift_group", giftGroupList);
            }
            case "1002":
                return ok("ver", VERSION, "url", "http://" + host + "/aodian-" + VERSION + ".apk",
                        "update_message", "发现新版本 " + VERSION + "，请更新后使用");
            case "2001": {
                u = byPhone(q.get("uid"));
                if (u == null) {
                    u = user(q.get("uid"));
                }
                if (u == null) {
                    return fail(-11, "用户不存在");
                }
                if (!passOk(u, q.get("pass"))) {
                    return fail(-12, "密码错误");
                }
                u.mac = q.get("mac");
                return ok("uid", u.uid, "nickname", u.nickname, "money", u.money, "head_index", u.head);
            }
            case "2011":
                if (!auth) {
                    return fail(-12, "用户名或密码错误");
                }
                u.nickname = q.get("nickname");
                return ok("nickname", u.nickname);
            case "2021":
                if (!auth) {
                    return fail(-12, "原密码错误");
                }
                u.pass = q.get("newpass");
                return ok();
            case "2022": {
                int head = num(q.get("head_index"));
                if (!auth) {
                    return fail(-12, "用户名或密码错误");
                }
                if (head < 0 || head > 701) {
                    return fail(-1, "头像不存在");
                }
                u.head = head;
                return ok();
            }
            case "2031":
            case "2032": {
                Room room = rooms.get(num(q.get("room_id")));
                if (u == null || room == null) {
                    return fail(-2, "用户或房间不存在");
                }
                if (cmd.equals("2031")) {
                    u.favRooms.add(room.id);
                } else {
                    u.favRooms.remove(room.id);
                }
                return ok();
            }
            case "2033":
            case "2034": {
                User art = user(q.get("art_id"));
                if (!auth) {
                    return fail(-12, "用户名或密码错误");
                }
                if (art == null || !art.artist) {
                    return fail(-1, "关注目标不存在或者不是艺人");
                }
                if (cmd.equals("2033")) {
                    u.follows.add(art.uid);
                } else {
                    u.follows.remove(art.uid);
                }
                return ok();
            }
            case "2041":
                hall.logout(num(q.get("uid")), num(q.get("room_id")), num(q.get("session_id")));
                return ok();
            case "2101": {
                List<JsonObject> list = new ArrayList<>();
                String name = q.get("roomname");
                for (Room room : rooms.values()) {
                    if ((!q.containsKey("group") || room.group == num(q.get("group")))
                            && (!q.containsKey("roomid") || room.id == num(q.get("roomid")))
                            && (name == null || room.name.contains(name))) {
                        list.add(roomItem(room, host));
                    }
                }
                return ok("list", list);
            }
            case "2102":
            case "2103": {
                if (u == null) {
                    return fail(-11, "用户不存在", "list", new JsonArray());
                }
                List<JsonObject> list = new ArrayList<>();
                for (int id : cmd.equals("2102") ? u.history : u.favRooms) {
                    list.add(roomItem(rooms.get(id), host));
                }
                return ok("list", list);
            }
            case "2104": {
                List<JsonObject> list = new ArrayList<>();
                for (Room room : rooms.values()) {
                    if (String.valueOf(room.id).contains(q.getOrDefault("roomid", ""))) {
                        list.add(roomItem(room, host));
                    }
                }
                return ok("list", list);
            }
            case "2105": {
                if (u == null) {
                    return fail(-11, "用户不存在", "list", new JsonArray());
                }
                List<JsonObject> list = new ArrayList<>();
                for (int id : u.follows) {
                    User art = users.get(id);
                    JsonObject item = obj("uid", art.uid, "nickname", art.nickname, "head_index", art.head,
                            "usertype", art.usertype(), "lever", lever(art), "logo", "");
                    for (Room room : rooms.values()) {
                        if (room.owner == art.uid) {
                            item.addProperty("logo", logo(room, host));
                            item.addProperty("roomid", room.id);
                            item.addProperty("group", room.group);
                            item.addProperty("roomname", room.name);
                            item.addProperty("online", room.clients.size());
                            item.addProperty("style", room.style);
                        }
                    }
                    list.add(item);
                }
                return ok("list", list);
            }
            case "2501": {
                LocalDate today = LocalDate.now();
                LocalDateTime[] from = {today.atStartOfDay(), today.with(DayOfWeek.MONDAY).atStartOfDay(),
                        today.withDayOfMonth(1).atStartOfDay(), LocalDateTime.MIN};
                JsonObject ans = ok();
                for (int i = 0; i < 4; i++) {
                    ans.add("artlist" + i, profileRank(from[i], false, false, true));
                    ans.add("viplist" + i, profileRank(from[i], true, false, false));
                    ans.add("popularitylist" + i, profileRank(from[i], false, true, false));
                }
                return ans;
            }
            case "2502": {
                LocalDateTime monday = LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay();
                return ok("list0", giftStars(monday, LocalDateTime.MAX), "list1", giftStars(monday.minusWeeks(1), monday));
            }
            case "2503": {
                if (!q.containsKey("target_id") && !q.containsKey("content")) {
                    List<JsonObject> list = new ArrayList<>();
                    numbers.forEach((number, price) -> list.add(obj("id", number, "price", price)));
                    return ok("list", list);
                }
                User target = user(q.get("target_id"));
                if (!auth) {
                    return fail(-12, "用户名或密码错误");
                }
                if (target == null) {
                    return fail(-11, "举报的用户不存在");
                }
                target.reports.add(u.uid + ": " + q.get("content") + " (" + q.get("tel") + ")");
                return ok();
            }
            case "2601": {
                Car car = cars.get(num(q.get("carid")));
                if (!auth) {
                    return fail(-12, "用户名或密码错误");
                }
                if (car == null) {
                    return fail(-1, "座驾不存在");
                }
                if (u.cars.contains(car.id)) {
                    return fail(-2, "您已拥有该座驾");
                }
                if (u.money < car.price) {
                    return fail(-31, "余额不足");
                }
                u.money -= car.price;
                u.cars.add(car.id);
                return ok("money", u.money);
            }
            case "2602": {
                int number = num(q.get("number"));
                Double price = numbers.get(number);
                if (!auth) {
                    return fail(-12, "用户名或密码错误");
                }
                if (price == null) {
                    return fail(-1, "该靓号已售出");
                }
                if (u.money < price) {
                    return fail(-31, "余额不足");
                }
                u.money -= price;
                numbers.remove(number);
                u.numbers.add(number);
                return ok("money", u.money, "uid", number);
            }
            case "2701":
                if (u == null) {
                    return fail(-11, "用户不存在");
                }
                return ok("Days", streak(u));
            case "2702": {
                LocalDate today = LocalDate.now();
                if (!auth) {
                    return fail(-12, "用户名或密码错误");
                }
                if (today.equals(u.checkedIn)) {
                    return fail(-1, "您已经签到过了，请明天再来", "money", u.money, "CheckInMoney", 0);
                }
                u.streak = streak(u) + 1;
                u.checkedIn = today;
                int reward = CHECK_IN_REWARD * Math.min(u.streak, 7);
                u.money += reward;
                return ok("money", u.money, "CheckInMoney", reward);
            }
            case "3001": {
                String phone = q.getOrDefault("phone_no", "");
                if (!phone.matches("\\d{11}")) {
                    return fail(-1, "手机号码格式错误");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok();
            }
            case "3002":
            case "3003": {
                String phone = q.getOrDefault("phone_no", "");
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(q.get("sms_code"))) {
                    return fail(-3, "验证码错误");
                }
                u = byPhone(phone);
                if (cmd.equals("3002") && u != null) {
                    return fail(-4, "该手机号已注册");
                }
                if (cmd.equals("3003") && u == null) {
                    return fail(-11, "该手机号未注册");
                }
                smsCodes.remove(phone);
                if (cmd.equals("3003")) {
                    u.pass = q.get("userPass");
                    return ok();
                }
                u = addUser(phone, q.get("userPass"), null, nextUid % 702, NEW_USER_MONEY, false);
                return ok("uid", u.uid);
            }
            default:
                return fail(-100, "未知的命令");
        }
    }

    /** The page the message tab's activity row opens (WebActivity): the check-in rewards and what the shop sells now. */
    synchronized String activityPage() {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>活动</title></head><body>");
        html.append("<h3>每日签到</h3><p>连续签到第 N 天奖励 N × ").append(CHECK_IN_REWARD)
                .append(" 金币，第 7 天起每天 ").append(CHECK_IN_REWARD * 7).append(" 金币</p><h3>座驾</h3><ul>");
        cars.values().forEach(c -> html.append("<li>").append(c.name).append("：").append((long) c.price).append(" 金币</li>"));
        html.append("</ul><h3>在售靓号</h3><ul>");
        numbers.forEach((number, price) -> html.append("<li>").append(number).append("：").append(price.longValue()).append(" 金币</li>"));
        return html.append("</ul></body></html>").toString();
    }

    JsonObject roomItem(Room room, String host) {
        return obj("roomid", room.id, "roomname", room.name, "logo", logo(room, host),
                "online", room.clients.size(), "group", room.group, "style", room.style);
    }

    static String logo(Room room, String host) {
        return "http://" + host + "/img/room" + room.id + ".png";
    }

    /** Current check-in streak: it lasts while the last check-in was today or yesterday. */
    static int streak(User u) {
        LocalDate today = LocalDate.now();
        return today.equals(u.checkedIn) || today.minusDays(1).equals(u.checkedIn) ? u.streak : 0;
    }

    /** Level 1..50: one level per 10000 coins given in gifts. */
    int lever(User u) {
        double spent = 0;
        for (GiftRecord r : giftRecords) {
            if (r.from == u.uid) {
                spent += r.value;
            }
        }
        return (int) Math.min(50, 1 + spent / 10000);
    }

    /**
     * Gift totals since a time, per sender (or receiver), in coins (or gift count), largest first;
     * room 0 counts every room.
     */
    List<Map.Entry<Integer, Double>> totals(LocalDateTime from, int room, boolean bySender, boolean byCount) {
        Map<Integer, Double> sums = new HashMap<>();
        for (GiftRecord r : giftRecords) {
            if (!r.time.isBefore(from) && (room == 0 || r.room == room)) {
                sums.merge(bySender ? r.from : r.to, byCount ? r.count : r.value, Double::sum);
            }
        }
        List<Map.Entry<Integer, Double>> list = new ArrayList<>(sums.entrySet());
        list.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        return list;
    }

    JsonArray profileRank(LocalDateTime from, boolean bySender, boolean byCount, boolean artistsOnly) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Double> e : totals(from, 0, bySender, byCount)) {
            User u = users.get(e.getKey());
            if (!artistsOnly || u.artist) {
                list.add(obj("nickname", u.nickname, "sum", e.getValue(), "lever", lever(u), "head_index", u.head));
            }
        }
        return list;
    }

    /** Per gift, the user who received most of it between two times; most received first. */
    List<JsonObject> giftStars(LocalDateTime from, LocalDateTime to) {
        Map<Integer, Map<Integer, Integer>> counts = new TreeMap<>();
        for (GiftRecord r : giftRecords) {
            if (!r.time.isBefore(from) && r.time.isBefore(to)) {
                counts.computeIfAbsent(r.gift, g -> new HashMap<>()).merge(r.to, r.count, Integer::sum);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        counts.forEach((giftId, byUser) -> {
            Map.Entry<Integer, Integer> top = byUser.entrySet().stream().max(Map.Entry.comparingByValue()).get();
            User u = users.get(top.getKey());
            list.add(obj("giftid", giftId, "giftname", gifts.get(giftId).name, "nickname", u.nickname,
                    "count", top.getValue(), "lever", lever(u), "head_index", u.head));
        });
        list.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
        return list;
    }

    // ------------------------------------------------------------------ game HTTP

    synchronized JsonObject game(Map<String, String> q) {
        String cmd = q.getOrDefault("cmd", "");
        User u = user(q.get("UserID"));
        if (u == null || !passOk(u, q.get("UserPass"))) {
            JsonObject ans = obj("ErrorCode", -11, "Msg", "用户名或密码错误");
            if (cmd.equals("80813001")) {
                ans.add("List", new JsonArray());
            }
            return ans;
        }
        switch (cmd) {
            case "80811001": {
                List<JsonObject> prizes = new ArrayList<>();
                for (String name : PRIZE_NAMES) {
                    prizes.add(obj("Name", name));
                }
                return obj("ErrorCode", 1, "Msg", "", "NickName", u.nickname, "b0", DRAW_COST,
                        "Money", u.money, "GiftA", prizes);
            }
            case "80812001": {
                int count = num(q.get("Count"));
                if (count < 1) {
                    return obj("ErrorCode", -1, "Msg", "数量错误");
                }
                if (u.money < DRAW_COST * count) {
                    return obj("ErrorCode", -31, "Msg", "余额不足");
                }
                int pos = 0, prizes = 0;
                for (int i = 0; i < count; i++) {
                    int r = random.nextInt(10000);
                    for (pos = 0; r >= PRIZE_WEIGHTS[pos]; pos++) {
                        r -= PRIZE_WEIGHTS[pos];
                    }
                    prizes += PRIZE_VALUES[pos];
                }
                // Win is the profit of this open: the prizes minus what the draws cost
                int win = prizes - DRAW_COST * count;
                u.money += win;
                u.draws.addFirst(obj("ID", nextDraw++, "Win", win, "Time", LocalDateTime.now().format(TIME)));
                return obj("ErrorCode", 1, "Msg", "", "Pos", pos, "NowMoney", u.money, "Win", win);
            }
            case "80813001":
                return obj("ErrorCode", 1, "List", u.draws);
            default:
                return obj("ErrorCode", -100, "Msg", "未知的命令");
        }
    }

    // ------------------------------------------------------------------ state helpers

    User addUser(String phone, String passMd5, String nickname, int head, double money, boolean artist) {
        User u = new User();
        u.uid = nextUid++;
        u.phone = phone;
        u.pass = passMd5;
        u.nickname = nickname != null ? nickname : "用户" + u.uid;
        u.head = head;
        u.money = money;
        u.artist = artist;
        users.put(u.uid, u);
        return u;
    }

    void addRoom(int id, String name, int group, int style, int owner) {
        Room room = new Room();
        room.id = id;
        room.name = name;
        room.group = group;
        room.style = style;
        room.owner = owner;
        rooms.put(id, room);
    }

    void addGift(int id, String name, String unit, double price, int group) {
        Gift g = new Gift();
        g.id = id;
        g.name = name;
        g.unit = unit;
        g.price = price;
        g.group = group;
        gifts.put(id, g);
    }

    void addCar(int id, String name, double price) {
        Car c = new Car();
        c.id = id;
        c.name = name;
        c.price = price;
        cars.put(id, c);
    }

    void addGiftRecord(LocalDateTime time, int room, int from, int to, int gift, int count) {
        GiftRecord r = new GiftRecord();
        r.time = time;
        r.room = room;
        r.from = from;
        r.to = to;
        r.gift = gift;
        r.count = count;
        r.value = gifts.get(gift).price * count;
        giftRecords.add(r);
    }

    User user(String uid) {
        return users.get(num(uid));
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The client sends upper-hex MD5; compare without case. */
    static boolean passOk(User u, String pass) {
        return pass != null && pass.equalsIgnoreCase(u.pass);
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String md5(String plain) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    /** A JSON object from key, value pairs; values go through Gson (lists become arrays). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("error_code", 1);
        o.addProperty("error_msg", "成功");
        return o;
    }

    static JsonObject fail(int code, String msg, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("error_code", code);
        o.addProperty("error_msg", msg);
        return o;
    }

    static Map<String, String> params(NanoHTTPD.IHTTPSession session) {
        Map<String, String> q = new HashMap<>();
        session.getParameters().forEach((k, v) -> q.put(k, v.isEmpty() ? "" : v.get(0)));
        return q;
    }

    static NanoHTTPD.Response json(JsonObject o) {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json; charset=utf-8", o.toString());
    }
}
