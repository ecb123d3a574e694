/*
 * Checks whether the server copy of MyText.TXT is newer than the local file, then either downloads
 * it over the local copy or stamps the local file with the server's time. The outcome is printed
 * and kept in the static status field.
 */
package voip;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class SampleFile {

  static long siteTime;
  static String status = "Hello";

     public static void main(String[] args) throws IOException
    {
       // lastModified returns 0 when the file is missing, so with no local copy any positive
       // server time triggers a download.
       long localTime = new File("MyText.TXT").lastModified();

     URL url;
     URLConnection connection=null;

      url = new URL("http://www.offers-site.example/offers/MyText.TXT");
      connection = url.openConnection();
     connection.connect();
      siteTime= connection.getLastModified();

    System.out.println(siteTime);
     System.out.println(localTime);
 System.out.println(siteTime>localTime);

    if(siteTime>localTime)
  {
     BufferedInputStream in = new BufferedInputStream((new URL("http://www.offers-site.example/offers/MyText.TXT")).openStream());
	 FileOutputStream fos = new FileOutputStream("MyText.TXT");
	 BufferedOutputStream bout = new BufferedOutputStream(fos,1024);
	  byte[] data = new byte[1024];
	  int count;

		// read returns -1 only at end of stream, and writing just count bytes keeps a short final
		// read from copying leftover buffer contents.
		while((count = in.read(data,0,1024))>=0)
		{
			 bout.write(data,0,count);
		}

		 bout.close();
		 in.close();
    System.out.println("Program updated successfully");
    status = "Program updated successfully";

    }
   else if(siteTime<=localTime)
    {


    File localFile= new File("MyText.TXT");
    localFile.setLastModified(siteTime);

  System.out.println("No current updates are available. Please check later");
   status = "No current updates are available. Please check later";
     }

System.out.println(status);
   
    }

}
