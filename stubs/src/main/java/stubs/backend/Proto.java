package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import static stubs.backend.Json.*;

/**
 * The realtime payload format of the app's server, as api/PusherClient.kt decodes it: base64 of
 * gzip of a protobuf message of proto.realtime.event.model (one message type per event). Messages
 * are built from and read into the stand-in's JSON entities by field name (lowerCamel setter =
 * snake_case key; "...Json" fields carry the entity's JSON object as text; dates are epoch ms).
 */
final class Proto {
    private Proto() {
    }

    static final String PACKAGE = "proto.realtime.event.model.";
    private static final Map<String, String> EVENTS = new HashMap<>();

    static {
        String[] table = {"threadStatuses#create", "ThreadStatusesProto", "threadStatuses#update", "ThreadStatusesProto",
                "notifications#create", "NotificationProto", "macroQueries#solve", "MacroQueryProto", "queries#create", "QueryProto",
                "queries#update", "QueryProto", "answeredQueries#update", "QueryProto", "threads#update", "ThreadProto",
                "macroConversations#update", "MacroConversationProto", "messageReactions#create", "MessageReactionProto",
                "messageReactions#delete", "MessageReactionProto", "attendantMutes#create", "AttendantMuteProto",
                "attendantMutes#delete", "AttendantMuteProto", "connectionRequests#update", "ConnectionRequestProto",
                "attendants#update", "AttendantProto", "macroConnectionRequests#create", "MacroConnectionRequestProto",
                "macroConnectionRequests#update", "MacroConnectionRequestProto", "macroBroadcastQueries#create", "MacroBroadcastQueryProto",
                "macroBroadcastQueries#update", "MacroBroadcastQueryProto", "messages#create", "MessageProto", "client-message", "MessageProto"};
        for (int i = 0; i < table.length; i += 2) EVENTS.put(table[i], table[i + 1]);
    }

    /** Aliases: proto field (snake_case) -> entity key, where the names differ. */
    private static final Map<String, String> ALIAS = new HashMap<>();

    static {
        String[] a = {"message_id", "id", "timestamp", "created_at", "extras", "extra", "is_read", "acknowledged", "is_visible", "visible",
                "is_usable", "usable", "is_beta", "beta", "expert_count", "number_of_experts", "image_id", "cloudinary_image_filename"};
        for (int i = 0; i < a.length; i += 2) ALIAS.put(a[i], a[i + 1]);
    }

    /** base64(gzip(proto)) of the entity for an event, or null when the proto class is not there. */
    static String encode(String event, JsonObject entity) {
        try {
            Object msg = build(Class.forName(PACKAGE + EVENTS.get(event)), entity);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
                gz.write((byte[]) msg.getClass().getMethod("toByteArray").invoke(msg));
            }
            return Base64.getEncoder().encodeToString(bos.toByteArray());
        } catch (ClassNotFoundException | NullPointerException e) {
            return null;
        } catch (Exception e) {
            new IllegalStateException("cannot encode " + event, e).printStackTrace();
            return null;
        }
    }

    /** The fields of a client event payload (MessageProto) as a snake_case JSON object. */
    static JsonObject decode(String event, String data) throws Exception {
        InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(data)));
        Object msg = Class.forName(PACKAGE + EVENTS.get(event)).getMethod("parseFrom", InputStream.class).invoke(null, in);
        JsonObject o = new JsonObject();
        for (Method m : msg.getClass().getMethods()) {
            String n = m.getName();
            Class<?> t = m.getReturnType();
            if (!n.startsWith("get") || m.getParameterCount() != 0 || !(t == String.class || t.isPrimitive())) continue;
            if (n.equals("getSerializedSize")) continue;
            String field = Character.toLowerCase(n.charAt(3)) + n.substring(4);
            try {
                Method has = msg.getClass().getMethod("has" + n.substring(3));
                if (!(Boolean) has.invoke(msg)) continue;
            } catch (NoSuchMethodException ignored) {
            }
            Object v = m.invoke(msg);
            String key = key(field);
            if (field.endsWith("Json") || key.equals("extra")) {
                if (v != null && !v.toString().isEmpty()) o.add("extra", new JsonParser().parse(v.toString()));
            } else o.add(key, el(v));
        }
        return o;
    }

    private static String snake(String field) {
        String f = field.endsWith("Json") ? field.substring(0, field.length() - 4) : field;
        return f.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    private static String key(String field) {
        return ALIAS.getOrDefault(snake(field), snake(field));
    }

    /** The entity's value for a proto field: same name, plural, snake_case, then the alias. */
    private static JsonElement lookup(JsonObject o, String field) {
        for (String k : new String[]{field, field + "s", snake(field), key(field)}) if (o.has(k)) return o.get(k);
        return null;
    }

    private static boolean isMessage(Class<?> t) {
        try {
            t.getMethod("newBuilder");
            return !t.getSimpleName().equals("Builder");
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    static Object build(Class<?> c, JsonObject o) throws Exception {
        Object b = c.getMethod("newBuilder").invoke(null);
        for (Method m : b.getClass().getMethods()) {
            String n = m.getName();
            boolean add = n.startsWith("add") && !n.startsWith("addAll");
            if (m.getParameterCount() != 1 || !(n.startsWith("set") || add) || n.endsWith("Bytes")) continue;
            Class<?> t = m.getParameterTypes()[0];
            String field = Character.toLowerCase(n.charAt(3)) + n.substring(4);
            JsonElement v = lookup(o, field);
            if (v == null || v.isJsonNull()) continue;
            if (add) {
                if (!v.isJsonArray() || !isMessage(t)) continue;
                for (JsonElement e : v.getAsJsonArray()) if (e.isJsonObject()) m.invoke(b, build(t, e.getAsJsonObject()));
                continue;
            }
            Object arg = value(t, v, field);
            if (arg != null) m.invoke(b, arg);
        }
        return b.getClass().getMethod("build").invoke(b);
    }

    private static Object value(Class<?> t, JsonElement v, String field) throws Exception {
        if (t == String.class) return v.isJsonPrimitive() ? v.getAsString() : v.toString();
        if (v.isJsonArray() || v.isJsonObject()) return isMessage(t) && v.isJsonObject() ? build(t, v.getAsJsonObject()) : null;
        String s = v.getAsString();
        if (t == long.class || t == Long.class) return s.matches("-?\\d+(\\.0+)?") ? (long) v.getAsDouble() : millis(s);
        if (t == int.class || t == Integer.class) return s.matches("-?\\d+(\\.\\d+)?") ? (int) v.getAsDouble() : null;
        if (t == boolean.class || t == Boolean.class) return Boolean.parseBoolean(s);
        if (t == float.class || t == Float.class) return v.getAsFloat();
        if (t == double.class || t == Double.class) return v.getAsDouble();
        return null;
    }

    static boolean known(String event) {
        return EVENTS.containsKey(event);
    }
}
