/*
 * Program info: the program name and whether it is activated.
 */
package asd;

import java.awt.Frame;

public class DialogInfo extends DialogText {
  public DialogInfo(Frame parent, Main m, boolean modal) {
    super(parent, m, modal, m.L(28), m.L(0)+"\n"+(m.Freischaltung ? m.L(9) : m.L(10)));
  }
}
