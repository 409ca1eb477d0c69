/*
 * Modal notice that the program is not activated and therefore saves nothing, texts taken from
 * Main.L. The constructor lays it out, places it at 222,222 and shows it, which blocks until the
 * button or the close box closes it.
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

public class DialogNerv extends Dialog {
  public DialogNerv(Frame parent, Main m) {
    super(parent, true);  //true==modal
    initComponents();
    setTitle(m.L(0));
    jLabel1.setText(m.L(2));
    jButton1.setText(m.L(32));
    // Packed after the texts are set, so the size fits them.
    pack();
    setBounds(222,222, getWidth(), getHeight());
    setVisible(true);
  }
  private void initComponents() {
    jLabel1 = new JLabel();
    jButton1 = new JButton();

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        closeDialog(null);
      }
    });
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setAutoCreateGaps(true);
    layout.setAutoCreateContainerGaps(true);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.CENTER)
        .addComponent(jLabel1)
        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
    );
    layout.setVerticalGroup(
      layout.createSequentialGroup()
        .addComponent(jLabel1)
        .addGap(18)
        .addComponent(jButton1)
    );
  }

  /** Closes the dialog */
  private void closeDialog(WindowEvent evt) {
    setVisible(false);
    dispose();
  }

  private JButton jButton1;
  private JLabel jLabel1;
}
