/*
 * Box variant that owns a connecting line L and hides it along with itself. It moves under its own
 * key when dragged and redraws the line whenever update places the box.
 */
package asd;

class PButtonK extends PButton {

    public PButtonK(Main m, long p, int sx, int sy,
            String cKurzB, String cVName, String cNName, String cGebor, String cGesto, String cBild, int cBx, int cBy, boolean cSichtB, String cText, int cTx, int cTy, boolean cSichtT) {
        super(m, p, sx, sy, cKurzB, cVName, cNName, cGebor, cGesto, cBild, cBx, cBy, cSichtB, cText, cTx, cTy, cSichtT);
        Typ = "K";
        dies = this;
        L = new PLinien(m,dies);
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
            }
        });
    }

    @Override
    void setSichtbk(boolean b) {
        super.setSichtbk(b);
        if (L != null) L.setVisible(b);
    }
    @Override
    void setStatBarLoesch() {
        this.setStatBar(24);
    }
    @Override
    boolean bewegen1(int dx, int dy) {
        return M.S.reset(Bruder, dx, dy);
    }
    @Override
    void LinienZiehen() {
        int x = (int) (M.S.getXAbst(Bruder) * M.AF);
        int y = (int) (M.S.getYAbst(Bruder) * M.AF);
        // The line runs from the scaled point M.S gives for this key, pushed down by this box's
        // height, to this box's top centre. It is skipped when either coordinate is 0 and re-added
        // so its constraints match the new bounds.
        if (L != null && x != 0 && y != 0) {
            L.setPunkte(x, y + getHeight(), getX() + getWidth() / 2, getY());
            M.MS.updPanel(L, L.getX(), L.getY(), L.getWidth(), L.getHeight());
        }
    }

}
