/*
 * Box variant without a line whose drag is applied to the key M.S.getAbst returns for it, not to
 * its own Bruder.
 */
package asd;

class PButtonL extends PButton {

    public PButtonL(Main m, long p, int sx, int sy,
            String cKurzB, String cVName, String cNName, String cGebor, String cGesto, String cBild, int cBx, int cBy, boolean cSichtB, String cText, int cTx, int cTy, boolean cSichtT) {
        super(m, p, sx, sy, cKurzB, cVName, cNName, cGebor, cGesto, cBild, cBx, cBy, cSichtB, cText, cTx, cTy, cSichtT);
        Typ = "L";
        erster++;
        dies = this;    
    }
     @Override
    void setStatBarLoesch() {
        this.setStatBar(25);
    }
    @Override
    boolean bewegen1(int dx, int dy) {
        return M.S.reset(M.S.getAbst(Bruder), dx, dy);
    }
}
