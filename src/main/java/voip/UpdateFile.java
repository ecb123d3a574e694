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

    static String dxt = null;
    static long file2;

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws MalformedURLException, IOException{
        UpdateFile();
        System.out.println(dxt);
    }


    public static String UpdateFile() throws MalformedURLException, IOException
    {

    long file1 = new File("MyText.TXT").lastModified();

    URL url1 = null;
    try {
        url1 = new URL("http://www.offers-site.example/offers/MyText.TXT");
    } catch (MalformedURLException ex) {
        Logger.getLogger(UpdateFile.class.getName()).log(Level.SEVERE, null, ex);
    }
    URLConnection connection1 = null;
    try {
        connection1 = url1.openConnection();
        connection1.connect();
        file2 = connection1.getLastModified();
    } catch (IOException ex) {
        Logger.getLogger(UpdateFile.class.getName()).log(Level.SEVERE, null, ex);
        throw ex;
    }

    System.out.println(file2);
     System.out.println(file1);

   if(file2!=file1)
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
          dxt = "Program updated successfully";
		 File ximian= new File("MyText.TXT");
    ximian.setLastModified(file2);


    }
   else if (file2==file1)
    {



 System.out.println("No current updates are available. Please check later");
   dxt = "No current updates are available. Please check later";
     }

System.out.println(dxt);
return dxt;
    }

}
