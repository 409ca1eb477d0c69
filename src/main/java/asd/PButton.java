/*
 * Shows one person as a bordered Swing box, with an attached image component B and text component
 * T. A short label appears when M.AF is exactly 1, and five detail labels appear when it is above
 * 1. Data setters fill the labels, setGroesse sizes them, and update places the box in pixels and
 * lets a subclass redraw its line. Dragging turns the pointer offset into an unscaled move and
 * asks the subclass through bewegen1 whether it applied; if so, M.MS.resetAll re-lays every box.
 * Pressing makes the box M.AktP, and the popup trigger opens the shared edit menu.
 */
package asd;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

public class PButton extends Basis {

    public long Bruder;
    /**
     * Set by each subclass constructor; the listeners below use it, so it is null until that
     * constructor has run.
     */
    PButton dies;
    Bild2 B;
    Text T;
    String Typ;
    String daText;
    /**
     * Position in M.MS.alleP, rewritten by resetAll.
     */
    int I = 0;
    int merkA = 1;
    int iBruder = 0;
    int erster = 0;
    JLabel LKurzB, LVname, LNName, Lgebo, Lgest, Lberu;
    PLinien L = null;
    JPopupMenu pm = null;

    public PButton(Main m, long p, int sx, int sy,
            String cKurzB, String cVName, String cNName, String cGebor, String cGesto, String cBild, int cBx, int cBy, boolean cSichtB, String cText, int cTx, int cTy, boolean cSichtT) {
        super(m, true);
        X = sx;
        Y = sy;
        // Unscaled size; update and resetAll multiply it by M.AF for the pixel bounds.
        bw = 32;
        bh = 16;
        setBounds(sx, sy, bw, bh);
        this.daText = "";
        Randfarbe = new Color(0, 0, 0);
        Bruder = p;
        setLayout(null);
        LKurzB = new JLabel();
        LKurzB.setHorizontalAlignment(SwingConstants.CENTER);
        LKurzB.setFont(new Font("Tahoma", Font.PLAIN, 10));
        add(LKurzB);
        LVname = new JLabel();
        LVname.setHorizontalAlignment(SwingConstants.LEFT);
        add(LVname);
        LNName = new JLabel();
        LNName.setHorizontalAlignment(SwingConstants.LEFT);
        add(LNName);
        Lgebo = new JLabel();
        Lgebo.setHorizontalAlignment(SwingConstants.LEFT);
        add(Lgebo);
        Lgest = new JLabel();
        Lgest.setHorizontalAlignment(SwingConstants.LEFT);
        add(Lgest);
        Lberu = new JLabel();
        Lberu.setHorizontalAlignment(SwingConstants.LEFT);
        add(Lberu);
        pm = new JPopupMenu();
        add(pm);
        pm.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {

            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }

            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                M.dojMenu5MenuSelected();
            }

            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        setHintergrundFarbe(0);
        setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        setTip();
        B = new Bild2(m, this, cSichtB, cBx, cBy);
        T = new Text(m, this, cSichtT, cTx, cTy);
        this.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {
                setHintergrundFarbe(1);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                setHintergrundFarbe(0);
            }
        });

        this.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {

            public void mouseDragged(java.awt.event.MouseEvent evt) {
                // Pointer offset from the box centre, divided by M.AF to get stored units: at M.AF
                // 2 with a box 64 pixels wide, dragging to x 84 gives (84 - 32) / 2 = 26.
                int dx = (int) ((evt.getX() - getWidth() / 2) / M.AF);
                int dy = (int) ((evt.getY() - getHeight() / 2) / M.AF);
                // All boxes are re-laid out and focus is returned to this box only when the move
                // was applied.
                if (bewegen1(dx, dy)) {
                    M.MS.resetAll(dx, dy);
                    setFokus();
                }
            }
        });

        this.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseReleased(java.awt.event.MouseEvent e) {
                if (e.isPopupTrigger()) {
                    // The menu items are shared through M, so they are added again on each
                    // opening; a Swing component added to a container is first taken from its
                    // previous parent.
                    pm.add(M.Bearb_edit);
                    pm.add(M.Bearb_del);
                    pm.add(M.Bearb_tausch);
                    pm.add(M.Bearb_hinzuf);
                    pm.add(M.Bearb_Abstneu);
                    pm.add(M.Bearb_schnAbst);
                    pm.show(dies, e.getX(), e.getY());
                }
            }
            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    M.Bearb_editActionPerformed(null);
                }
                if (M.tauschmodus) {
                    // The swap dialog gets this box and the previously selected M.AktP, so it must
                    // run before M.AktP is replaced.
                    new DialogTausch(M, dies, M.AktP);
                    M.tauschmodus = false;
                }
                M.AktP = dies;
                setFokus();
                M.StatBar.setText("");
                // Where the press is the popup trigger (X11), the popup opens now.
                if (evt.isPopupTrigger()) mouseReleased(evt);
            }
        });
    }

    @Override
    void setSichtbk(boolean b) {
        super.setSichtbk(b);
        // B and T are created near the end of the constructor, so the checks cover calls made
        // before that.
        if (B!= null)B.setSichtbk(b);
        if (T != null) T.setSichtbk(b);
    }
    
    int GetPersSize() {
        return M.S.AnzahlPvon(Bruder);
    }

    String setSondZeich(String s) {
        // A leading "+" becomes a dagger, so "+1900" shows as "†1900"; an empty string is returned
        // unchanged.
        if (s.length() > 0 && s.substring(0, 1).compareTo("+") == 0) {
            s = "†" + s.substring(1, s.length());
        }
        return s;
    }

    public void setDaKurzB(String s) {
        LKurzB.setText(s);
        // Only at exactly M.AF 1 is this short label shown, and the detail setters below show
        // theirs only above 1, so below 1 none of them is visible.
        if (M.AF == 1) {
            LKurzB.setVisible(true);
        } else {
            LKurzB.setVisible(false);
        }
        setTip();
    }

    public void setDaVName(String s) {
        s = setSondZeich(s);
        LVname.setText(s);
        if (M.AF > 1) {
            LVname.setVisible(true);
        } else {
            LVname.setVisible(false);
        }
        setTip();
    }

    public void setDaNName(String s) {
        s = setSondZeich(s);
        LNName.setText(s);
        if (M.AF > 1) {
            LNName.setVisible(true);
        } else {
            LNName.setVisible(false);
        }
        setTip();
    }

    public void setDaGebor(String s) {
        s = setSondZeich(s);
        Lgebo.setText(s);
        if (M.AF > 1) {
            Lgebo.setVisible(true);
        } else {
            Lgebo.setVisible(false);
        }
        setTip();
    }

    public void setDaGesto(String s) {
        s = setSondZeich(s);
        Lgest.setText(s);
        if (M.AF > 1) {
            Lgest.setVisible(true);
        } else {
            Lgest.setVisible(false);
        }
        setTip();
    }

    public void setDaBeruf(String s) {
        s = setSondZeich(s);
        Lberu.setText(s);
        if (M.AF > 1) {
            Lberu.setVisible(true);
        } else {
            Lberu.setVisible(false);
        }
        setTip();
    }

    public void setDaBild(String daBild) {
        this.B.set(daBild);
    }

    public void setDaText(String s) {
        T.set(s);
        daText = s;
    }

    void setGroesse() {
        if (B != null) B.setImg();
        if (T != null) {
            // Text size follows the scale: at M.AF 2 the font is 6 points, and the label is T.B by
            // T.H times 2.
            T.T.setFont(new Font("Tahoma", Font.PLAIN, (int) (3 * M.AF)));
            T.T.setBounds(1, 1, (int) (T.B * M.AF), (int) (T.H * M.AF));
        }
        int y;
        int t;
        Font f;
        LKurzB.setBounds(0, 0, bw, bh);
        // Detail labels are stacked 8 pixels apart from y 1, so they sit at 1, 9, 17, 25 and 33,
        // each 111 wide; at other scales they keep their old bounds.
        if (M.AF > 1) {
            y = 1;
            t = 8;
            f = new Font("Tahoma", Font.PLAIN, t);
            LVname.setBounds(1, y, 111, t);
            LVname.setFont(f);
            LNName.setBounds(1, y += t, 111, t);
            LNName.setFont(f);
            Lgebo.setBounds(1, y += t, 111, t);
            Lgebo.setFont(f);
            Lgest.setBounds(1, y += t, 111, t);
            Lgest.setFont(f);
            Lberu.setBounds(1, y += t, 111, t);
            Lberu.setFont(f);
        }
    }

    @Override
    void setTip() {
    }

    void update(int x, int y) {
        setBounds((int) (x * M.AF), (int) (y * M.AF), (int) (bw * M.AF), (int) (bh * M.AF));
        // The line is redrawn after the new bounds are set, since PButtonK measures from getX,
        // getY and the box size.
        LinienZiehen();
    }

    @Override
    void setStatBarLoesch() {
    }

    void setHintergrundFarbe(int i) {
        // 0 gives the unfocused shade and 1 the focused one; other values leave the background as
        // it is.
        if (i == 0) {
            setBackground(new Color(211, 211, 211));
        }
        if (i == 1) {
            setBackground(new Color(177, 177, 177));
        }
    }

    void LinienZiehen() { // wird von PButtonK überschrieben
    }

    void setL3() {
    }
}
