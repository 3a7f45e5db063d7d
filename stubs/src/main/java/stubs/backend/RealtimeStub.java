package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.backend.Json.*;

/**
 * Stands in for the Pusher service the app's server publishes through (protocol 7 as
 * com.pusher:pusher-java-client 1.8.2 speaks it over WebSocket): connection_established,
 * subscribe with auth signatures from the server's auth endpoint (private-/presence- channels),
 * subscription_succeeded with presence members, ping/pong, client events (a client-message is
 * stored as a message and passed to the other subscribers) and server events.
 */
final class RealtimeStub extends WebSocketServer {
    private final BackendStub s;
    private final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
    /** channel -> socket -> presence user id ("" on other channels) */
    private final Map<String, Map<WebSocket, String>> channels = new ConcurrentHashMap<>();
    private final Random random = new Random();
    /** While set, the host is down: open sockets were closed and new ones are refused (counted). */
    private volatile boolean down;
    final java.util.concurrent.atomic.AtomicInteger refused = new java.util.concurrent.atomic.AtomicInteger();

    private RealtimeStub(InetSocketAddress address, BackendStub s) {
        super(address);
        this.s = s;
    }

    static RealtimeStub open(BackendStub s) throws IOException {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        RealtimeStub r = new RealtimeStub(new InetSocketAddress("127.0.0.1", port), s);
        r.start();
        for (int i = 0; i < 200; i++) {
            try (Socket ok = new Socket("127.0.0.1", port)) {
                return r;
            } catch (IOException e) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ignored) {
                }
            }
        }
        throw new IOException("realtime stand-in did not start");
    }

    private String key() {
        return str(s.config.getAsJsonObject("pusher").getAsJsonObject("config"), "appKey");
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(s.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder b = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return key() + ":" + b;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The auth endpoint: signs a subscription when the session's agent may listen on the channel. */
    JsonObject auth(String me, String socketId, String channel) {
        String id = channel.contains("@") ? channel.substring(channel.indexOf('@') + 1) : "";
        if (channel.startsWith(s.channel("agent_events_proto", "")) && !id.equals(me)) throw new BackendStub.Err(403, "not your channel");
        if (channel.startsWith(s.channel("conversation_events_proto", "")) && s.attendantOf(me, id) == null) throw new BackendStub.Err(403, "not in this conversation");
        if (channel.startsWith(s.channel("query_state_updates_proto", ""))) s.need("query", id);
        if (channel.startsWith(s.channel("queries_in_tag_proto", ""))) s.need("tag", id);
        if (!channel.startsWith("presence-")) return obj("auth", sign(socketId + ":" + channel));
        String data = obj("user_id", me, "user_info", obj("name", str(s.get("agent", me), "name"))).toString();
        return obj("auth", sign(socketId + ":" + channel + ":" + data), "channel_data", data);
    }

    private static void send(WebSocket ws, String event, String channel, String data) {
        JsonObject o = obj("event", event, "data", data);
        if (channel != null) o.addProperty("channel", channel);
        if (ws.isOpen()) ws.send(o.toString());
    }

    /** Sends a server event with the entity in the app's payload format to every subscriber. */
    void publish(String channel, String event, JsonObject payload, WebSocket except) {
        Map<WebSocket, String> subs = channels.get(channel);
        if (subs == null || subs.isEmpty()) return;
        String data = Proto.encode(event, payload);
        if (data == null) return;
        for (WebSocket ws : subs.keySet()) if (ws != except) send(ws, event, channel, data);
    }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake handshake) {
        if (down) {
            refused.incrementAndGet();
            ws.close(1013, "Try again later");
            return;
        }
        String path = handshake.getResourceDescriptor();
        // Only the path prefix is checked here, so a longer key that starts with the app key is
        // accepted and the protocol version in the query is never read, while Pusher rejects an
        // unknown key and closes with code 4007 for an unsupported protocol version.
        if (!path.startsWith("/app/" + key())) {
            send(ws, "pusher:error", null, obj("message", "Application does not exist", "code", 4001).toString());
            ws.close(4001, "Application does not exist");
            return;
        }
        String socketId = random.nextInt(1000000) + "." + random.nextInt(1000000);
        sockets.put(ws, socketId);
        send(ws, "pusher:connection_established", null, obj("socket_id", socketId, "activity_timeout", 120).toString());
    }

    @Override
    public void onMessage(WebSocket ws, String text) {
        JsonObject msg = new JsonParser().parse(text).getAsJsonObject();
        String event = str(msg, "event");
        JsonElement d = msg.get("data");
        JsonObject data = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        if ("pusher:ping".equals(event)) send(ws, "pusher:pong", null, "{}");
        else if ("pusher:subscribe".equals(event)) subscribe(ws, str(data, "channel"), str(data, "auth"), str(data, "channel_data"));
        else if ("pusher:unsubscribe".equals(event)) leave(ws, str(data, "channel"));
        else if (event != null && event.startsWith("client-")) clientEvent(ws, event, str(msg, "channel"), d == null ? null : d.isJsonPrimitive() ? d.getAsString() : d.toString());
    }

    private void subscribe(WebSocket ws, String channel, String auth, String channelData) {
        String socketId = sockets.get(ws);
        boolean secured = channel.startsWith("private-") || channel.startsWith("presence-");
        String expected = channel.startsWith("presence-") ? sign(socketId + ":" + channel + ":" + channelData) : sign(socketId + ":" + channel);
        if (secured && !expected.equals(auth)) {
            send(ws, "pusher:subscription_error", channel, obj("type", "AuthError", "error", "Invalid signature", "status", 401).toString());
            return;
        }
        String user = channel.startsWith("presence-") ? str(new JsonParser().parse(channelData).getAsJsonObject(), "user_id") : "";
        Map<WebSocket, String> subs = channels.computeIfAbsent(channel, k -> new ConcurrentHashMap<>());
        boolean newMember = !user.isEmpty() && !subs.containsValue(user);
        subs.put(ws, user);
        String result = "{}";
        if (channel.startsWith("presence-")) {
            JsonObject hash = new JsonObject();
            List<String> ids = new ArrayList<>();
            for (String u : subs.values())
                if (!ids.contains(u)) {
                    ids.add(u);
                    hash.add(u, obj("name", str(s.find("agent", u), "name")));
                }
            result = obj("presence", obj("count", ids.size(), "ids", ids, "hash", hash)).toString();
            if (newMember)
                for (WebSocket o : subs.keySet())
                    if (o != ws) send(o, "pusher_internal:member_added", channel, obj("user_id", user, "user_info", hash.get(user)).toString());
        }
        send(ws, "pusher_internal:subscription_succeeded", channel, result);
    }

    private void leave(WebSocket ws, String channel) {
        Map<WebSocket, String> subs = channels.get(channel);
        if (subs == null) return;
        String user = subs.remove(ws);
        if (user != null && !user.isEmpty() && !subs.containsValue(user))
            for (WebSocket o : subs.keySet()) send(o, "pusher_internal:member_removed", channel, obj("user_id", user).toString());
    }

    private void clientEvent(WebSocket ws, String event, String channel, String data) {
        Map<WebSocket, String> subs = channel == null ? null : channels.get(channel);
        if (subs == null || !subs.containsKey(ws) || channel.startsWith("private-") == channel.startsWith("presence-")) {
            send(ws, "pusher:error", null, obj("message", "client events need a subscribed private or presence channel", "code", 4301).toString());
            return;
        }
        String conv = s.channel("conversation_events_proto", "");
        // Pusher only relays client events, but here a client-message on a conversation channel is
        // also stored through the backend first, and a store failure sends a pusher:error and the
        // event is not relayed.
        if (event.equals("client-message") && channel.startsWith(conv)) {
            try {
                JsonObject m = Proto.decode(event, data);
                synchronized (s) {
                    s.postMessage(subs.get(ws), channel.substring(conv.length()), m, false);
                }
            } catch (Exception e) {
                send(ws, "pusher:error", null, obj("message", "message refused: " + e.getMessage(), "code", 4200).toString());
                return;
            }
        }
        // No rate limit or size limit is applied to client events here, unlike Pusher, which
        // limits how many client events each connection may send per second.
        for (WebSocket o : subs.keySet()) if (o != ws) send(o, event, channel, data);
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        sockets.remove(ws);
        for (String c : new ArrayList<>(channels.keySet())) leave(ws, c);
    }

    @Override
    public void onError(WebSocket ws, Exception ex) {
    }

    void down(boolean d) {
        down = d;
        if (d) for (WebSocket ws : sockets.keySet()) ws.close(1001, "Going away");
    }

    Set<String> channelNames() {
        Set<String> r = new java.util.HashSet<>();
        for (Map.Entry<String, Map<WebSocket, String>> e : channels.entrySet()) if (!e.getValue().isEmpty()) r.add(e.getKey());
        return r;
    }
}
