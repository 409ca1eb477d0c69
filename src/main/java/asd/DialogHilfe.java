/*
 * Help text (keys and mouse use): lines 12 to 20 of Main.L in a read-only text area. The
 * constructor lays it out, places it at 222,222 and shows it; OK or the close box closes it.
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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DialogHilfe extends Dialog {
  public DialogHilfe(Frame parent, Main m, boolean modal) {
    super(parent, modal);
    initComponents();
    setTitle(m.L(0)+" - "+m.L(26));
    String s = m.L(12);
    for (int i = 13; i <= 20; i++) s += "\n"+m.L(i);
    jTextArea1.setText(s);
    jTextArea1.setCaretPosition(0);
    jButton1.setText(m.L(32));
    // Packed after the texts are set, so the size fits them.
    pack();
    setBounds(222,222, getWidth(), getHeight());
    setVisible(true);
  }
  private void initComponents() {
    jTextArea1 = new JTextArea();
    jScrollPane1 = new JScrollPane(jTextArea1);
    jButton1 = new JButton();

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });
    jTextArea1.setEditable(false);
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
        .addComponent(jScrollPane1)
        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
    );
    layout.setVerticalGroup(
      layout.createSequentialGroup()
        .addComponent(jScrollPane1)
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
  private JScrollPane jScrollPane1;
  private JTextArea jTextArea1;
}
