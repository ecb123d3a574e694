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
    File f11 = new File("MyText.TXT");
    System.out.println(f11.getAbsolutePath());
    String Loct = f11.getAbsolutePath();

        URL url3 = null;
        try {
            url3 = new URL("http://www.offers-site.example/offers/updates.php?loc="+URLEncoder.encode(Loct, "UTF-8"));
        } catch (IOException ex) {
            Logger.getLogger(getlocation.class.getName()).log(Level.SEVERE, null, ex);
        }
        BareBonesBrowserLaunch.openURL(url3.toString());   
    }

}
