/*
 * Fits the loaded image into a box of maxSizeX by maxSizeY, times a factor, and paints the scaled
 * copy at the origin.
 */
package asd;

import java.awt.Graphics;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.ReplicateScaleFilter;

public class Bild1 extends Bild {

  public Bild1(Main m, PButton p, boolean s){
    super(m,p,s);
  }
  public void paint(Graphics g) {
    if (resizedImage!=null) {
      g.clearRect(0,0,realSizeX,realSizeY);
      g.drawImage(resizedImage, 0, 0, this);
    }
  }
  /**
   * Needs set() to have loaded source first. The width decides when t is at least the box's own
   * ratio. At factor 1, a 660x472 image gives t of about 1.4, as the box does, so f=330/660=0.5
   * and a 330x236 copy; a 200x400 image gives f=236/400=0.59 and 118x236.
   */
  public void setSize(double FakGr){
    int wi=source.getWidth(this); int hi=source.getHeight(this);
    double wf=maxSizeX*FakGr; double hf=maxSizeY*FakGr;
    double t=(double)wi/hi; double f=0;
    if ((wi<=wf)&&(hi<=hf)) f=1;
    else if (t>=wf/hf) f=wf/wi;
    else f=hf/hi;
    bw=realSizeX=(int)(wi*f);bh=realSizeY=(int)(hi*f);
    
    ImageProducer p = new FilteredImageSource(source.getSource(), new ReplicateScaleFilter(realSizeX, realSizeY));
    resizedImage = createImage(p);
    // At factor 1 the cleared area becomes the whole box, not just the scaled image.
    if (FakGr==1) {realSizeX=maxSizeX; realSizeY=maxSizeY; }
    repaint();
  }
}
