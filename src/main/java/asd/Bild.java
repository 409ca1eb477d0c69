/*
 * Panel that loads an image file into source for subclasses to scale and draw.
 */
package asd;

import java.awt.Image;
import java.io.File;

import javax.imageio.ImageIO;

public class Bild extends Basis {
  Image source,resizedImage;
  String bild="";
  private double wf, hf;
  int maxSizeX=330,maxSizeY=236;
  int realSizeX,realSizeY;
  
  public Bild(Main m, PButton p, boolean s){
    super(m,s);
  }
  
  public void set(String b) {
    bild=b;
    try {
      source = ImageIO.read(new File(b));
    } catch (Exception e) {
      // retry with spaces in the file name replaced by underscores
      if (b.indexOf(" ")>0) try {
        // Reached only after the first read throws and a space lies past index 0; if this read
        // also fails, source keeps its earlier value.
        b=b.replaceAll(" ","_");
        source = ImageIO.read(new File(b));
      } catch (Exception x) {}
    }
  }
}
