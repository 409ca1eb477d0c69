/*
 * Modal dialog to edit the chart's title. OK sets the title on the panel and places it again.
 */
package asd;

import java.awt.Frame;

public class DialogUebschrft extends DialogEingabe {
  private Panel1 panel;
  public DialogUebschrft(Frame parent, Main m, Panel1 p) {
    super(parent, m, m.L(55), m.L(55), p.getUebschrft());
    panel = p;
    setVisible(true);
  }
  void ok(String text) {
    panel.Ueberschrift.setText(text);
    panel.resetUebschrft(0, 0);
    closeDialog(null);
  }
}
