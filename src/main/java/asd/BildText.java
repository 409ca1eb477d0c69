/*
 * Image item tied to a PButton by a grey Line drawn between their centres. Dragging moves it, and
 * a popup offers larger and smaller. Every move calls setBounds and M.MS.updPanel for both the
 * item and its line, so the line follows. Pressing the mouse makes its PButton M.AktP.
 */
package asd;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class BildText extends Bild {
  PButton P;
  Line L;
  /**
   * Popup invoker; this class never sets it, and Bild2 sets it to itself in its constructor.
   */
  BildText dies;
  JPopupMenu pm;  
  
  public BildText(Main m, PButton p, boolean s){
    super(m,p,s);
    P=p;

	L=new Line(this,p);
    Randfarbe=new Color(199,199,199);
    
    pm=new JPopupMenu();
	add(pm);
    JMenuItem gr=new JMenuItem(); gr.setText(L(72));
	gr.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {groesser();}
    });
    pm.add(gr);
    JMenuItem kl=new JMenuItem(); kl.setText(L(73));
	kl.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {kleiner();}
    });
    pm.add(kl);

    setBorder(BorderFactory.createLineBorder(Randfarbe));
    // Releasing + or - calls the same resize hooks as the popup items.
    addKeyListener(new KeyAdapter() {
        public void keyReleased(KeyEvent evt) {
          if (evt.getKeyCode()==KeyEvent.VK_PLUS) groesser();
          if (evt.getKeyCode()==KeyEvent.VK_MINUS) kleiner();
        }
    });
    addMouseListener( new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) pm.show(dies, e.getX(), e.getY());
      }
      public void mousePressed(MouseEvent evt) {
        grabFocus(); M.AktP=P;
        if (evt.isPopupTrigger()) mouseReleased(evt);
      }
    });
    addMouseMotionListener(new MouseMotionAdapter() {
      public void mouseDragged(MouseEvent evt) {
        // Offset of the cursor from the centre, in model units: with width 100, a press at x=80
        // and M.AF=2 give dx=(80-50)/2=15, so X grows by 15 and the panel moves 30 pixels,
        // bringing its centre toward the cursor.
        update((int)((evt.getX()-getWidth()/2)/M.AF),(int)((evt.getY()-getHeight()/2)/M.AF));
        setFokus();
      }
    });
  }
  void update(int dx, int dy){
    X+=dx; Y+=dy;
    setBounds( (int)(X*M.AF),(int)(Y*M.AF),(int)(B*M.AF),(int)(H*M.AF) );
    M.MS.updPanel(this,(int)(X*M.AF),(int)(Y*M.AF),(int)(B*M.AF),(int)(H*M.AF));
	LinieZiehen();
    setFokus();
  }
  public void set(String b) {
    super.set(b);
  }
  void LinieZiehen(){
    // A hidden item leaves its line where it was.
    if (!isVisible()) return;
    L.setPunkte();
    M.MS.updPanel(L,L.getX(),L.getY(),L.getWidth(),L.getHeight());  
  }
  void setSichtbk(boolean b) {
    super.setSichtbk(b);
	if (L!=null) L.setVisible(b);
  }
  /**
   * Empty here; Bild2 overrides both.
   */
  void groesser(){}
  void kleiner(){}
 
  class Line extends JComponent {
    int Ax,Ay,Ex,Ey;
    Basis B; PButton P;
    
    public Line(Basis b, PButton p){
      B=b; P=p;
    }
    // connects the centres of B and P, with coordinates relative to the line's own bounds
    void setPunkte() {
      int x=B.getX(); int y=B.getY(); int w=B.getWidth(); int h=B.getHeight(); int zx=1, zy=1;
      Ax=x+w/2;             Ay=y+h/2;
      x=P.getX(); y=P.getY(); w=P.getWidth(); h=P.getHeight();
      Ex=x+w/2;             Ey=y+h/2;
      x=Ex; w=Ax-Ex; y=Ey; h=Ay-Ey;
      // Example: item centre (100,50) and button centre (40,80) give zx=1, zy=0, bounds
      // (39,49,62,32) and a line from (60,0) to (0,30). The extra pixel on each side keeps purely
      // horizontal or vertical lines at least 2 pixels thick.
      if (Ax<=Ex){ x=Ax; w=Ex-Ax; zx=0; } if (Ay<=Ey){ y=Ay; h=Ey-Ay; zy=0; }
      setBounds(x-1,y-1,w+2,h+2);
      if (zx==0) {Ex-=Ax; Ax=0;} if (zx==1) {Ax-=Ex; Ex=0;}
      if (zy==0) {Ey-=Ay; Ay=0;} if (zy==1) {Ay-=Ey; Ey=0;}
    }
    public void paint(Graphics g) {
      g.setColor(new Color(199,199,199));
      g.drawLine(Ax,Ay,Ex,Ey);
    }
  }

}
