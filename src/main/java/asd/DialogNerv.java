/*
 * Modal notice that the program is not activated and saves nothing; shown at the start and at the
 * end while Main.Freischaltung is false.
 */
package asd;

import java.awt.Frame;

public class DialogNerv extends DialogText {
  public DialogNerv(Frame parent, Main m) {
    super(parent, m, true, m.L(43), m.L(2));
  }
}
