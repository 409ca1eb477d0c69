/*
 * Modal dialog to edit one person, texts taken from Main.L. The fields are filled from the native
 * library by the person's handle, with a preview of the picture (loaded on opening and again when
 * Enter is pressed in the picture path field). OK writes every field back, reloads a changed
 * picture and lays the chart out anew; cancel or the close box only closes the dialog.
 */
package asd;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class DialogEdit extends Dialog {
  public DialogEdit(Main m, PButton P) {
    super(m, true);  //true==modal
    this.m = m;
    this.P = P;
    initComponents();
    setTitle(m.L(0)+" - "+m.L(33));
    // Label texts in row order: KurzB, VName, NName, Gebor, Gesto, Beruf, picture, text.
    int[] li = {21, 22, 23, 27, 29, 30, 34, 42};
    for (int i = 0; i < li.length; i++) jLabel[i].setText(m.L(li[i]));
    jCheckBox1.setText(m.L(41));
    jCheckBox2.setText(m.L(44));
    jButton1.setText(m.L(32));
    jButton2.setText(m.L(31));
    long b = P.Bruder;
    jTextField[0].setText(m.S.getKurzB(b));
    jTextField[1].setText(m.S.getVName(b));
    jTextField[2].setText(m.S.getNName(b));
    jTextField[3].setText(m.S.getGebor(b));
    jTextField[4].setText(m.S.getGesto(b));
    jTextField[5].setText(m.S.getBeruf(b));
    bild = m.S.getBild(b);
    jTextField[6].setText(bild);
    jCheckBox1.setSelected(m.S.getBildVisible(b));
    jTextArea1.setText(m.S.getText(b));
    jCheckBox2.setSelected(m.S.getTextVisible(b));
    zeigeBild();
    // Packed after the texts are set, so the size fits them.
    pack();
    setBounds(222,222, getWidth(), getHeight());
    setVisible(true);
  }
  /** Loads the picture named in the path field into the preview. */
  private void zeigeBild() {
    vorschau.set(jTextField[6].getText());
    // setSize needs a loaded image.
    if (vorschau.source != null) vorschau.setSize(1);
  }
  private void initComponents() {
    for (int i = 0; i < jLabel.length; i++) jLabel[i] = new JLabel();
    for (int i = 0; i < jTextField.length; i++) jTextField[i] = new JTextField(30);
    jCheckBox1 = new JCheckBox();
    jTextArea1 = new JTextArea(5, 30);
    jCheckBox2 = new JCheckBox();
    vorschau = new Bild1(m, P, true);
    jButton1 = new JButton();
    jButton2 = new JButton();

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });
    jTextField[6].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        zeigeBild(); //Enter im Bildpfad
      }
    });
    Dimension d = new Dimension(vorschau.maxSizeX, vorschau.maxSizeY);
    vorschau.setMinimumSize(d);
    vorschau.setPreferredSize(d);
    vorschau.setMaximumSize(d);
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
    // One row per entry: a label (null for none) left, its field right.
    JComponent[] links = {jLabel[0], jLabel[1], jLabel[2], jLabel[3], jLabel[4], jLabel[5],
      jLabel[6], null, jLabel[7], null, null};
    JComponent[] rechts = {jTextField[0], jTextField[1], jTextField[2], jTextField[3], jTextField[4],
      jTextField[5], jTextField[6], jCheckBox1, new JScrollPane(jTextArea1), jCheckBox2, vorschau};
    GroupLayout.ParallelGroup hl = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    GroupLayout.ParallelGroup hr = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    GroupLayout.SequentialGroup v = layout.createSequentialGroup();
    for (int i = 0; i < links.length; i++) {
      GroupLayout.ParallelGroup zeile = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      if (links[i] != null) {
        hl.addComponent(links[i]);
        zeile.addComponent(links[i]);
      }
      hr.addComponent(rechts[i]);
      zeile.addComponent(rechts[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
      v.addGroup(zeile);
    }
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addGroup(hl)
          .addGroup(hr))
        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
          .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 38, Short.MAX_VALUE)
          .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
    );
    layout.setVerticalGroup(
      layout.createSequentialGroup()
        .addGroup(v)
        .addGap(18)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(jButton1)
          .addComponent(jButton2))
    );
  }

  private void jButton1ActionPerformed(ActionEvent evt) {
    long b = P.Bruder;
    m.S.setKurzB(b, jTextField[0].getText());
    m.S.setVName(b, jTextField[1].getText());
    m.S.setNName(b, jTextField[2].getText());
    m.S.setGebor(b, jTextField[3].getText());
    m.S.setGesto(b, jTextField[4].getText());
    m.S.setBeruf(b, jTextField[5].getText());
    String s = jTextField[6].getText();
    m.S.setBild(b, s);
    m.S.setBildVisible(b, jCheckBox1.isSelected());
    m.S.setText(b, jTextArea1.getText());
    m.S.setTextVisible(b, jCheckBox2.isSelected());
    // A new picture is loaded into the person's picture item and takes its natural size.
    if (!s.equals(bild) && s.length() > 0) {
      P.setDaBild(s);
      P.B.setSize();
    }
    m.MS.resetAll(0, 0);
    closeDialog(null);
  }

  /** Closes the dialog */
  private void closeDialog(WindowEvent evt) {
    setVisible(false);
    dispose();
  }

  private Main m;
  private PButton P;
  /** The picture path as read on opening. */
  private String bild;
  private Bild1 vorschau;
  private JButton jButton1;
  private JButton jButton2;
  private JCheckBox jCheckBox1;
  private JCheckBox jCheckBox2;
  private JLabel[] jLabel = new JLabel[8];
  private JTextArea jTextArea1;
  private JTextField[] jTextField = new JTextField[7];
}
