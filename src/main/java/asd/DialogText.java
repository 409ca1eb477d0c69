/*
 * Dialog that shows a text and one OK button, texts taken from Main.L. The constructor lays it
 * out, places it at 222,222 and shows it; OK or the close box closes it. DialogNerv, DialogInfo
 * and DialogHilfe are this dialog with their own texts.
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
import javax.swing.JTextArea;

public class DialogText extends Dialog {
  DialogText(Frame parent, Main m, boolean modal, String title, String text) {
    super(parent, modal);
    initComponents();
    setTitle(m.L(0)+" - "+title);
    jTextArea1.setText(text);
    jButton1.setText(m.L(32));
    // Packed after the texts are set, so the size fits them.
    pack();
    setBounds(222,222, getWidth(), getHeight());
    setVisible(true);
  }
  private void initComponents() {
    jTextArea1 = new JTextArea();
    jButton1 = new JButton();

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });
    jTextArea1.setEditable(false);
    jTextArea1.setOpaque(false);
    jTextArea1.setFocusable(false);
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
        .addComponent(jTextArea1)
        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
    );
    layout.setVerticalGroup(
      layout.createSequentialGroup()
        .addComponent(jTextArea1)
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
  private JTextArea jTextArea1;
}
