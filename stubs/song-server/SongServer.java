/*
 * Stand-in for the song servers the app downloads birthday songs from, which cannot be used here:
 * serves <Name>.mp3 from stubs/song-server/songs (or the folder in system property
 * song.server.dir) for any request path ending in /<Name>.mp3; anything else is 404.
 * Run it with: java stubs/song-server/SongServer.java 8080
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class SongServer {

    /** Folder the songs are served from. */
    private static File songsDir() {
        return new File(System.getProperty("song.server.dir", "stubs/song-server/songs")).getAbsoluteFile();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port) and returns it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "song-server");
                t.setDaemon(true);
                return t;
            }
        }));
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return server;
    }

    /** Serves the song named by the path's last segment, or 404. */
    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(songsDir(), path.substring(path.lastIndexOf('/') + 1));
        if (!path.endsWith(".mp3") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
        exchange.sendResponseHeaders(200, file.length());
        Files.copy(file.toPath(), exchange.getResponseBody());
    }

    /** Starts a server on args[0] (default 8080) and keeps running. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        System.out.println("Song server on http://127.0.0.1:" + server.getAddress().getPort()
                + "/ serving " + songsDir());
        Thread.currentThread().join();
    }
}
