/*
 * Builds a URL that carries the absolute path of MyText.TXT in the working directory as a UTF-8
 * encoded loc query parameter, then passes it to BareBonesBrowserLaunch.openURL.
 */
package voip;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

public class getlocation {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args)
    {
        new getlocation();
    }

    public getlocation() {
    File localFile = new File("MyText.TXT");
    System.out.println(localFile.getAbsolutePath());
    String location = localFile.getAbsolutePath();

        URL url = null;
        try {
            // Encoding turns separators and spaces into escaped form so the whole path travels as
            // one query value.
            url = new URL("http://www.offers-site.example/offers/updates.php?loc="+URLEncoder.encode(location, "UTF-8"));
        } catch (IOException ex) {
            Logger.getLogger(getlocation.class.getName()).log(Level.SEVERE, null, ex);
        }
        BareBonesBrowserLaunch.openURL(url.toString());   
    }

}
