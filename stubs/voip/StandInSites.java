/*
 * Stand-in for the two sites that the programs read, www.offers-site.example
 * and www.ipcheck.example: a small HTTP server that the programs reach as
 * their HTTP proxy (-Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT).
 * Usage: java voip.StandInSites PORT FOLDER
 */
package voip;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class StandInSites {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Stand-in sites on port " + server.getAddress().getPort());
    }

    /**
     * Serves /myip.php, /offers/updates.php and /offers/NAME from folder.
     * @return the running server; stop it with stop(0)
     */
    public static HttpServer start(int port, final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/myip.php", ex ->
            send(ex, (ex.getRemoteAddress().getAddress().getHostAddress() + "\n").getBytes()));
        server.createContext("/offers/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/offers/".length());
            File file = new File(folder, name);
            if (name.equals("updates.php")) {
                send(ex, ("<html><body>Offers page for "
                        + URLDecoder.decode(ex.getRequestURI().getRawQuery(), "UTF-8") + "</body></html>\n").getBytes());
            } else if (file.isFile()) {
                SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                http.setTimeZone(TimeZone.getTimeZone("GMT"));
                ex.getResponseHeaders().set("Last-Modified", http.format(new Date(file.lastModified())));
                send(ex, Files.readAllBytes(file.toPath()));
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
