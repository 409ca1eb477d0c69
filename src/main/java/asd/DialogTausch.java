/*
 * Modal dialog to swap two persons, texts taken from Main.L: it names both and offers swapping
 * the data only, swapping their places in the tree completely, or cancel. After a swap the
 * pictures are read again and the chart is laid out anew; a refused complete swap is reported in
 * the dialog, which then stays open.
 */
package asd;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;

public class DialogTausch extends Dialog {
  public DialogTausch(Main m, PButton k, PButton v) {
    super(m, true);  //true==modal
    this.m = m;
    this.k = k;
    this.v = v;
    initComponents();
    setTitle(m.L(0)+" - "+m.L(37));
    jLabel1.setText(m.L(45)+" "+name(v)+" "+m.L(56)+" "+name(k));
    jButton1.setText(m.L(46));
    jButton2.setText(m.L(50));
    jButton3.setText(m.L(31));
    // Packed after the texts are set, so the size fits them.
    pack();
    setBounds(222,222, getWidth(), getHeight());
    setVisible(true);
  }
  private String name(PButton p) {
    return (m.S.getKurzB(p.Bruder)+" "+m.S.getVName(p.Bruder)+" "+m.S.getNName(p.Bruder)).trim();
  }
  private void initComponents() {
    jLabel1 = new JLabel();
    jButton1 = new JButton();
    jButton2 = new JButton();
    jButton3 = new JButton();

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        m.S.DatenTauschen(v.Bruder, k.Bruder);
        getauscht();
      }
    });
    jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton2ActionPerformed(evt);
      }
    });
    jButton3.addActionListener(new ActionListener() {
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
        .addGroup(layout.createSequentialGroup()
          .addComponent(jButton1)
          .addComponent(jButton2)
          .addComponent(jButton3))
    );
    layout.setVerticalGroup(
      layout.createSequentialGroup()
        .addComponent(jLabel1)
        .addGap(18)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(jButton1)
          .addComponent(jButton2)
          .addComponent(jButton3))
    );
  }

  private void jButton2ActionPerformed(ActionEvent evt) {
    // A return other than 0 means the swap was refused and nothing changed.
    if (m.S.tauschenObjekteKomplett(v.Bruder, k.Bruder) != 0) {
      jLabel1.setText(m.L(51));
      pack();
      return;
    }
    getauscht();
  }

  private void getauscht() {
    for (PButton p : new PButton[] {v, k}) {
      p.setDaBild(m.S.getBild(p.Bruder));
      p.B.setSize();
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
  /** The person clicked second (k) and the one that was current before (v). */
  private PButton k, v;
  private JButton jButton1;
  private JButton jButton2;
  private JButton jButton3;
  private JLabel jLabel1;
}
