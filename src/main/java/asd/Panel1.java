/*
 * Drawing surface with absolute layout on which the boxes, lines and a draggable heading label are
 * placed. The heading position Ux, Uy is kept in unscaled units and turned into pixels with M.AF.
 * paint overlays a page grid sized from M.D.pf, and a click with any button except the first opens
 * the print menu and records the page cell under the pointer.
 */
package asd;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

public class Panel1 extends JPanel {

    JLabel Ueberschrift;
    Main M;
    Panel1 dies;
    JPopupMenu pm = null;
    double Ux, Uy;

    public Panel1(Main m) {
        M = m;
        dies = this;
        this.setBackground(new java.awt.Color(255, 255, 255));
        pm = new JPopupMenu();
        this.add(pm);
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        Ueberschrift = new JLabel();
        Ueberschrift.setHorizontalAlignment(SwingConstants.LEFT);
        Ueberschrift.setVisible(true);
        Ueberschrift.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                new DialogUebschrft(M, M, dies);
            }
        });
        pm.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {

            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
                M.dojMenu3MenuSelected();
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        this.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent e) {
                if (e.getButton() != java.awt.event.MouseEvent.BUTTON1) {
                    pm.add(M.Druck_alles);
                    pm.add(M.Druck_dies);
                    pm.show(e.getComponent(), e.getX(), e.getY());
                    // Page column and row come from integer division: x 1300 with pages 595 wide
                    // gives column 2.
                    M.Druck_diesX = e.getX() / (int) M.D.pf.getWidth();
                    M.Druck_diesY = e.getY() / (int) M.D.pf.getHeight();

                }
            }
        });
        this.Ueberschrift.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                // Pointer coordinates are relative to the label, so a drag at label y 11 moves the
                // heading only horizontally.
                resetUebschrft(evt.getX(), evt.getY() - 11);
            }
        });

    }

    void setUebschrftGr() {
        if (M.AF > 1) {
            Ueberschrift.setFont(new Font("Tahoma", Font.PLAIN, 23));
        } else {
            Ueberschrift.setFont(new Font("Tahoma", Font.PLAIN, 9));
        }
    }

    /**
     * Offsets are divided by M.AF before being added: Ux 10 with M.AF 2 and dx 6 becomes 13,
     * placed at pixel x 26. A zero offset leaves its coordinate alone.
     */
    void resetUebschrft(int dx, int dy) {
        if (dx != 0) {
            Ux += dx / M.AF;
        }
        if (dy != 0) {
            Uy += dy / M.AF;
        }
        int add = 0;
        // Above scale 1 the heading sits 22 pixels lower.
        if (M.AF > 1) add = 22;
        Ueberschrift.setBounds((int) (Ux * M.AF), add +(int) (Uy * M.AF), 555, 22);
        remove(Ueberschrift);
        this.add(Ueberschrift, new org.netbeans.lib.awtextra.AbsoluteConstraints((int) (Ux * M.AF), add+ (int) (Uy * M.AF), 555, 22));
    }

    String getUebschrft() {
        return Ueberschrift.getText();
    }

    @Override
    public void paint(Graphics g) {
        // Children are painted first, so the grid lines fall over the boxes; nothing is drawn
        // while printing runs.
        super.paint(g);
        if (M.DruckLaeuft) return;
        double x, y;
        double Teiler = 1;
        // At M.AF 1 the darker grid uses the page size divided by M.AF1, and a lighter grid uses
        // the full size: width 600 with M.AF1 3 gives dark lines every 200 and light ones every
        // 600. Other scales draw only a full-size dark grid.
        if (M.AF== 1) Teiler = M.AF1;
        double z = M.maxSeiten;
        x = M.D.pf.getWidth() / Teiler;
        y = M.D.pf.getHeight() / Teiler;

        g.setColor(new Color(211, 211, 211));
        for (int i = 0; i <= z; i++) {
            g.drawLine((int) (x * i), 0, (int) (x * i), (int) (y * z));
        }
        for (int i = 0; i <= z; i++) {
            g.drawLine(0, (int) (y * i), (int) (x * z), (int) (y * i));
        }
        if (M.AF == 1) {
            g.setColor(new Color(241, 241, 241));
            x = M.D.pf.getWidth();
            y = M.D.pf.getHeight();
            for (int i = 0; i <= z; i++) {
                g.drawLine((int) (x * i), 0, (int) (x * i), (int) (y * z));
            }
            for (int i = 0; i <= z; i++) {
                g.drawLine(0, (int) (y * i), (int) (x * z), (int) (y * i));
            }
        }
    }
}
