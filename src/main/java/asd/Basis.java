/*
 * Base panel for the movable items shown through Main: it keeps Main, a position and size in X, Y,
 * B and H, and a border colour in Randfarbe. Hovering swaps the border to a fixed highlight colour
 * and back again, and most of its hooks are empty defaults that subclasses may override.
 */
package asd;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class Basis extends JPanel {
  Main M;
  String Tip;
  int bw,bh;
  Color Randfarbe;
  double X,Y,B,H;

  
  public Basis(final Main m, boolean s) {
    M=m;
    addKeyListener( new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
      }
    });
    addKeyListener( new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
      }
    });
    addMouseListener( new MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        setBorder( BorderFactory.createLineBorder(new Color(123,99,234)) );
      }
      public void mouseExited(MouseEvent evt) {
        // Randfarbe is read when the mouse leaves, so a subclass that sets it after this
        // constructor still gets its own colour back.
        setBorder( BorderFactory.createLineBorder(Randfarbe) );
      }
    });
  }
  String L(int s) {return M.L(s);}
  void setSichtbk(boolean b) {if (b) setVisible(true); else setVisible(false);}
  void setFokus() {grabFocus();}
  PButton getStartP() {return M.SP;}
  PButton getAktP() {return M.AktP;}
  String getText(int i) {return L(i);}
  Main getMain() {return M;}
  boolean bewegen1(int dx, int dy) { return true;}
  void addToPanel(){}
  void setStatBar(int i) {M.StatBar.setText(L(i));}
  void setStatBarLoesch(){}
  void setTip(){}
  void setText(String t){}
}
