/*
 * Prints one page of the chart panel on the system's printer job. pf is the job's default page
 * with the whole sheet imageable, so that a page of the grid prints from its top-left corner;
 * set turns it to portrait or landscape, and the page grid of Panel1 follows its size.
 */
package asd;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JPanel;

public class Druck implements Printable {
  PrinterJob printJob;
  PageFormat pf;
  private JPanel P;
  private int Dx, Dy;

  public Druck() {
    printJob = PrinterJob.getPrinterJob();
    pf = printJob.defaultPage();
    Paper paper = pf.getPaper();
    paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight());
    pf.setPaper(paper);
  }
  /** 1 = portrait, 0 = landscape */
  void set(int hoch) {
    pf.setOrientation(hoch == 1 ? PageFormat.PORTRAIT : PageFormat.LANDSCAPE);
  }
  /** Prints p moved by dx, dy as one page. */
  void print(JPanel p, int dx, int dy) {
    P = p; Dx = dx; Dy = dy;
    printJob.setPrintable(this, pf);
    try {
      printJob.print();
    } catch (PrinterException e) {
      System.out.println(e);
    }
  }
  public int print(Graphics g, PageFormat f, int i) {
    if (i > 0) return NO_SUCH_PAGE;
    g.translate(Dx, Dy);
    P.print(g);
    return PAGE_EXISTS;
  }
}
