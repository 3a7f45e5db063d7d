package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The one localhost port of the backend stand-in: a connection whose first line asks for the
 * Pusher WebSocket path (GET /app/...) is passed to the realtime server, every other one to the
 * REST server. Stands in for the DNS/load balancer in front of the app's hosts.
 */
final class Front {
    private final ServerSocket server;

    Front(int httpPort, int wsPort) throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket c = server.accept();
                    daemon(() -> route(c, httpPort, wsPort));
                } catch (IOException ignored) {
                }
            }
        });
    }

    int port() {
        return server.getLocalPort();
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "backend-stub-front");
        t.setDaemon(true);
        t.start();
    }

    private static void route(Socket c, int httpPort, int wsPort) {
        try {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b; head.size() < 8192 && (b = in.read()) >= 0; ) {
                head.write(b);
                if (b == '\n') break;
            }
            // Routes by the path of the first request line only, so the Pusher WebSocket path and
            // the REST API share one port here, while Pusher serves its WebSocket endpoint from a
            // host of its own.
            Socket back = new Socket("127.0.0.1", head.toString("ISO-8859-1").startsWith("GET /app/") ? wsPort : httpPort);
            back.setTcpNoDelay(true);
            c.setTcpNoDelay(true);
            back.getOutputStream().write(head.toByteArray());
            daemon(() -> pump(in, back, c));
            pump(back.getInputStream(), c, back);
        } catch (IOException e) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void pump(InputStream in, Socket to, Socket from) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try {
                to.close();
                from.close();
            } catch (IOException ignored) {
            }
        }
    }
}
