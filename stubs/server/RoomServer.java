/*
 * Part of the stand-in for the app's servers (see ReplacementServer): the hall port. Plain HTTP GETs
 * go to ReplacementServer.serveHall; a WebSocket upgrade on "/" is one room connection speaking the
 * room protocol (one JSON object per text frame, dispatched on HD.Cmd).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoWSD;

import server.ReplacementServer.Gift;
import server.ReplacementServer.Packet;
import server.ReplacementServer.Room;
import server.ReplacementServer.User;

import static server.ReplacementServer.LUCK_BEI;
import static server.ReplacementServer.LUCK_DRAW;
import static server.ReplacementServer.LUCK_ODDS;
import static server.ReplacementServer.obj;

class RoomServer extends NanoWSD {

    private final ReplacementServer server;
    private int nextSession = 1, nextPacket = 1;

    RoomServer(ReplacementServer server, int port) {
        super(ReplacementServer.HOST, port);
        this.server = server;
    }

    /** One room connection; user, room and session are set by a successful login (30101). */
    class Client extends WebSocket {
        User user;
        Room room;
        /** mic: the slot in Room.mic, -1 none; pmic: the private mic channel (10 and up), 0 none. */
        int session, mic = -1, pmic;
        float order;

        Client(IHTTPSession handshake) {
            super(handshake);
        }

        @Override
        protected void onOpen() {
        }

        @Override
        protected void onMessage(WebSocketFrame frame) {
            synchronized (server) {
                try {
                    handle(this, frame.getTextPayload());
                } catch (RuntimeException e) {
                    System.err.println("room message not handled: " + frame.getTextPayload() + " (" + e + ")");
                }
            }
        }

        /** Also called when the socket breaks or stays silent past the read timeout: that is a logout. */
        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            synchronized (server) {
                leave(this);
            }
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
        }
    }

    @Override
    protected Response serveHttp(IHTTPSession session) {
        return server.serveHall(session);
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new Client(handshake);
    }

    private void handle(Client c, String text) {
        JsonObject m = JsonParser.parseString(text).getAsJsonObject();
        // the heartbeat (30104) names its header "hD"
        JsonObject hd = (m.has("HD") ? m.get("HD") : m.get("hD")).getAsJsonObject();
        int cmd = hd.get("Cmd").getAsInt();
        if (cmd == 30101) {
            login(c, m, hd.get("RoomID").getAsInt());
            return;
        }
        if (c.room == null) {
            return;
        }
        Room r = c.room;
        switch (cmd) {
            case 30103:
                leave(c);
                close(c);
                break;
            case 31101: {
                JsonArray list = new JsonArray();
                for (Client x : r.clients) {
                    list.add(obj("IsDisableChat", false, "ColorBarTick", 0, "Idiograph", "",
                            "base", base(x.user), "Online", online(x)));
                }
                send(c, msg(31012, r, "Count", list.size(), "List", list));
                send(c, micOrder(r));
                break;
            }
            case 62001:
                send(c, rank(r, c.user.uid));
                break;
            case 33001: {
                int target = num(m, "TargetUserID");
                boolean slient = m.has("IsSlient") && m.get("IsSlient").getAsBoolean();
                JsonObject chat = msg(33001, r, "UserID", c.user.uid, "TargetUserID", target,
                        "Content", str(m, "Content"), "IsSlient", slient,
                        "sUserType", c.user.usertype(), "sNickName", c.user.nickname);
                for (Client x : r.clients) {
                    // the sender shows its own line; a private line with a target reaches the target only
                    if (x != c && (!slient || target == 0 || x.user.uid == target)) {
                        send(x, chat);
                    }
                }
                break;
            }
            case 20113:
                toRoom(r, msg(20113, r, "UserID", c.user.uid, "Content", str(m, "Content")), null);
                break;
            case 20107: {
                JsonObject horn = msg(201071, r, "UserType", c.user.usertype(),
                        "Time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm")),
                        "NickName", c.user.nickname, "Content", str(m, "Content"),
                        "Lever", server.lever(c.user), "UserID", c.user.uid);
                for (Room each : server.rooms.values()) {
                    toRoom(each, horn, null);
                }
                break;
            }
            case 34001:
                command(c, num(m, "CmdType"), num(m, "TargetUserID"));
                break;
            case 41001:
                give(c, num(m, "TargetUserID"), num(m, "GiftID"), num(m, "Count"));
                break;
            case 59001:
                sendPacket(c, num(m, "Money"), num(m, "Count"), num(m, "iType"), str(m, "SendStr"));
                break;
            case 59007: {
                JsonArray list = new JsonArray();
                for (Packet p : r.packets.values()) {
                    if (p.leftCount > 0 && !p.grabbed.contains(c.user.uid)) {
                        User s = server.users.get(p.sender);
                        list.add(obj("HongbaoID", p.id, "RoomID", r.id, "Money", p.money, "Count", p.count,
                                "LeftMoney", p.leftMoney, "LeftCount", p.leftCount, "sUserID", p.sender,
                                "dUserID", 0, "SendStr", p.text, "iType", p.type, "IsInvalid", false,
                                "sHeaderIndex", s.head, "sNickName", s.nickname));
                    }
                }
                send(c, msg(59008, r, "Count", list.size(), "List", list, "Tag1", 0, "Tag2", 0));
                break;
            }
            case 59004:
                grab(c, num(m, "HongbaoID"));
                break;
            default:
                // 30104 heartbeat: any frame keeps the socket within its read timeout
                break;
        }
    }

    private void login(Client c, JsonObject m, int roomId) {
        Room room = server.rooms.get(roomId);
        User u = server.users.get((int) m.get("UserID").getAsLong());
        int error = room == null ? -2 : u == null ? -11 : !ReplacementServer.passOk(u, str(m, "UserPass")) ? -12 : 0;
        if (error == 0) {
            // a user has one session: a new login (e.g. after a swipe) replaces the old one
            for (Room each : server.rooms.values()) {
                for (Client old : new ArrayList<>(each.clients)) {
                    if (old.user == u && old != c) {
                        leave(old);
                        close(old);
                    }
                }
            }
            leave(c);
            c.user = u;
            c.room = room;
            c.session = nextSession++;
            c.order = ++room.order;
            room.clients.add(c);
            u.history.remove((Integer) room.id);
            u.history.addFirst(room.id);
            toRoom(room, msg(31013, room, "base", base(u), "Online", online(c)), c);
        }
        // the client reads these objects whatever the ErrorCode, so they are never null
        String host = c.getHandshakeRequest().getHeaders().get("host");
        JsonObject roomInfo = room == null ? obj("RoomID", roomId) : obj("RoomID", room.id, "RoomName", room.name,
                "RoomNickName", room.name, "Url_RoomLogo", ReplacementServer.logo(room, host),
                "RoomStyle", room.style == 2 ? 1 : 0, "NowUserCount", room.clients.size(),
                "ProxyRtmp", "rtmp://" + host.replaceAll(":\\d+$", "") + "/live/aodian");
        send(c, msg(30102, room, "ErrorCode", error, "SessionID", error == 0 ? c.session : 0,
                "BaseUserInfo", error == 0 ? base(u) : new JsonObject(),
                "OnlineUserInfo", error == 0 ? online(c) : new JsonObject(),
                "BaseRoomInfo", roomInfo, "IsFav", error == 0 && u.favRooms.contains(room.id) ? 1 : 0));
    }

    /** Removes a logged-in client from its room: frees its mic and tells the others. */
    private void leave(Client c) {
        Room r = c.room;
        if (r == null) {
            return;
        }
        r.clients.remove(c);
        dequeue(r, c);
        c.room = null;
        r.approved.remove(c.user.uid);
        c.pmic = 0;
        if (c.mic >= 0) {
            r.mic[c.mic] = 0;
            c.mic = -1;
            toRoom(r, micOrder(r), null);
        }
        toRoom(r, msg(31014, r, "UserID", c.user.uid, "UserType", c.user.usertype(), "Tag1", 0), null);
    }

    /** HTTP cmd 2041: ends that session if it is still open. */
    void logout(int uid, int roomId, int session) {
        Room r = server.rooms.get(roomId);
        if (r == null) {
            return;
        }
        for (Client c : new ArrayList<>(r.clients)) {
            if (c.user.uid == uid && c.session == session) {
                leave(c);
                close(c);
            }
        }
    }

    /**
     * 34001: 70 heart; 6 take mic 0; 68 ask the mic-0 user for a linked mic (the asker joins the mic
     * queue), 69 approve; 8 take mic 2 (in the classic room, 4 when 2 is taken; the video room has no
     * mic 4); 7 take a private mic; 23 leave the mic. A user holds one mic at a time.
     */
    private void command(Client c, int type, int target) {
        Room r = c.room;
        int uid = c.user.uid;
        Client t = find(r, target);
        if (type == 70) {
            toRoom(r, mng(r, 70, uid, uid), null);
        } else if (type == 6 && c.mic < 0 && c.pmic == 0 && r.mic[0] == 0) {
            takeMic(c, 0);
        } else if (type == 68 && t != null && t.mic == 0) {
            if (!r.micQueue.contains(c)) {
                r.micQueue.add(c);
                toRoom(r, micOrder(r), null);
            }
            send(t, mng(r, 68, uid, target));
        } else if (type == 69 && c.mic == 0 && t != null) {
            r.approved.add(target);
            dequeue(r, t);
            send(t, mng(r, 69, uid, target));
        } else if (type == 8 && c.mic < 0 && c.pmic == 0 && (r.mic[2] == 0 || r.style != 2 && r.mic[4] == 0)
                && r.approved.remove(uid)) {
            takeMic(c, r.mic[2] == 0 ? 2 : 4);
        } else if (type == 7 && c.mic < 0 && c.pmic == 0) {
            int channel = 10;
            while (privateChannelUsed(r, channel)) {
                channel++;
            }
            c.pmic = channel;
            dequeue(r, c);
            toRoom(r, state(c), null);
        } else if (type == 23 && c.mic >= 0) {
            r.mic[c.mic] = 0;
            c.mic = -1;
            micChanged(c);
        } else if (type == 23 && c.pmic > 0) {
            c.pmic = 0;
            toRoom(r, state(c), null);
        }
    }

    private static boolean privateChannelUsed(Room r, int channel) {
        for (Client x : r.clients) {
            if (x.pmic == channel) {
                return true;
            }
        }
        return false;
    }

    private void takeMic(Client c, int slot) {
        c.room.mic[slot] = c.user.uid;
        c.room.micTime[slot] = System.currentTimeMillis() / 1000;
        c.mic = slot;
        c.room.micQueue.remove(c);
        micChanged(c);
    }

    /** Takes the user out of the mic queue; the room gets the new queue. */
    private void dequeue(Room r, Client c) {
        if (r.micQueue.remove(c)) {
            toRoom(r, micOrder(r), null);
        }
    }

    private void micChanged(Client c) {
        Room r = c.room;
        toRoom(r, micOrder(r), null);
        toRoom(r, state(c), null);
    }

    /** 31015: the user's mic state; the user pushes by it and RoomActivity lists private mics from it. */
    private JsonObject state(Client c) {
        return msg(31015, c.room, "UserID", c.user.uid, "NickName", c.user.nickname, "HeadIndex", c.user.head,
                "IsDeepBoom", false, "Online", online(c), "Tag1", 0, "Tag2", 0);
    }

    /**
     * 41001. This client reads ErrorCode 0 as success and shows 1 "赠送失败", 2 "您不能使用该礼物",
     * 3 "对方不能接受该礼物" (other codes silently), so refusals use those three.
     */
    private void give(Client c, int target, int giftId, int count) {
        Room r = c.room;
        User u = c.user, to = server.users.get(target);
        Gift g = server.gifts.get(giftId);
        int error = g == null ? 2 : to == null || to == u ? 3 : count < 1 || u.money < g.price * count ? 1 : 0;
        if (error != 0) {
            send(c, msg(41002, r, "ErrorCode", error, "BoxCount", 0, "Money", u.money));
            return;
        }
        u.money -= g.price * count;
        server.addGiftRecord(LocalDateTime.now(), r.id, u.uid, to.uid, g.id, count);
        // each unit given may win LUCK_BEI[k] times the gift's price; the giver gets the wins at once
        int[] wins = new int[LUCK_BEI.length];
        int bei = 0;
        double luckMoney = 0;
        for (int i = 0; i < count; i++) {
            int draw = server.random.nextInt(LUCK_DRAW);
            for (int k = 0; k < LUCK_BEI.length; k++) {
                if (draw < LUCK_ODDS[k]) {
                    wins[k]++;
                    bei = Math.max(bei, LUCK_BEI[k]);
                    luckMoney += LUCK_BEI[k] * g.price;
                    break;
                }
                draw -= LUCK_ODDS[k];
            }
        }
        u.money += luckMoney;
        send(c, msg(41002, r, "ErrorCode", 0, "BoxCount", count, "Money", u.money,
                "Tag1", (float) u.money, "Tag2", (float) count));
        toRoom(r, msg(41003, r, "UserID", u.uid, "GiftID", g.id, "TargetUserID", to.uid, "Count", count,
                "Total", count, "GiftName", g.name, "GiftUnit", g.unit, "Money", (int) (g.price * count),
                "sUserType", u.usertype(), "sNickName", u.nickname, "dNickName", to.nickname), null);
        if (bei > 0) {
            toRoom(r, msg(41017, r, "RoomID", r.id, "UserID", u.uid, "GiftID", g.id, "Bei", bei, "M10", wins[0],
                    "M50", wins[1], "M500", wins[2], "M1000", wins[3], "M10000", wins[4], "LuckMoney", luckMoney,
                    "UserType", u.usertype(), "NickName", u.nickname, "HeaderIndex", u.head), null);
        }
        // the ranks changed: the clients keep the last lists and show them when the rank dialog opens
        toRoom(r, rank(r, u.uid), null);
    }

    /** 59001. The sender prints its own chat line; the others get it as a room message. */
    private void sendPacket(Client c, int money, int count, int type, String text) {
        Room r = c.room;
        User u = c.user;
        int error = count < 1 || money < count ? -30 : u.money < money ? -11 : 0;
        if (error == 0) {
            u.money -= money;
            Packet p = new Packet();
            p.id = nextPacket++;
            p.sender = u.uid;
            p.money = p.leftMoney = money;
            p.count = p.leftCount = count;
            p.type = type;
            p.text = text;
            r.packets.put(p.id, p);
            toRoom(r, msg(20113, r, "UserID", u.uid, "Content", u.nickname + "派发了一个红包"), c);
        }
        send(c, msg(59002, r, "ErrorCode", error, "UserMoney", (long) u.money, "UserID", u.uid, "Tag1", 0, "Tag2", 0));
    }

    /**
     * 59004, answered to the grabber only. Type 0 ("拼手气") gives a random share, type 1 an equal
     * one; the last share takes the rest. WinMoney is the share, Money the packet's total.
     */
    private void grab(Client c, int packetId) {
        Room r = c.room;
        User u = c.user;
        Packet p = r.packets.get(packetId);
        if (p == null || p.leftCount == 0 || !p.grabbed.add(u.uid)) {
            send(c, msg(59005, r, "ErrorCode", -1, "UserID", u.uid, "HongBaoID", packetId));
            return;
        }
        int share = p.leftMoney / p.leftCount;
        if (p.leftCount == 1) {
            share = p.leftMoney;
        } else if (p.type == 0) {
            // between 1 and twice the average, leaving at least 1 for each share after this one
            share = Math.min(1 + server.random.nextInt(Math.max(1, 2 * share - 1)), p.leftMoney - (p.leftCount - 1));
        }
        p.leftMoney -= share;
        p.leftCount--;
        u.money += share;
        send(c, msg(59005, r, "ErrorCode", 0, "UserID", u.uid, "NickName", u.nickname, "UserType", u.usertype(),
                "HongBaoID", p.id, "sUserID", p.sender, "iType", p.type, "WinMoney", share, "Money", p.money,
                "UserMoney", u.money, "AllRoom", 0, "IsBomb", false));
    }

    /** 62002: the room's day and week spend ranks, largest first. */
    private JsonObject rank(Room r, int uid) {
        LocalDate today = LocalDate.now();
        return msg(62002, r, "UserID", uid, "Tick", 0, "Tag1", 0, "Tag2", 0,
                "DayList", consumeRank(r, today.atStartOfDay()),
                "WeekList", consumeRank(r, today.with(DayOfWeek.MONDAY).atStartOfDay()));
    }

    private JsonArray consumeRank(Room r, LocalDateTime from) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Double> e : server.totals(from, r.id, true, false)) {
            User u = server.users.get(e.getKey());
            list.add(obj("HeadIndex", u.head, "UserID", u.uid, "NickName", u.nickname, "Money", e.getValue(),
                    "Sex", u.artist ? 1 : 0, "UserGroupMode", 0, "Lever", server.lever(u), "RankID", list.size() + 1));
        }
        return list;
    }

    /** 31023: the user on each mic (MicA) and the mic queue (List). */
    private JsonObject micOrder(Room r) {
        List<JsonObject> micA = new ArrayList<>(), queue = new ArrayList<>();
        for (int i = 0; i < r.mic.length; i++) {
            micA.add(obj("UserID", r.mic[i], "MicTime", r.mic[i] == 0 ? 0 : r.micTime[i], "TimeLeft", -1,
                    "IsMng", false, "Tag1", 0, "Tag2", 0));
        }
        for (Client x : r.micQueue) {
            queue.add(obj("Tag1", 0, "UserID", x.user.uid, "nickName", x.user.nickname, "IsMngTop", false,
                    "GoldMicNum", 0, "PMicChannel", x.pmic, "HeadIndex", x.user.head));
        }
        return msg(31023, r, "Count", queue.size(), "MicA", micA, "List", queue, "Tag1", 0, "Tag2", 0);
    }

    private JsonObject base(User u) {
        return obj("UserID", u.uid, "NickName", u.nickname, "HeaderIndex", u.head, "UserType", u.usertype(),
                "Sex", u.artist ? 1 : 0, "UserGroupMode", 0, "Lever", server.lever(u));
    }

    /**
     * MicState 2, 3, 4 = on mic 0, 2, 4 (the client pushes to <ProxyRtmp>-<room>-0 / -2 / -4); 10 = on
     * a private mic, pushed to <ProxyRtmp>-<room>-<PMicChannel>; 0 = off.
     */
    private JsonObject online(Client c) {
        List<Integer> cars = c.user.cars;
        return obj("ClientOrderID", c.order, "Money", c.user.money, "CarID", cars.isEmpty() ? 0 : cars.get(cars.size() - 1),
                "PMicChannel", c.pmic, "MngState", c.room.owner == c.user.uid ? 1 : 0,
                "MicState", c.mic >= 0 ? 2 + c.mic / 2 : c.pmic > 0 ? 10 : 0);
    }

    private JsonObject mng(Room r, int type, int uid, int target) {
        return msg(34001, r, "CmdType", type, "UserID", uid, "TargetUserID", target, "Param1", 0);
    }

    /** A room message: HD {Cmd, RoomID} followed by the given key, value pairs. */
    private static JsonObject msg(int cmd, Room r, Object... kv) {
        JsonObject o = obj("HD", obj("Cmd", cmd, "RoomID", r == null ? 0 : r.id));
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static Client find(Room r, int uid) {
        for (Client c : r.clients) {
            if (c.user.uid == uid) {
                return c;
            }
        }
        return null;
    }

    private static void toRoom(Room r, JsonObject o, Client except) {
        for (Client c : new ArrayList<>(r.clients)) {
            if (c != except) {
                send(c, o);
            }
        }
    }

    private static void send(Client c, JsonObject o) {
        try {
            c.send(o.toString());
        } catch (IOException e) {
            // the socket is going away; its onClose does the logout
        }
    }

    private static void close(Client c) {
        try {
            c.close(WebSocketFrame.CloseCode.NormalClosure, "logout", false);
        } catch (IOException e) {
            // already gone
        }
    }

    private static int num(JsonObject m, String key) {
        JsonElement e = m.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String str(JsonObject m, String key) {
        JsonElement e = m.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
