/*
 * Stand-in for BareBonesBrowserLaunch, a browser launcher by another author
 * that no registry serves: it starts the browser command named by the
 * property "browser" (xdg-open by default) with the URL.
 */
package voip;

import java.io.IOException;

public class BareBonesBrowserLaunch {

    public static void openURL(String url) {
        try {
            new ProcessBuilder(System.getProperty("browser", "xdg-open"), url).inheritIO().start();
        } catch (IOException ex) {
            System.out.println("Could not open the browser on " + url + ": " + ex.getMessage());
        }
    }
}
