/*
 * Drives the whole program through its menus, dialogs, mouse and key events, starting each test
 * from a chart text handed to start and checking what the panel, the native library calls and the
 * saved files show afterwards. CHART, as these tests read it, holds three items in order: K1 with
 * a picture, L1 with a two-line text, and K2 at x 80. quit and awaitExit share exitStatus to
 * follow the program's exit. The quitting, printing and editing tests write files in the working
 * directory.
 */
package asd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.image.BufferedImage;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.StreamPrintServiceFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/** Starting, quitting, printing, editing, the settings, help and the chart's items. */
public class MainTest extends Ui {

  @Test
  public void startShowsTheStoredChart() throws Exception {
    Main m = start(CHART);
    assertEquals("Datei", m.getJMenuBar().getMenu(0).getText());
    assertEquals("Familie", m.jPanel1.getUebschrft());
    // Items come in file order, so index 0, 1 and 2 are K1, L1 and K2 in every test started on
    // CHART.
    assertEquals(3, m.MS.alleP.size());
    PButton k1 = m.MS.alleP.get(0), l1 = m.MS.alleP.get(1), k2 = m.MS.alleP.get(2);
    assertEquals("K", k1.Typ);
    assertEquals("L", l1.Typ);
    assertEquals("K2", k2.LKurzB.getText());
    assertEquals(80, k2.getX());
    assertTrue(k1.B.isVisible());
    assertEquals(60, k1.B.getWidth());
    assertFalse(k1.T.isVisible());
    // The two-line text is shown as HTML with a br between the lines.
    assertEquals("<html>Hallo<br>Welt", l1.T.T.getText());
    assertTrue(l1.T.isVisible());
    assertTrue(k2.L.isVisible());
  }

  @Test
  public void startWithoutFileMakesANewChart() throws Exception {
    // Even a short chart text starts with one person; with no file at all, a new chart holds one
    // start person shown as K.
    assertEquals(1, start("Familie\n40 x\n").MS.alleP.size());
    Main m = start(null);
    assertEquals(1, m.MS.alleP.size());
    assertTrue(m.S.isAbstStartP(m.AktP.Bruder));
    assertEquals("K", m.AktP.LKurzB.getText());
  }

  void quit(Main m) throws Exception {
    // Set to -1 first, so awaitExit can tell when the program has reported an exit status.
    exitStatus = -1;
    click(m.getJMenuBar().getMenu(0).getItem(0));
  }

  void awaitExit() throws Exception {
    // Polls at most 100 times, every 50 ms, about five seconds, then expects the status 0.
    for (int i = 0; i < 100 && exitStatus < 0; i++) Thread.sleep(50);
    assertEquals(0, exitStatus);
  }

  @Test
  public void quitWhenActivatedRotatesAndSaves() throws Exception {
    Main m = start(CHART);
    // A backup already in slot 9 shows the rotation: after saving, the old stamm.dat is in slot 9
    // and this text has moved to slot 8.
    Files.write(Paths.get("stamm-9.dat"), "neun".getBytes());
    m.Freischaltung = true;
    // An umlaut, a literal backslash-n, a real line break and a surrogate pair must survive the
    // save and the reload unchanged.
    String name = "J\u00fcrgen \\n\n\uD83D\uDE00";
    m.S.setVName(m.AktP.Bruder, name);
    edt(() -> {
      m.jPanel1.Ueberschrift.setText("Neu");
      m.jPanel1.resetUebschrft(30, 0);
    });
    quit(m);
    awaitExit();
    assertEquals(CHART, read("stamm-9.dat"));
    assertEquals("neun", read("stamm-8.dat"));
    // A second program loads the saved file, to check the title, its position, the picture width,
    // the text and the child's y.
    Main n = start(read("stamm.dat"));
    assertEquals("Neu", n.jPanel1.getUebschrft());
    assertEquals(70, (int) n.jPanel1.Ux);
    assertEquals(3, n.MS.alleP.size());
    PButton k1 = n.MS.alleP.get(0), l1 = n.MS.alleP.get(1);
    assertEquals(60, k1.B.getWidth());
    assertEquals(name, n.S.getVName(k1.Bruder));
    assertEquals("<html>Hallo<br>Welt", l1.T.T.getText());
    assertEquals(80, n.MS.alleP.get(2).getY());
  }

  @Test
  public void quitWhenNotActivatedSavesNothing() throws Exception {
    Main m = start(CHART);
    // Removed, so the test can show that no backup is written.
    Files.deleteIfExists(Paths.get("stamm-9.dat"));
    quit(m);
    Dialog d = dialog();
    // Quitting while not activated shows DialogNerv; after its OK the exit goes on, stamm.dat
    // keeps the chart as loaded and no backup appears.
    assertTrue(texts(d).contains(m.L(2)));
    press(d, m.L(32));
    awaitExit();
    assertEquals(CHART, read("stamm.dat"));
    assertFalse(new File("stamm-9.dat").exists());
  }

  /** Prints with the given menu item to a PostScript stream; returns what was printed. */
  String print(Main m, JMenuItem item) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The job's print service becomes a PostScript stream into memory, so nothing reaches a
    // printer.
    m.D.printJob.setPrintService(StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
        DocFlavor.SERVICE_FORMATTED.PRINTABLE, "application/postscript")[0].getPrintService(out));
    click(item);
    // The print menu item opens a dialog first; its default button starts printing.
    click(((JDialog) dialog()).getRootPane().getDefaultButton());
    return out.toString();
  }

  static int pages(String ps) {
    // Druck.print sends one page per job, so each printed page adds one PostScript header; with
    // limit -1 the split keeps empty trailing parts, so n headers give n+1 parts.
    return ps.split("%!PS", -1).length - 1;
  }

  /**
   * Adds a person at x 700, in a second page cell, so printing everything gives two pages.
   */
  static final String TWO_PAGES = CHART + person(1, 700, 80, "K3", "Kai", "", "");

  @Test
  public void printAllPrintsEachPageWithAnItem() throws Exception {
    Main m = start(TWO_PAGES);
    String ps = print(m, m.Druck_alles);
    assertEquals(2, pages(ps));
    // Each page's clip, its first path, starts at the page cell's corner (the chart is moved by
    // 0 and by one page width): no margin is cut off.
    int w = (int) m.D.pf.getWidth();
    // Two matching pages split the text into three parts.
    assertEquals(3, ps.split("%%Page: 1 1\n[^N]*\\] concat\nN\n(0|" + w + ")\\.0 0\\.0 M", -1).length);
  }

  @Test
  public void printThisPage() throws Exception {
    Main m = start(TWO_PAGES);
    assertEquals(1, pages(print(m, m.Druck_dies)));
    // A right click at x 700 on the panel selects the second page column, index 1, for printing
    // this page.
    mouse(m.jPanel1, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON3, 700, 90);
    assertEquals(1, m.Druck_diesX);
    assertEquals(1, pages(print(m, m.Druck_dies)));
  }

  @Test
  public void editPerson() throws Exception {
    // A 480 by 472 picture in the working directory, to be chosen in the dialog.
    ImageIO.write(new BufferedImage(480, 472, BufferedImage.TYPE_INT_RGB), "png", new File("neu.png"));
    Main m = start(CHART);
    PButton p = m.AktP;
    click(m.Bearb_edit);
    Dialog d = dialog();
    Bild1 vorschau = all(d, Bild1.class).get(0);
    // The preview loads the person's stored picture as the dialog opens.
    assertNotNull(vorschau.source);
    List<JTextField> f = all(d, JTextField.class);
    assertEquals("Karl", f.get(1).getText());
    edt(() -> {
      f.get(1).setText("Karla");
      f.get(6).setText("neu.png");
      // Acts as Enter in the path field, which loads neu.png into the preview.
      f.get(6).postActionEvent();
      all(d, JTextArea.class).get(0).setText("Text");
      all(d, JCheckBox.class).get(1).setSelected(true);
    });
    // A picture a little wider than tall fits the preview's 330x236 box by its height.
    assertEquals(240, vorschau.bw);
    // Worked: 236 / 472 = 0.5, and 480 x 0.5 = 240 for the width.
    assertEquals(236, vorschau.bh);
    // OK writes every field back; the path differs from the one read on opening and is not empty,
    // so the picture item reloads it at its natural width 480.
    press(d, m.L(32));
    assertEquals("Karla", m.S.getVName(p.Bruder));
    assertEquals("neu.png", m.S.getBild(p.Bruder));
    assertEquals(480, p.B.getWidth());
    assertTrue(p.T.isVisible());
    assertEquals("<html>Text", p.T.T.getText());
    // The enlarged view shows the first name label, which must carry the edited name.
    click(m.Einst_Groesse);
    assertEquals("Karla", p.LVname.getText());
  }

  @Test
  public void personPopupEditsAndHandsTheItemsBack() throws Exception {
    Main m = start(CHART);
    PButton p = m.MS.alleP.get(1);
    // The popup belongs to L1, so Bearb_edit pressed there edits Lina, not the current person.
    rightClick(p);
    assertTrue(p.pm.isVisible());
    mouse(m.Bearb_edit, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, 5, 5);
    Dialog d = dialog();
    assertEquals("Lina", all(d, JTextField.class).get(1).getText());
    press(d, m.L(31));
    // Closing the dialog hides the popup and puts the edit item back into the menu bar's third
    // menu.
    assertFalse(p.pm.isVisible());
    assertTrue(m.getJMenuBar().getMenu(2).isMenuComponent(m.Bearb_edit));
  }

  @Test
  public void portraitAndLandscape() throws Exception {
    Main m = start(CHART);
    assertEquals(PageFormat.PORTRAIT, m.D.pf.getOrientation());
    click(m.Einst_Ansicht);
    assertEquals(PageFormat.LANDSCAPE, m.D.pf.getOrientation());
    assertEquals(m.L(65), m.Einst_Ansicht.getText());
  }

  @Test
  public void enlargedView() throws Exception {
    Main m = start(CHART);
    PButton p = m.AktP;
    click(m.Einst_Groesse);
    // The enlarged view scales positions by AF 2.7, so x 40 becomes (int) 108.0 = 108, and shows
    // the names instead of the short one; a second click brings x back to 40.
    assertEquals(2.7, m.AF, 0);
    assertTrue(p.LNName.isVisible());
    assertFalse(p.LKurzB.isVisible());
    assertEquals((int) (40 * 2.7), p.getX());
    click(m.Einst_Groesse);
    assertEquals(40, p.getX());
    assertEquals(m.L(66), m.Einst_Groesse.getText());
  }

  @Test
  public void lineStyle() throws Exception {
    Main m = start(CHART);
    PLinien l = m.MS.alleP.get(2).L;
    click(m.Einst_Segmente);
    assertEquals(m.L(69), m.Einst_Segmente.getText());
    // With l1 set to 5 and the segment style on, painting sets l3 to the line's height minus 5.
    l.l1 = 5;
    edt(() -> l.paint(new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB).getGraphics()));
    assertEquals(l.getHeight() - 5, l.l3);
  }

  @Test
  public void infoAndHelp() throws Exception {
    Main m = start(CHART);
    click(m.getJMenuBar().getMenu(4).getItem(0));
    Dialog d = dialog();
    assertTrue(texts(d).contains(m.L(10)));
    press(d, m.L(32));
    click(m.getJMenuBar().getMenu(4).getItem(1));
    d = dialog();
    assertTrue(texts(d).contains(m.L(13)));
    press(d, m.L(32));
  }

  @Test
  public void activationRefusesTheCode() throws Exception {
    Main m = start(CHART);
    click(m.getJMenuBar().getMenu(4).getItem(2));
    Dialog d = dialog();
    // The native check refuses this code, so the dialog stays open with the not-valid text and no
    // fs preference is stored.
    edt(() -> all(d, JTextField.class).get(0).setText("1234-5678"));
    press(d, m.L(32));
    assertTrue(d.isShowing());
    assertTrue(texts(d).contains(m.L(4)));
    assertFalse(m.Freischaltung);
    assertEquals("", m.pref.get("fs", ""));
    press(d, m.L(31));
  }

  @Test
  public void pictureAndTextItems() throws Exception {
    Main m = start(CHART);
    Bild2 b = m.MS.alleP.get(0).B;
    // Drags to a point 10 right of and 5 below the picture's centre.
    mouse(b, MouseEvent.MOUSE_DRAGGED, 0, b.getWidth() / 2 + 10, b.getHeight() / 2 + 5);
    assertEquals(50, b.getX());
    assertEquals(65, b.getY());
    rightClick(b);
    assertTrue(b.pm.isVisible());
    // The popup's first item widens the picture from 60 to 63; the minus key brings it back to 60.
    click((JMenuItem) b.pm.getComponent(0));
    assertEquals(63, b.getWidth());
    key(b, KeyEvent.VK_MINUS);
    assertEquals(60, b.getWidth());
    Text t = m.MS.alleP.get(1).T;
    // Arrow keys resize a text item: right and then down leave it 58 wide and 52 high.
    key(t, KeyEvent.VK_RIGHT);
    key(t, KeyEvent.VK_DOWN);
    assertEquals(58, t.getWidth());
    assertEquals(52, t.getHeight());
  }

  @Test
  public void title() throws Exception {
    Main m = start(CHART);
    // A left click on the title opens DialogUebschrft; the drag afterwards places the title at 60,
    // 15.
    mouse(m.jPanel1.Ueberschrift, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1, 5, 5);
    Dialog d = dialog();
    edt(() -> all(d, JTextField.class).get(0).setText("Ahnen"));
    press(d, m.L(32));
    assertEquals("Ahnen", m.jPanel1.Ueberschrift.getText());
    mouse(m.jPanel1.Ueberschrift, MouseEvent.MOUSE_DRAGGED, 0, 20, 16);
    assertEquals(60, m.jPanel1.Ueberschrift.getX());
    assertEquals(15, m.jPanel1.Ueberschrift.getY());
  }
}
