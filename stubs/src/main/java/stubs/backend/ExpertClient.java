package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static stubs.backend.Json.*;

/**
 * Stands in for the other people of a chat (an expert's or another client's app): a signed-in
 * client of the backend stand-in that calls the same REST endpoints as the app (plus the
 * stand-in's own message endpoint), so a chat has someone who answers, votes and favourites.
 */
public final class ExpertClient {
    private final BackendStub server;
    private String cookie;
    private String agentId;

    private ExpertClient(BackendStub server) {
        this.server = server;
    }

    /** Signs in with e-mail and password (seed experts: anna@experts.test / anna-pass, ben@experts.test / ben-pass). */
    public static ExpertClient login(BackendStub server, String email, String password) {
        ExpertClient c = new ExpertClient(server);
        c.agentId = str(c.call("POST", "/api/auth/password/login/", "email=" + enc(email) + "&password=" + enc(password)).getAsJsonObject(), "agent_id");
        return c;
    }

    /** A new (or the device's existing) shadow account, as a fresh install makes it. */
    public static ExpertClient shadow(BackendStub server, String deviceId) {
        ExpertClient c = new ExpertClient(server);
        c.agentId = str(c.call("POST", "/api/macroInitAndroid", "device_id=" + enc(deviceId)).getAsJsonObject(), "agent_id");
        return c;
    }

    public String agentId() {
        return agentId;
    }

    /** Asks a question on a topic; returns the macro (threads, conversations, queries, ...). */
    public JsonObject ask(String tagId, String question) {
        return call("POST", "/api/me/createFreeQueryThreadWithQuery/", obj("query", obj("context", question, "tag_id", tagId), "thread", obj())).getAsJsonObject();
    }

    public JsonArray connectionRequests() {
        return call("GET", "/v2/me/connectionRequests?orderBy=created_at&order=descending&fields=query", null).getAsJsonObject().getAsJsonArray("data");
    }

    /** Joins the chat of a connection request; returns the macro. */
    public JsonObject accept(String connectionRequestId) {
        return call("PATCH", "/api/me/connectionRequests/" + connectionRequestId + "/accept/", obj()).getAsJsonObject();
    }

    /** Joins the chat of the newest unanswered connection request. */
    public JsonObject acceptLatest() {
        for (JsonElement e : connectionRequests())
            if (e.getAsJsonObject().get("replied_at").isJsonNull()) return accept(str(e.getAsJsonObject(), "id"));
        throw new IllegalStateException("no open connection request for " + agentId);
    }

    /** Posts a text message in a conversation this client attends. */
    public JsonObject say(String conversationId, String text) {
        return call("POST", "/stub/conversations/" + conversationId + "/messages", obj("text", text, "type", "text")).getAsJsonObject();
    }

    public void vote(String queryId, String type, String votedAgentId) {
        call("POST", "/api/queries/" + queryId + "/queryContributionVotes", "type=" + enc(type) + (votedAgentId == null ? "" : "&voted_agent_id=" + enc(votedAgentId)));
    }

    public JsonObject favourite(String expertAgentId, String queryId) {
        return call("POST", "/v2/me/expertFavourites/", "expert_agent_id=" + enc(expertAgentId) + (queryId == null ? "" : "&query_id=" + enc(queryId))).getAsJsonObject();
    }

    public JsonObject endThread(String threadId) {
        String personId = str(call("GET", "/v2/me?fields=person", null).getAsJsonObject().getAsJsonObject("person"), "id");
        return call("PATCH", "/api/persons/" + personId + "/macroThreads/" + threadId + "/end/", null).getAsJsonObject();
    }

    /** Any call: body is a form string, a JSON element or null. Non-2xx answers throw. */
    public JsonElement call(String method, String path, Object body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path.replace("{", "%7B").replace("}", "%7D")).openConnection();
            c.setRequestMethod(method.equals("PATCH") ? "POST" : method);
            c.setRequestProperty("X-HTTP-Method-Override", method);
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", body instanceof JsonElement ? "application/json" : "application/x-www-form-urlencoded");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            String set = c.getHeaderField("Set-Cookie");
            if (set != null) cookie = set.split(";")[0];
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            String text = in == null ? "" : new String(BackendStub.readAll(in), StandardCharsets.UTF_8);
            if (code >= 400) throw new IllegalStateException(method + " " + path + " -> " + code + " " + text);
            return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
