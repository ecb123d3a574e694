package voip;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class SampleFile {

  static long file2;
  static String dxt = "Hello";

     public static void main(String[] args) throws IOException
    {
       long file1 = new File("MyText.TXT").lastModified();

     URL url1;
     URLConnection connection1=null;

      url1 = new URL("http://www.offers-site.example/offers/MyText.TXT");
      connection1 = url1.openConnection();
     connection1.connect();
      file2= connection1.getLastModified();

    System.out.println(file2);
     System.out.println(file1);
 System.out.println(file2>file1);

    if(file2>file1)
  {
     BufferedInputStream in = new BufferedInputStream((new URL("http://www.offers-site.example/offers/MyText.TXT")).openStream());
	 FileOutputStream fos = new FileOutputStream("MyText.TXT");
	 BufferedOutputStream bout = new BufferedOutputStream(fos,1024);
	  byte[] data = new byte[1024];
	  int count;

		while((count = in.read(data,0,1024))>=0)
		{
			 bout.write(data,0,count);
		}

		 bout.close();
		 in.close();
    System.out.println("Program updated successfully");
    dxt = "Program updated successfully";

    }
   else if(file2<=file1)
    {


    File ximian= new File("MyText.TXT");
    ximian.setLastModified(file2);

  System.out.println("No current updates are available. Please check later");
   dxt = "No current updates are available. Please check later";
     }

System.out.println(dxt);
   
    }

}
