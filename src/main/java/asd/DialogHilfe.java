/*
 * The help text: the keys and mouse use, lines 12 to 20 of the language file.
 */
package asd;

import java.awt.Frame;

public class DialogHilfe extends DialogText {
  public DialogHilfe(Frame parent, Main m, boolean modal) {
    super(parent, m, modal, m.L(26), hilfe(m));
  }
  private static String hilfe(Main m) {
    String s = m.L(12);
    for (int i = 13; i <= 20; i++) s += "\n"+m.L(i);
    return s;
  }
}
