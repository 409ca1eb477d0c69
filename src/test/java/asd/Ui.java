package asd;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;

/**
 * Starts the program as a user does, in the working directory target/test-run that holds
 * STAMM.TXT, and works its windows. System.exit is caught so that quitting can be tested.
 */
abstract class Ui {
  static volatile int exitStatus = -1;

  static {
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission p) {}
      public void checkExit(int status) {
        if (!SwingUtilities.isEventDispatchThread()) return;
        exitStatus = status;
        throw new SecurityException("exit " + status);
      }
    });
  }

  /** A chart of three persons: K1 with picture, its partner L1 with a text, their child K2. */
  static final String CHART = "Familie\n40 10 0\n"
      + person(-1, 40, 40, "K1", "Karl", "bild.png", "")
      + person(0, 80, 40, "L1", "Lina", "", "Hallo\\nWelt")
      + person(1, 80, 80, "K2", "Kurt", "", "");

  static String person(int parent, int x, int y, String kurz, String vname, String bild, String text) {
    int b = bild.isEmpty() ? 0 : 1, t = text.isEmpty() ? 0 : 1;
    return parent + " " + x + " " + y + " " + x + " " + (y + 20) + " " + 60 * b + " " + 40 * b + " "
        + (x + 40) + " " + y + " 55 55 4 0 " + b + " " + t + "\n"
        + kurz + "\n" + vname + "\nMuster\n*1900\n+1980\nBauer\n" + bild + "\n" + text + "\n";
  }

  /** Writes stamm.dat (none for null), starts Main and answers the not-activated notice. */
  static Main start(String dat) throws Exception {
    ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", new File("bild.png"));
    Files.deleteIfExists(Paths.get("stamm.dat"));
    if (dat != null) Files.write(Paths.get("stamm.dat"), dat.getBytes(StandardCharsets.UTF_8));
    Main[] m = new Main[1];
    edt(() -> {
      m[0] = new Main();
      m[0].setVisible(true);
    });
    Dialog d = dialog();
    assertTrue(texts(d).contains(m[0].L(2)));
    press(d, m[0].L(32));
    return m[0];
  }

  @After
  public void close() {
    for (Window w : Window.getWindows()) w.dispose();
  }

  static void edt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  /** For a step that opens a modal dialog. */
  static void later(Runnable r) {
    SwingUtilities.invokeLater(r);
  }

  /** Waits for a dialog to show. */
  static Dialog dialog() throws Exception {
    for (int i = 0; i < 200; i++) {
      for (Window w : Window.getWindows()) {
        if (w instanceof Dialog && w.isShowing()) return (Dialog) w;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog");
  }

  static void press(Container c, String text) throws Exception {
    for (AbstractButton b : all(c, AbstractButton.class)) {
      if (text.equals(b.getText())) {
        click(b);
        return;
      }
    }
    throw new AssertionError("no button " + text);
  }

  /** Clicks a button or menu item; returns when it is done or has opened a modal dialog. */
  static void click(AbstractButton b) throws Exception {
    later(b::doClick);
    edt(() -> {});
  }

  static <T> List<T> all(Container c, Class<T> k) {
    List<T> l = new ArrayList<>();
    for (Component x : c.getComponents()) {
      if (k.isInstance(x)) l.add(k.cast(x));
      if (x instanceof Container) l.addAll(all((Container) x, k));
    }
    return l;
  }

  /** Every text a window shows, one a line. */
  static String texts(Container c) {
    StringBuilder s = new StringBuilder();
    for (Component x : all(c, Component.class)) {
      if (x instanceof JLabel) s.append(((JLabel) x).getText()).append('\n');
      if (x instanceof AbstractButton) s.append(((AbstractButton) x).getText()).append('\n');
      if (x instanceof JTextComponent) s.append(((JTextComponent) x).getText()).append('\n');
    }
    return s.toString();
  }

  /** Sends a mouse event; later, as a click may open a modal dialog. */
  static void mouse(Component c, int id, int button, int x, int y) throws Exception {
    later(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, button)));
    edt(() -> {});
  }

  /** A right click as X11 sends it: the press is the popup trigger, the release is not. */
  static void rightClick(Component c) throws Exception {
    edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3)));
    mouse(c, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3, 5, 5);
  }

  static void key(Component c, int code) throws Exception {
    edt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
  }

  static String read(String file) throws Exception {
    return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
  }
}
