/*
 * Modal dialog to enter an activation code. OK hands the code to the native check
 * pruefFreischaltung: only if it accepts the code is it stored as preference "fs" and the program
 * marked activated; otherwise the dialog says the code is not valid and stays open.
 */
package asd;

import java.awt.Frame;

public class DialogFreischaltung extends DialogEingabe {
  private Main m;
  public DialogFreischaltung(Frame parent, Main m) {
    super(parent, m, m.L(43), m.L(3), "");
    this.m = m;
    setVisible(true);
  }
  void ok(String code) {
    if (m.S.pruefFreischaltung(code) == 1) {
      m.pref.put("fs", code);
      m.Freischaltung = true;
      closeDialog(null);
    } else {
      jLabel1.setText(m.L(4)); //Code nicht gültig
      pack();
    }
  }
}
