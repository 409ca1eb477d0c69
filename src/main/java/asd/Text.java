/*
 * Text area attached to a box, shown as a top-left HTML label. Its size B by H, in unscaled units,
 * starts at 55 by 55 and changes in steps of fa through the arrow keys or groesser and kleiner.
 * Every size change re-lays all boxes through M.MS.resetAll, where PButton.setGroesse applies B
 * and H to the label, and then returns focus to this component.
 */
package asd;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Text extends  BildText {

    JLabel T;
    int fa = 3;
    String text;

    public Text(Main m, PButton p, boolean s, int x, int y) {
        super(m, p, s);
        dies = this;
        bw = 55;
        B = bw;
        bh = 55;
        H = bh;
        setLayout(null);
        T = new JLabel();
        T.setHorizontalAlignment(SwingConstants.LEFT);
        T.setVerticalAlignment(SwingConstants.TOP);
        T.setVisible(true);
        add(T);
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                // The arrow keys: left and right change width, down and up change height.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_LEFT) {
                    kleinerBreite();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_RIGHT) {
                    groesserBreite();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_DOWN) {
                    kleinerHoehe();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_UP) {
                    groesserHoehe();
                }
            }
        });
    }

    @Override
    public void set(String b) {
        // Line breaks and "#" become <br> and double spaces become non-breaking spaces, so "a#b"
        // shows as two lines; a null argument keeps the old text.
        if (b != null) {
            b = b.replaceAll("\n", "<br>");
            b = b.replaceAll("#", "<br>");
            b = b.replaceAll("  ", "&nbsp;&nbsp;");
            T.setText("<html>" + b);
            text = b;
        }
    }

    void kleinerBreite() {
        B -= fa;
        M.MS.resetAll(0, 0);
        setFokus();
    }

    void groesserBreite() {
        B += fa;
        M.MS.resetAll(0, 0);
        setFokus();
    }

    void kleinerHoehe() {
        H -= fa;
        M.MS.resetAll(0, 0);
        setFokus();
    }

    void groesserHoehe() {
        H += fa;
        M.MS.resetAll(0,0);
        setFokus();
    }

    @Override
    void groesser() {
        B += fa;
        H += fa;
        M.MS.resetAll(0, 0);
        setFokus();
    }

    @Override
    void kleiner() {
         // Each side shrinks only while above 20, so a side of 21 stops at 18.
         if ( H > 20) H -= fa;
         if ( B > 20) B -= fa;
        M.MS.resetAll(0, 0);
        setFokus();
    }
}
