package com.velrivo.heysphere.velrivo.api;

import com.pusher.client.PusherOptions;

import java.net.URI;

/**
 * The one setting that says where the server is: the system property "sphere.server", a base URL
 * such as http://127.0.0.1:8080. The REST base URL, the realtime host and auth URL and the image
 * and upload hosts all follow it; while it is unset each keeps its own default.
 */
public final class ServerSetting {
    public static final String PROPERTY = "sphere.server";

    private ServerSetting() {
    }

    /** The set server's base URL (no trailing slash), or fallback when the setting is unset. */
    public static String url(String fallback) {
        String url = System.getProperty(PROPERTY);
        if (url == null || url.isEmpty()) return fallback;
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** Points the realtime WebSocket at the set server's host and port; unset, the cluster host stays. */
    public static PusherOptions realtime(PusherOptions options) {
        String url = System.getProperty(PROPERTY);
        if (url == null || url.isEmpty()) return options;
        URI uri = URI.create(url);
        boolean tls = "https".equals(uri.getScheme());
        int port = uri.getPort() != -1 ? uri.getPort() : (tls ? 443 : 80);
        return options.setHost(uri.getHost()).setWsPort(port).setWssPort(port).setEncrypted(tls);
    }
}
