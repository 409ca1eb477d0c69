/*
 * Modal two-button dialog with a text label, all texts taken from Main.L. The constructor lays it
 * out, places it at 222,222 and then shows it, which blocks until a button or the close box hides
 * it. Either button records its choice in ok and only hides the window; the caller then calls
 * daok() to dispose of the dialog and read the answer.
 */
package asd;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class DialogDelAbst extends Dialog {
  /**
   * Stays false if the window is closed without pressing a button.
   */
  boolean ok;
  public DialogDelAbst(Frame parent, Main m) {
    super(parent, true);  //true==modal
    initComponents();
    // Runs after pack in initComponents, so getWidth and getHeight already hold the packed size.
    setBounds( 222,222, getWidth(), getHeight());
    setTitle( m.L(0)+" - "+m.L(47) );
    jLabel1.setText(m.L(38));
    jButton1.setText(m.L(32));
    jButton2.setText(m.L(31));
    // Because the dialog is modal, this call returns only once closeDialog has hidden it.
    setVisible(true);
  }
  boolean daok() {
    // Must follow the constructor's return; disposing does not clear ok, so the answer can still
    // be read afterwards.
    dispose();
    return ok;
  }
  private void initComponents() {
    jLabel1 = new JLabel();
    jButton1 = new JButton();
    jButton2 = new JButton();

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });
    jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel1.setText("jLabel1");
    jLabel1.setVerticalAlignment(SwingConstants.TOP);

    jButton1.setText("jButton1");
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    jButton2.setText("jButton1");
    jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton2ActionPerformed(evt);
      }
    });
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // The label stretches with the width, while both buttons keep a fixed 145-pixel width with a
    // flexible gap between them.
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addContainerGap()
          .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
          .addContainerGap())
        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
          .addGap(31, 31, 31)
          .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 38, Short.MAX_VALUE)
          .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
          .addGap(41, 41, 41))
    );
    // The buttons share a baseline row 18 pixels below a 57-pixel-high label.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addContainerGap()
          .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)
          .addGap(18, 18, 18)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jButton2)
            .addComponent(jButton1))
          .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    pack();
  }

  private void jButton2ActionPerformed(ActionEvent evt) {
    ok=false;
    closeDialog(null);
  }

  private void jButton1ActionPerformed(ActionEvent evt) {
    ok=true;
    closeDialog(null);
  }

  /** Closes the dialog */
  private void closeDialog(WindowEvent evt) {
    setVisible(false);
  }
  
  private JButton jButton1;
  private JButton jButton2;
  private JLabel jLabel1;

}
