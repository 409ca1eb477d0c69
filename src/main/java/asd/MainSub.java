/*
 * Keeps the list alleP of person boxes and rebuilds their layout from the data held behind M.S.
 * The newPButtonK and newPButtonL methods append boxes, and resetAll then walks the list. For each
 * box it refreshes the texts, visibility and size. It places the box on M.jPanel1 at its stored
 * position scaled by M.AF and moves its attached image and text by the same offset. setSP builds
 * the separate M.SP box and sets the heading.
 */
package asd;

import java.util.Vector;

import javax.swing.JComponent;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

class MainSub {

    Main M;
    Vector <PButton> alleP;

    public MainSub(Main m) {
        M = m;
        alleP = new Vector<>();
    }

    public void resetAll(int dx, int dy) {
        M.jPanel1.setUebschrftGr();
        M.jPanel1.resetUebschrft(0, 0);
        for (int i = 0; i < alleP.size(); i++) {
            PButton p = alleP.get(i);
            // Renumbers every box by its current list position, so a newly appended box gets its
            // index on the next call.
            p.I = i;
            double x = M.S.getX(p.Bruder);
            double y = M.S.getY(p.Bruder);
            double ddx, ddy;
            p.setSichtbk(M.S.getSicht(p.Bruder));
            p.setDaKurzB(M.S.getKurzB(p.Bruder));
            p.setDaVName(M.S.getVName(p.Bruder));
            p.setDaNName(M.S.getNName(p.Bruder));
            p.setDaGebor(M.S.getGebor(p.Bruder));
            p.setDaGesto(M.S.getGesto(p.Bruder));
            p.setDaBeruf(M.S.getBeruf(p.Bruder));
            p.setDaText(M.S.getText(p.Bruder));
            p.B.setSichtbk(M.S.getBildVisible(p.Bruder));
            p.T.setSichtbk(M.S.getTextVisible(p.Bruder));
            p.setGroesse();
            // zuerst mit alten Daten
            ddx = x - p.X;
            ddy = y - p.Y;
            // Pixel bounds are the stored units times M.AF, so x 110 at M.AF 2 is placed at 220.
            updPanel(p, (int)(x * M.AF), (int)(y * M.AF), (int) (p.bw * M.AF), (int) (p.bh * M.AF));
            p.update((int)x, (int)y);
            p.B.update((int) ddx, (int)ddy);
            p.T.update((int) ddx, (int)ddy);
            // X and Y are written last because the offsets above depend on the previous values:
            // with old X 100 and new X 110, ddx is 10, and B and T move by 10.
            p.X = x;
            p.Y = y;
        }
        M.AktP.setFokus();
    }

    void updPanel(JComponent p, int x, int y, int w, int h) {
        // Removing and re-adding is how the new AbsoluteConstraints take effect; the viewport is
        // then set again to show the changed panel.
        M.jPanel1.remove(p);
        M.jPanel1.add(p, new AbsoluteConstraints(x, y, w, h));
        M.jScrollPane1.setViewportView(M.jPanel1);
    }

    void setSP(long p, String s) {
        // The "SP" box goes into M.SP, not alleP, so resetAll never lays it out; its image and
        // text start hidden.
        M.SP = new PButtonL(M, p, 0, 0, "SP", "", "", "", "", "", 1, 1, false, "", 1, 1, false);
        M.jPanel1.Ux = M.S.getUebschrftX();
        M.jPanel1.Uy = M.S.getUebschrftY();
        M.jPanel1.Ueberschrift.setText(s);
    }

    public void newPButtonK(long a, int sx, int sy,
            String cKurzB, String cVName, String cNName, String cGebor, String cGesto, String cBild, int cBx, int cBy, int cSichtB, String cText, int cTx, int cTy, int cSichtT) {
        // Integer flags become booleans: 0 hides the image or text, and any other value shows it.
        boolean csb = true;
        boolean cst = true;
        if (cSichtB == 0) csb = false;
        if (cSichtT == 0) cst = false;
        alleP.add(new PButtonK(M, a, sx, sy, cKurzB, cVName, cNName, cGebor, cGesto, cBild, cBx, cBy, csb, cText, cTx, cTy, cst));
    }

    public void newPButtonL(long a, int sx, int sy,
            String cKurzB, String cVName, String cNName, String cGebor, String cGesto, String cBild, int cBx, int cBy, int cSichtB, String cText, int cTx, int cTy, int cSichtT) {
        boolean csb = true;
        boolean cst = true;
        if (cSichtB == 0) csb = false;
        if (cSichtT == 0) cst = false;
        alleP.add(new PButtonL(M, a, sx, sy, cKurzB, cVName, cNName, cGebor, cGesto, cBild, cBx, cBy, csb, cText, cTx, cTy, cst));
    }

    public void setFreisch(boolean b) {
        M.Freischaltung = b;
    }
}
