/*
 * Modal dialog with a label, a text field and OK/cancel, texts taken from Main.L. OK hands the
 * field's text to ok; cancel or the close box only closes it. DialogFreischaltung and
 * DialogUebschrft are this dialog; each shows it once it is set up.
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

public abstract class DialogEingabe extends Dialog {
  DialogEingabe(Frame parent, Main m, String title, String label, String text) {
    super(parent, true);  //true==modal
    initComponents();
    setTitle(m.L(0)+" - "+title);
    jLabel1.setText(label);
    jTextField1.setText(text);
    jButton1.setText(m.L(32));
    jButton2.setText(m.L(31));
    // Packed after the texts are set, so the size fits them.
    pack();
    setBounds(222,222, getWidth(), getHeight());
  }
  abstract void ok(String text);

  private void initComponents() {
    jLabel1 = new JLabel();
    jTextField1 = new JTextField(30);
    jButton1 = new JButton();
    jButton2 = new JButton();

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        ok(jTextField1.getText());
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

  /** Closes the dialog */
  void closeDialog(WindowEvent evt) {
    setVisible(false);
    dispose();
  }

  JLabel jLabel1;
  private JButton jButton1;
  private JButton jButton2;
  private JTextField jTextField1;
}
