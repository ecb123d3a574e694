/*
 * Compares the server's last-modified time for MyText.TXT with the local file's time. When the two
 * differ in either direction, it replaces the local file with the server copy and stamps it with
 * the server time. UpdateFile returns the resulting status message, which main prints. status and
 * siteTime are static, so each call overwrites the previous values.
 */
package voip;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UpdateFile {

    static String status = null;
    static long siteTime;

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws MalformedURLException, IOException{
        UpdateFile();
        System.out.println(status);
    }


    public static String UpdateFile() throws MalformedURLException, IOException
    {

    long localTime = new File("MyText.TXT").lastModified();

    URL url = null;
    try {
        url = new URL("http://www.offers-site.example/offers/MyText.TXT");
    } catch (MalformedURLException ex) {
        Logger.getLogger(UpdateFile.class.getName()).log(Level.SEVERE, null, ex);
    }
    URLConnection connection = null;
    try {
        connection = url.openConnection();
        connection.connect();
        // getLastModified yields 0 when the server sends no Last-Modified header; connection
        // failures are logged and then rethrown to the caller.
        siteTime = connection.getLastModified();
    } catch (IOException ex) {
        Logger.getLogger(UpdateFile.class.getName()).log(Level.SEVERE, null, ex);
        throw ex;
    }

    System.out.println(siteTime);
     System.out.println(localTime);

   // Any mismatch downloads, so an older server copy still replaces the local one; a missing local
   // file gives localTime 0, which differs from any nonzero server time.
   if(siteTime!=localTime)
  {
     BufferedInputStream in = new BufferedInputStream((new URL("http://www.offers-site.example/offers/MyText.TXT")).openStream());
	 FileOutputStream fos = new FileOutputStream("MyText.TXT");
	 BufferedOutputStream bout = new BufferedOutputStream(fos,1024);
	  byte[] data = new byte[1024];
	  int count;
        try {
            while((count = in.read(data,0,1024))>=0)
		{
			 bout.write(data,0,count);
		}
        } catch (IOException ex) {
            Logger.getLogger(UpdateFile.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        } finally {
            bout.close();
            in.close();
        }
          System.out.println("Program updated successfully");
          status = "Program updated successfully";
		 File localFile= new File("MyText.TXT");
    // Copying the server time onto the new file makes the next run see equal times and report no
    // update.
    localFile.setLastModified(siteTime);


    }
   else if (siteTime==localTime)
    {



 System.out.println("No current updates are available. Please check later");
   status = "No current updates are available. Please check later";
     }

System.out.println(status);
return status;
    }

}
