package voip;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class getMyIP {

    static String ip = null;

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        getExternalIP();
        System.out.println(ip);
    }

    /**
     * Inspect and return Public IP.
     * @return the IP address read from the test server, or the previous
     * value (initially null) in case of troubles
     */
    public static String getExternalIP() {
        return getExternalIP("http://www.ipcheck.example/myip.php");
    }

    public static String getExternalIP(String testServer) {
        
        LineNumberReader reader = null;
        try {
            URL url = new URL(testServer);
            URLConnection conn = url.openConnection();
            conn.connect();
            reader = new LineNumberReader(
                         new InputStreamReader(conn.getInputStream()));
            
            ip = reader.readLine();
           
        }
        catch (MalformedURLException ex) {
          // ignored, ip keeps its previous value
        }
        catch (IOException ex) {
          // ignored, ip keeps its previous value
        }
        finally {
            if (reader != null) {
                try { reader.close(); } catch (IOException ex) {}
            }
        }
       
        return ip;
    }
    
  

}
