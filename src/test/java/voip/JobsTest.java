/*
 * Runs each job through the program's classes against a local HTTP server that serves the example
 * sites through the JVM's http.proxyHost and http.proxyPort settings. The class setup starts the
 * server and sets the proxy once for every test. Before each test, the downloaded copy is deleted
 * so that every update check starts without it. Tests that point the proxy elsewhere restore the
 * old port in a finally block so that later tests reach the server again.
 */
package voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each job run through the program's own classes, with the stand-in sites as the HTTP proxy.
 */
public class JobsTest {

    /**
     * These are the exact status strings that UpdateFile returns and SampleFile stores in its
     * status field.
     */
    static final String UPDATED = "Program updated successfully";
    static final String NO_UPDATES = "No current updates are available. Please check later";
    static final File SITE_FILE = new File("site/MyText.TXT");
    static final File LOCAL_FILE = new File("MyText.TXT");
    static HttpServer sites;

    @BeforeClass
    public static void startSites() throws IOException {
        SITE_FILE.getParentFile().mkdirs();
        Files.write(SITE_FILE.toPath(), "offers v1\n".getBytes());
        // Port 0 binds a free port, and the server maps /offers/NAME to the file NAME in site/, so
        // MyText.TXT is served from SITE_FILE.
        sites = StandInSites.start(0, SITE_FILE.getParentFile());
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "" + sites.getAddress().getPort());
    }

    @AfterClass
    public static void stopSites() {
        sites.stop(0);
    }

    @Before
    public void removeLocalFile() {
        // The result is ignored, because the file is often absent.
        LOCAL_FILE.delete();
    }

    @Test
    public void windowShowsIpAndUpdateStatusOrError() throws Exception {
        VoipApp.main(new String[0]);
        // An empty task queued after launch returns only once the start-up work already on the
        // event thread has run.
        SwingUtilities.invokeAndWait(() -> { });
        JComponent panel = VoipApp.getApplication().getMainView().getComponent();
        // Index 3 is the label, because VoipView adds three buttons first.
        JLabel label = (JLabel) panel.getComponent(3);
        // doClick runs the listener on the event thread, so the label is already set when
        // invokeAndWait returns.
        SwingUtilities.invokeAndWait(((AbstractButton) panel.getComponent(0))::doClick);
        // The server's /myip.php echoes the caller's address, which here is the loopback address.
        assertEquals("127.0.0.1", label.getText());
        SwingUtilities.invokeAndWait(((AbstractButton) panel.getComponent(1))::doClick);
        assertEquals(UPDATED, label.getText());

        // the site can't be read: the error's message is shown, not the earlier check's result
        String port = System.setProperty("http.proxyPort", "1");
        try {
            SwingUtilities.invokeAndWait(((AbstractButton) panel.getComponent(1))::doClick);
            assertEquals("Connection refused", label.getText());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void getMyIPReadsTheSiteAndKeepsThePreviousValueOnTrouble() {
        assertEquals("127.0.0.1", getMyIP.getExternalIP());
        // By default, Java's http.nonProxyHosts covers localhost, so this request goes straight to
        // port 1 and fails. The value shown is the earlier one.
        assertEquals("127.0.0.1", getMyIP.getExternalIP("http://localhost:1/myip.php"));
    }

    @Test
    public void updateFileDownloadsOnAnyChangeAndTakesTheSiteTime() throws IOException {
        assertEquals(UPDATED, UpdateFile.UpdateFile());
        assertEquals("offers v1\n", new String(Files.readAllBytes(LOCAL_FILE.toPath())));
        // Last-Modified carries whole seconds, so a site time of 1700000000123 becomes
        // 1700000000000 locally.
        assertEquals(SITE_FILE.lastModified() / 1000 * 1000, LOCAL_FILE.lastModified());
        // The local time now equals the site time, so a second call finds nothing new.
        assertEquals(NO_UPDATES, UpdateFile.UpdateFile());
    }

    @Test
    public void updateFileReportsABrokenDownloadAndFetchesItAgain() throws IOException {
        HttpServer cut = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        cut.createContext("/", ex -> {
            ex.getResponseHeaders().set("Last-Modified", "Thu, 01 Jan 2026 00:00:00 GMT");
            // A length of 0 means a chunked body, which the handler cuts off after six bytes by
            // throwing.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write("offers".getBytes());
            ex.getResponseBody().flush();
            throw new IOException("connection cut");
        });
        cut.start();
        String port = System.setProperty("http.proxyPort", "" + cut.getAddress().getPort());
        try {
            UpdateFile.UpdateFile();
            fail();
        } catch (IOException expected) {
            // After the failed download, the local file must not carry the site's time, so the
            // next check sees a change and fetches the file again.
            assertTrue(LOCAL_FILE.lastModified() != UpdateFile.siteTime);
        } finally {
            System.setProperty("http.proxyPort", port);
            cut.stop(0);
        }
    }

    @Test
    public void sampleFileDownloadsOnlyWhenTheSiteIsNewer() throws IOException {
        SampleFile.main(new String[0]);
        assertEquals(UPDATED, SampleFile.status);
        assertTrue(LOCAL_FILE.exists());
        // The second run finds equal times and skips the download.
        SampleFile.main(new String[0]);
        assertEquals(NO_UPDATES, SampleFile.status);
    }

    @Test
    public void getlocationHandsTheOffersPageToTheBrowser() throws Exception {
        File browser = new File("record-url.sh");
        // This fake browser writes its first argument, the URL, to url.txt.
        Files.write(browser.toPath(), "#!/bin/sh\necho \"$1\" > url.txt\n".getBytes());
        browser.setExecutable(true);
        new File("url.txt").delete();
        System.setProperty("browser", browser.getAbsolutePath());

        new getlocation();
        // The browser runs as a separate process, so the test polls for at most 50 × 100 ms = 5 s.
        for (int i = 0; i < 50 && !new File("url.txt").exists(); i++) {
            Thread.sleep(100);
        }
        // The loc parameter is the URL-encoded absolute path of MyText.TXT. The trailing newline
        // comes from echo.
        assertEquals("http://www.offers-site.example/offers/updates.php?loc="
                + URLEncoder.encode(LOCAL_FILE.getAbsolutePath(), "UTF-8") + "\n", new String(Files.readAllBytes(Paths.get("url.txt"))));
    }
}
