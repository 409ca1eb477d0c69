/*
 * Edits the tree of persons through menu items and mouse presses on CHART, checking after each
 * change the positions stored in the native library and those of the items, the status bar
 * messages of refused edits, and both kinds of swap in the swap dialog. The field m holds the
 * running test's program, which pick, at, cut and swapWith use.
 */
package asd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.event.MouseEvent;

import org.junit.Test;

/** Adding, deleting, moving, inserting and cutting parents, and swapping persons. */
public class TreeTest extends Ui {
  Main m;

  /** Makes p the current person, as a click on it does. */
  PButton pick(int i) throws Exception {
    PButton p = m.MS.alleP.get(i);
    mouse(p, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 1, 1);
    return p;
  }

  void at(PButton p, int x, int y) {
    // Stored and shown positions must agree, so a move that updates only one side fails here.
    assertEquals(x, m.S.getX(p.Bruder));
    assertEquals(y, m.S.getY(p.Bruder));
    assertEquals(x, p.getX());
    assertEquals(y, p.getY());
  }

  @Test
  public void addPartnerAndChild() throws Exception {
    m = start(CHART);
    click(m.Bearb_hinzuf);
    PButton l2 = m.AktP;
    assertEquals("L", l2.Typ);
    // Adding from K1 puts an L item to its right at 120, 40; adding from that one puts a K item
    // below it at 120, 80, with L2 as its parent and a visible line.
    at(l2, 120, 40);
    click(m.Bearb_hinzuf);
    assertEquals("K", m.AktP.Typ);
    at(m.AktP, 120, 80);
    assertEquals(l2.Bruder, m.S.getAbst(m.AktP.Bruder));
    assertTrue(m.AktP.L.isVisible());
    // Adding from L1, which already has K2 at 80, 80, puts the new child at 120, 80, so L1 has two
    // children.
    pick(1);
    click(m.Bearb_hinzuf);
    at(m.AktP, 120, 80);
    assertEquals(2, m.S.AnzahlPvon(m.MS.alleP.get(1).Bruder));
  }

  @Test
  public void deleteOnlyPersonsWithoutRelatives() throws Exception {
    m = start(CHART);
    pick(1);
    click(m.Bearb_del);
    assertEquals(m.L(25), m.StatBar.getText());
    pick(2);
    click(m.Bearb_hinzuf);
    pick(2);
    click(m.Bearb_del);
    assertEquals(m.L(24), m.StatBar.getText());
    pick(3);
    click(m.Bearb_del);
    assertEquals(m.L(39), m.StatBar.getText());
    // The fourth item's deletion went through, leaving three; deleting K1 afterwards changes
    // nothing.
    assertEquals(3, m.MS.alleP.size());
    pick(0);
    click(m.Bearb_del);
    assertEquals(3, m.MS.alleP.size());
  }

  @Test
  public void dragMovesEverythingBelow() throws Exception {
    m = start(CHART);
    PButton k1 = m.MS.alleP.get(0), l1 = m.MS.alleP.get(1), k2 = m.MS.alleP.get(2);
    // Dragging L1 by 10 and 5 from its centre moves L1, K1 and K2 all by 10 and 5.
    mouse(l1, MouseEvent.MOUSE_DRAGGED, 0, 16 + 10, 8 + 5);
    at(k1, 50, 45);
    at(l1, 90, 45);
    at(k2, 90, 85);
    // Dragging a child moves only the child; L1 stays put.
    mouse(k2, MouseEvent.MOUSE_DRAGGED, 0, 16 + 20, 8);
    at(k2, 110, 85);
    at(l1, 90, 45);
    // A drag 51 to the left and one 86 upward leave the positions unchanged.
    mouse(k1, MouseEvent.MOUSE_DRAGGED, 0, 16 - 51, 8);
    at(k1, 50, 45);
    mouse(k2, MouseEvent.MOUSE_DRAGGED, 0, 16, 8 - 86);
    at(k2, 110, 85);
  }

  @Test
  public void insertAndCutParents() throws Exception {
    m = start(CHART);
    PButton k1 = m.AktP;
    // New parents K0 and L0 are inserted above K1; L0 becomes current, K0 the start person, and
    // every row below moves down 40.
    click(m.Bearb_Abstneu);
    PButton k0 = m.MS.alleP.get(3), l0 = m.MS.alleP.get(4);
    assertSame(l0, m.AktP);
    assertTrue(m.S.isAbstStartP(k0.Bruder));
    at(k0, 40, 40);
    at(l0, 80, 40);
    at(k1, 40, 80);
    at(m.MS.alleP.get(2), 80, 120);
    assertEquals(l0.Bruder, m.S.getAbst(k1.Bruder));
    pick(0);
    click(m.Bearb_schnAbst);
    // Cancel in the cut dialog keeps all five items; OK then hides K0 and L0, makes K1 the start
    // person without a line, and moves the rows up 40.
    press(dialog(), m.L(31));
    assertEquals(5, m.MS.alleP.size());
    assertTrue(k0.isVisible());
    click(m.Bearb_schnAbst);
    press(dialog(), m.L(32));
    assertFalse(k0.isVisible());
    assertFalse(m.S.getSicht(l0.Bruder));
    assertTrue(m.S.isAbstStartP(k1.Bruder));
    assertNull(k1.L);
    at(k1, 40, 40);
    at(m.MS.alleP.get(2), 80, 80);
    // Cutting again at K1, now the start person, ends with message 40.
    cut(m.L(40));
  }

  /** Cuts the current person's parents after DialogDelAbst's OK and expects the message. */
  void cut(String message) throws Exception {
    click(m.Bearb_schnAbst);
    press(dialog(), m.L(32));
    assertEquals(message, m.StatBar.getText());
  }

  @Test
  public void cutIsRefusedForSharedOrLowerParents() throws Exception {
    m = start(CHART);
    pick(2);
    click(m.Bearb_Abstneu);
    pick(2);
    // Both cuts are refused, with messages 61 and 54, and all six items stay, the inserted parent
    // still visible.
    cut(m.L(61));
    pick(4);
    click(m.Bearb_hinzuf);
    pick(2);
    cut(m.L(54));
    assertEquals(6, m.MS.alleP.size());
    assertTrue(m.S.getSicht(m.MS.alleP.get(3).Bruder));
  }

  /** T on the current person, then a click on person i; returns the swap dialog. */
  Dialog swapWith(int i) throws Exception {
    click(m.Bearb_tausch);
    assertEquals(m.L(62), m.StatBar.getText());
    pick(i);
    return dialog();
  }

  @Test
  public void swapDataOrPlaces() throws Exception {
    m = start(CHART);
    PButton k1 = m.AktP, k2 = m.MS.alleP.get(2);
    Dialog d = swapWith(2);
    // The label names the current person first and the clicked one second.
    assertTrue(texts(d).contains("K1 Karl Muster " + m.L(56) + " K2 Kurt Muster"));
    // Swapping the data exchanges names, short names and picture visibility, while both persons
    // keep their places.
    press(d, m.L(46));
    assertEquals("Kurt", m.S.getVName(k1.Bruder));
    assertEquals("K1", k2.LKurzB.getText());
    assertTrue(k2.B.isVisible());
    assertFalse(k1.B.isVisible());
    d = swapWith(0);
    // A complete swap of K2 with K1 is refused: the dialog stays open with message 51, and K2
    // stays at 80, 80.
    press(d, m.L(50));
    assertTrue(d.isShowing());
    assertTrue(texts(d).contains(m.L(51)));
    press(d, m.L(31));
    at(k2, 80, 80);
    pick(1);
    click(m.Bearb_hinzuf);
    PButton k3 = m.AktP;
    d = swapWith(2);
    // With K3 added as a second child of L1, a complete swap of K3 and K2 exchanges their places,
    // 80 and 120, and L1 keeps two children.
    press(d, m.L(50));
    assertFalse(d.isShowing());
    at(k2, 120, 80);
    at(k3, 80, 80);
    assertEquals(2, m.S.AnzahlPvon(m.MS.alleP.get(1).Bruder));
  }
}
