/*
 * Modal dialog to enter an activation code, texts taken from Main.L. OK hands the code to the
 * native check pruefFreischaltung: only if it accepts the code is it stored as preference "fs" and
 * the program marked activated; otherwise the dialog says the code is not valid and stays open.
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
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class DialogFreischaltung extends Dialog {
  public DialogFreischaltung(Frame parent, Main m) {
    super(parent, true);  //true==modal
    this.m = m;
    initComponents();
    setTitle(m.L(0)+" - "+m.L(43));
    jLabel1.setText(m.L(3));
    jButton1.setText(m.L(32));
    jButton2.setText(m.L(31));
    // Packed after the texts are set, so the size fits them.
    pack();
    setBounds(222,222, getWidth(), getHeight());
    setVisible(true);
  }
  private void initComponents() {
    jLabel1 = new JLabel();
    jTextField1 = new JTextField(20);
    jButton1 = new JButton();
    jButton2 = new JButton();

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });
    jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        closeDialog(null);
      }
    });
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setAutoCreateGaps(true);
    layout.setAutoCreateContainerGaps(true);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(jLabel1)
        .addComponent(jTextField1)
        .addGroup(layout.createSequentialGroup()
          .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 38, Short.MAX_VALUE)
          .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
    );
    layout.setVerticalGroup(
      layout.createSequentialGroup()
        .addComponent(jLabel1)
        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(18)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(jButton1)
          .addComponent(jButton2))
    );
  }

  private void jButton1ActionPerformed(ActionEvent evt) {
    String code = jTextField1.getText();
    if (m.S.pruefFreischaltung(code) == 1) {
      m.pref.put("fs", code);
      m.Freischaltung = true;
      closeDialog(null);
    } else {
      jLabel1.setText(m.L(4)); //Code nicht gültig
      pack();
    }
  }

  /** Closes the dialog */
  private void closeDialog(WindowEvent evt) {
    setVisible(false);
    dispose();
  }

  private Main m;
  private JButton jButton1;
  private JButton jButton2;
  private JLabel jLabel1;
  private JTextField jTextField1;
}
