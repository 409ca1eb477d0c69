/*
 * Image item whose B and H start at the image's natural size and grow or shrink by 5 percent per
 * step, while its on-screen size is B and H times M.AF. A null or empty name hides the item
 * instead of loading a file.
 */
package asd;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.ReplicateScaleFilter;

public class Bild2 extends BildText {
  double fak=1.05;
  int wi; int hi;
  
  public Bild2(Main m, PButton p, boolean s, int x, int y){
    super(m,p,s);
    dies=this;
    addMouseListener( new MouseAdapter() {
    });
  }
  public void set(String b) {
    if (b==null) setVisible(false);
    else if (b.length()==0) setVisible(false);
    else super.set(b);
  }
  public void paint(Graphics g) {
    super.paint(g);
    if (resizedImage!=null) {
      g.drawImage(resizedImage, 1, 1, this);
    }
  }
  /**
   * Each step multiplies by fak, so 200 becomes 210 and kleiner brings it back to 200; neither
   * method rebuilds resizedImage itself.
   */
  void groesser(){
    B*=fak; H*=fak;
    M.MS.resetAll(0,0);          
    setFokus();
  }
  void kleiner(){
    B/=fak; H/=fak;
    M.MS.resetAll(0,0);
    setFokus();
  }
  public void setSize(){
    if (source==null) return;
    B=source.getWidth(this); H=source.getHeight(this);
    setBounds( (int)(X*M.AF),(int)(Y*M.AF),(int)(B*M.AF),(int)(H*M.AF) );
  }
  public void setImg(){
    // Returns early while the panel has no width yet, and when no image has been loaded.
    if (getWidth()<=0) return;
    if (source==null) return;
    setBounds( (int)(X*M.AF),(int)(Y*M.AF),(int)(B*M.AF),(int)(H*M.AF) );
    M.MS.updPanel(this,(int)(X*M.AF),(int)(Y*M.AF),(int)(B*M.AF),(int)(H*M.AF));
    ImageProducer p = new FilteredImageSource(source.getSource(),
                                new ReplicateScaleFilter((int)(B*M.AF), (int)(H*M.AF)));
    resizedImage = createImage(p);
  }
}
