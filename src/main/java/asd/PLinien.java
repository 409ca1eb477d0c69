/*
 * Draws a three-segment elbow line inside a component that setPunkte sizes to span two points.
 */
package asd;

import java.awt.Graphics;

import javax.swing.JComponent;

class PLinien extends JComponent {

    Main M;
    boolean rechts;
    int l1;
    int l3 = 4;
    PButton P;
    double AFmerk = 1;

    public PLinien(Main m,PButton p) {
        M = m;
        P = p;
    }

    void setPunkte(int ax, int ay, int bx, int by) {
        // Bounds span both points with one pixel spare on each side horizontally: a at (100, 50)
        // and b at (140, 10) give bounds 99, 10, 42 by 40, and rechts is true because b lies to
        // the right.
        rechts = false;
        int x = bx - 1;

        int y = by;
        int dx = ax - bx + 2;
        int dy = ay - by;

        // unterschiedliche pos der 0,0

        if (bx > ax) {
            x = ax - 1;
            dx = bx - ax + 2;
            rechts = true;
        }
        if (by > ay) {
            y = ay;
            dy = by - ay;
        }

        if (bx - ax == 1 || ax - bx == 1) {
            bx = ax;
        }  // +-1 gleich

        if (bx == ax) {// senkrecht
            x = ax - 1;
            dx = 2;

        }
        setBounds(x, y, dx, dy);
    }

    @Override
    public void paint(Graphics g) {
        int ax = 1;
        int ay = 0;
        int bx = getWidth() - 1;
        int by = getHeight();
        if (rechts == false) {
            ax = getWidth() - 1;
            bx = 1;
        }

       // After a scale change, l1 and l3 are rescaled by M.AF1: divided when going back to 1 and
       // multiplied otherwise, so l3 of 4 with M.AF1 3 becomes 12.
       if (AFmerk != M.AF){
            AFmerk = M.AF;
            if (M.AF==1)  {
                l1 = (int)(l1/M.AF1);
                l3 = (int)(l3/M.AF1);
            } else {
                l1 = (int)(l1*M.AF1);
                l3 = (int)(l3*M.AF1);
            }
        }
        // One distance is kept and the other is derived from the height; the horizontal segment
        // always sits l3 above the bottom.
        if (M.andereLine == true) {
            l3 = by - ay - l1;
        } else {
            l1 = by - ay - l3;
        }

        g.drawLine(ax, ay, ax, by - l3);
        g.drawLine(ax, by - l3, bx, by - l3);
        g.drawLine(bx, by - l3, bx, by);

    }
}
