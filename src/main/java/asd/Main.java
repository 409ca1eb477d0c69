/*
 * Main window of a Swing editor that places person buttons (PButton) on a panel, lets the user
 * edit, add, swap, cut out, delete and print them, and saves everything on exit. The constructor
 * builds the menus, loads the text table and the data file through the sub object S, copies each
 * button's stored geometry into it, and lays everything out with MS.resetAll. The menu handlers
 * act on AktP, the focused button, change the data through S and MS, and then call MS.resetAll so
 * lines and positions are rebuilt. Printing splits the panel into page-sized cells taken from the
 * Druck object D. Closing rotates nine backup files and then writes the data back through S.
 */
package asd;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

/**
 * Shared state read by the handlers: S holds the data, MS holds the button list alleP, AktP is the
 * focused button, and AF and Hochformat control how resetAll lays things out.
 */
public class Main extends JFrame {
	sub S; //Stammdaten-Objekt
	PButton SP = null; //spare-Button
	/**
	 * Target of every Bearbeiten and Druck handler; after an insert it is set to the last element
	 * of MS.alleP, after a delete to the first.
	 */
	PButton AktP = null; //akt. PersonButton
	PButton AktPTausch = null; //Person die getauscht wird

	/**
	 * Page column and row that hold AktP, recomputed each time the Druck menu opens; Druck_dies
	 * prints exactly this cell.
	 */
	int Druck_diesX, Druck_diesY; //akt. log. Seite

	//Konstanten-----------------------------------------------------------------
	int maxSeiten = 99; //max. Seiten je Richtung
	/**
	 * Either 1 (normal size) or AF1 (enlarged); Einst_Groesse switches between the two, and saved
	 * line lengths are divided by it when it is above 1.
	 */
	double AF = 1; //AnzeigeFaktor
	double AF1 = 2.7d; //AnzeigeFaktor
	/**
	 * Indexed [column][row] by page cell; Druck_alles allocates a fresh array each run so marks
	 * from an earlier print do not carry over.
	 */
	boolean Druckfeld[][] = new boolean[maxSeiten][maxSeiten]; //zu druckende Seiten
	boolean DruckLaeuft = false;
	boolean Freischaltung = false; //Programm freigeschaltet

	MainSub MS;
	boolean tauschmodus = false; //= werden 2 PersonButtons getauscht
	boolean andereLine = false; //Einst: schräge Line=2-Segmentlinie
	/**
	 * The saved value is stored inverted and toggled once at startup, see the constructor and
	 * formWindowClosing.
	 */
	int Hochformat = 1; //1=Hochformat wird angenommen, =0:Querformat
	public Panel1 jPanel1;
	public Druck D = null; //Druckobjekt
	// MENÜS
	public JMenuItem Druck_alles;
	JMenuItem Druck_dies;
	public JMenuItem Bearb_edit, Bearb_del, Bearb_tausch,
			Bearb_hinzuf, Bearb_Abstneu, Bearb_schnAbst, Einst_Ansicht, Einst_Groesse, Einst_Segmente;

	Preferences pref = null; //einstellungen laden und speichern
	/** Creates new form Main */
	public Main() {
		System.out.println("Main");
		initComponents();
		setExtendedState(MAXIMIZED_BOTH);
		// Reads the key "fs" with an empty default; an empty value or "x" leaves Freischaltung
		// false, and only a result of 1 from pruefFreischaltung sets it true.
		pref = Preferences.userNodeForPackage(this.getClass());
		String sFcode = pref.get("fs", ""); //iCode, für Freischaltung prüfen
		if (sFcode.length() == 0) {
			Freischaltung = false;
		}
		if (sFcode.compareTo("x") == 0) {
			Freischaltung = false;
		}
		if (S.pruefFreischaltung(sFcode) == 1) {
			Freischaltung = true;
		}
		S = new sub();
		// A result above 0 means the text table did not load; i is reused below, so readF runs
		// only when this returned 0.
		int i = S.readL();
		if (i > 0) {
			StatBar.setText("Error - STAMM.TXT is missing or failed.");
			System.out.println("Error - STAMM.TXT is missing or failed.");
		}
		//--------------------
		jMenu1.setText(L(49));
		jMenuItem1.setText(L(74));
		jMenu3.setText(L(6));
		jMenu5.setText(L(52));
		jMenu4.setText(L(7));
		jMenu2.setText(L(26));
		jMenuItem3.setText(L(26));
		jMenuItem2_Info.setText(L(28));
		jMenuItem4.setText(L(43)); //(neue MENÜS)
		Druck_alles = new JMenuItem();
		Druck_alles.setText(L(8));
		// Ctrl+P prints every occupied page, Ctrl+D below prints only the page holding AktP.
		Druck_alles.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK));
		Druck_alles.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Druck_allesActionPerformed(evt);
			}
		});
		Druck_alles.setMnemonic('a');
		Druck_dies = new JMenuItem();
		Druck_dies.setText(L(68));
		Druck_dies.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK));
		Druck_dies.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Druck_diesActionPerformed(evt);
			}
		});
		Druck_dies.setMnemonic('d'); //-------------------------------------------------------
		jPanel1 = new Panel1(this);
		D = new Druck();
		// Starts in portrait to match Hochformat = 1; the stored orientation is applied later by
		// Einst_AnsichtActionPerformed.
		D.set(1);
		//Panel1
		MS = new MainSub(this);
		//MainSub
		setTitle(L(0));
		//---------------------------Menüpunkte-----------------
		Bearb_edit = new JMenuItem();
		Bearb_edit.setText(L(33));
		// Modifier 0 means the plain letter key fires the item, so E, X, T, H, A and S act
		// directly on the focused button.
		Bearb_edit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, 0));
		Bearb_edit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Bearb_editActionPerformed(evt);
			}
		});
		Bearb_edit.setMnemonic('e');
		Bearb_del = new JMenuItem();
		Bearb_del.setText(L(36));
		Bearb_del.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, 0));
		Bearb_del.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Bearb_delActionPerformed(evt);
			}
		});
		Bearb_del.setMnemonic('x');
		Bearb_tausch = new JMenuItem();
		Bearb_tausch.setText(L(37));
		Bearb_tausch.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, 0));
		Bearb_tausch.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Bearb_tauschActionPerformed(evt);
			}
		});
		Bearb_tausch.setMnemonic('t');
		Bearb_hinzuf = new JMenuItem();
		Bearb_hinzuf.setText(L(35));
		Bearb_hinzuf.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, 0));
		Bearb_hinzuf.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Bearb_hinzufActionPerformed(evt);
			}
		});
		Bearb_hinzuf.setMnemonic('H');
		Bearb_Abstneu = new JMenuItem();
		Bearb_Abstneu.setText(L(48));
		Bearb_Abstneu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, 0));
		Bearb_Abstneu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Bearb_AbstneuActionPerformed(evt);
			}
		});
		Bearb_Abstneu.setMnemonic('A');
		Bearb_schnAbst = new JMenuItem();
		Bearb_schnAbst.setText(L(47));
		Bearb_schnAbst.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, 0));
		Bearb_schnAbst.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Bearb_schnAbstActionPerformed(evt);
			}
		});
		Bearb_schnAbst.setMnemonic('s');
		Einst_Ansicht = new JMenuItem();
		Einst_Ansicht.setText(L(64));
		Einst_Ansicht.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, 0));
		Einst_Ansicht.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Einst_AnsichtActionPerformed(evt);
			}
		});
		Einst_Ansicht.setMnemonic('q');
		// The Einstellungen items are added to their menu once here, while the Druck and
		// Bearbeiten items are re-added each time those menus open.
		jMenu4.add(Einst_Ansicht);
		Einst_Groesse = new JMenuItem();
		Einst_Groesse.setText(L(66));
		Einst_Groesse.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, 0));
		Einst_Groesse.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Einst_GroesseActionPerformed(evt);
			}
		});
		Einst_Groesse.setMnemonic('w');
		jMenu4.add(Einst_Groesse);
		Einst_Segmente = new JMenuItem();
		Einst_Segmente.setText(L(70));
		Einst_Segmente.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, 0));
		Einst_Segmente.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Einst_SegmenteActionPerformed(evt);
			}
		});
		Einst_Segmente.setMnemonic('o');
		jMenu4.add(Einst_Segmente);
		jMenuItem4.setText(L(43));
		//--------------------
		if (i == 0) {
			i = S.readF(MS, sFcode); //laden
		}
		//--------------------
		if (i > 0) {
			// Message 53 is shown when readL or readF returned a value above 0.
			StatBar.setText(L(53));
			System.out.println(L(53));
		}
		PButton p;
		// Copies line lengths, image and text boxes and the text stored under each button's Bruder
		// key into that button; L, B and T are checked for null because a button may lack any of
		// them.
		for (i = 0; i < MS.alleP.size(); i++) {
			p = MS.alleP.get(i);
			if (p.L != null) { //weil es kann den Text geben, ohne Linie
				p.L.l3 = S.getPLinesL3(p.Bruder);
				p.L.l1 = S.getPLinesLV(p.Bruder);
			}
			if (p.B != null) {
				p.B.set(S.getBild(p.Bruder)); //new icon
				p.B.X = S.getXBild(p.Bruder);
				p.B.Y = S.getYBild(p.Bruder);
				p.B.B = S.getBw(p.Bruder);
				p.B.H = S.getBh(p.Bruder);
			}
			if (p.T != null) {
				p.T.X = S.getXText(p.Bruder);
				p.T.Y = S.getYText(p.Bruder);
				p.T.B = S.getTw(p.Bruder);
				p.T.H = S.getTh(p.Bruder);
				// A 4-point font is set here; resetAll applies the display size later.
				p.T.T.setFont(new Font("Tahoma", Font.PLAIN, 4));
				p.setDaText(S.getText(p.Bruder));
			}
		}
		// The stored value is inverted, and the toggle below flips it back: a landscape view (0)
		// was saved as 1, loads as 1 and becomes 0 after the toggle.
		Hochformat = S.getHochAnsicht();
		// The first button gets the focus, so alleP must hold at least one button at this point.
		AktP = MS.alleP.get(0); //AktPerson
		AktP.setFokus();
		// Adds the Druck and Bearbeiten items and fills Druck_diesX/Y, which is why this runs only
		// after AktP and D exist.
		jMenu3MenuSelected(null);
		jMenu5MenuSelected(null);
		//Anzeige (hochFormat)
		Einst_AnsichtActionPerformed(null); //schaltet die gespeicherte Ansicht um
		MS.resetAll(0, 0); //schafft die Lines
		StatBar.setText(L(1));
	}
	/**
	 * Turns an empty string into 0 and otherwise parses it, so "" gives 0 and "12" gives 12, while
	 * non-numeric text makes parseInt throw NumberFormatException.
	 */
	int getInt(String s) {
		if (s.length() == 0) {
			return 0;
		}
		return Integer.parseInt(s);
	}
	/**
	 * Looks up a user-visible text by its index in the table loaded by S.readL.
	 */
	String L(int s) {
		return S.getL(s);
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		StatBar = new javax.swing.JLabel();
		jScrollPane1 = new javax.swing.JScrollPane();
		jMenuBar1 = new javax.swing.JMenuBar();
		jMenu1 = new javax.swing.JMenu();
		jMenuItem1 = new javax.swing.JMenuItem();
		jMenu3 = new javax.swing.JMenu();
		jMenu5 = new javax.swing.JMenu();
		jMenu4 = new javax.swing.JMenu();
		jMenu2 = new javax.swing.JMenu();
		jMenuItem2_Info = new javax.swing.JMenuItem();
		jMenuItem3 = new javax.swing.JMenuItem();
		jMenuItem4 = new javax.swing.JMenuItem();
		// The window does not close by itself; formWindowClosing decides whether to save and exit
		// or stay open after a failed save.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setBackground(new java.awt.Color(0, 0, 0));
		// These bounds only apply until the constructor maximizes the frame.
		setBounds(new java.awt.Rectangle(222, 111, 1, 1));
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		setMinimumSize(new java.awt.Dimension(222, 222));
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowActivated(java.awt.event.WindowEvent evt) {
				formWindowActivated(evt);
			}
			public void windowClosing(java.awt.event.WindowEvent evt) {
				formWindowClosing(evt);
			}
			public void windowOpened(java.awt.event.WindowEvent evt) {
				formWindowOpened(evt);
			}
		});
		StatBar.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 15));
		StatBar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		StatBar.setToolTipText("hier werden Meldung angezeigt");
		StatBar.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		StatBar.setAlignmentY(0.0F);
		StatBar.setAutoscrolls(true);
		StatBar.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
		StatBar.setDoubleBuffered(true);
		StatBar.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
		StatBar.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
		jScrollPane1.setDoubleBuffered(true);
		jScrollPane1.setWheelScrollingEnabled(false);
		jMenuBar1.setDoubleBuffered(true);
		jMenu1.setMnemonic('D');
		jMenu1.setText("Datei");
		jMenuItem1.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.KeyEvent.ALT_MASK));
		jMenuItem1.setMnemonic('E');
		jMenuItem1.setActionCommand("Ende");
		jMenuItem1.setLabel("Ende");
		jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				MenDatEnd(evt);
			}
		});
		jMenu1.add(jMenuItem1);
		jMenuBar1.add(jMenu1);
		jMenu3.setMnemonic('r');
		jMenu3.setText("Druck");
		jMenu3.addMenuListener(new javax.swing.event.MenuListener() {
			public void menuCanceled(javax.swing.event.MenuEvent evt) {
			}
			public void menuDeselected(javax.swing.event.MenuEvent evt) {
			}
			public void menuSelected(javax.swing.event.MenuEvent evt) {
				jMenu3MenuSelected(evt);
			}
		});
		jMenuBar1.add(jMenu3);
		jMenu5.setMnemonic('B');
		jMenu5.setText("Bearbeiten");
		jMenu5.addMenuListener(new javax.swing.event.MenuListener() {
			public void menuCanceled(javax.swing.event.MenuEvent evt) {
			}
			public void menuDeselected(javax.swing.event.MenuEvent evt) {
			}
			public void menuSelected(javax.swing.event.MenuEvent evt) {
				jMenu5MenuSelected(evt);
			}
		});
		jMenuBar1.add(jMenu5);
		jMenu4.setMnemonic('S');
		jMenu4.setText("Einstellungen");
		jMenuBar1.add(jMenu4);
		jMenu2.setMnemonic('H');
		jMenu2.setText("Hilfe");
		jMenuItem2_Info.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_I, java.awt.event.KeyEvent.CTRL_MASK));
		jMenuItem2_Info.setMnemonic('I');
		jMenuItem2_Info.setText("Info...");
		jMenuItem2_Info.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem2_InfoActionPerformed(evt);
			}
		});
		jMenu2.add(jMenuItem2_Info);
		jMenuItem3.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_L, java.awt.event.KeyEvent.CTRL_MASK));
		jMenuItem3.setMnemonic('l');
		jMenuItem3.setText("Hilfe...");
		jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem3ActionPerformed(evt);
			}
		});
		jMenu2.add(jMenuItem3);
		jMenuItem4.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F, java.awt.event.KeyEvent.CTRL_MASK));
		jMenuItem4.setMnemonic('F');
		jMenuItem4.setText("Freischaltung...");
		jMenuItem4.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem4ActionPerformed(evt);
			}
		});
		jMenu2.add(jMenuItem4);
		jMenuBar1.add(jMenu2);
		setJMenuBar(jMenuBar1);
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
		  layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(StatBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
			.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
		);
		// Vertically the scroll pane takes all spare height and StatBar stays a fixed 20 pixels
		// tall below it.
		layout.setVerticalGroup(
		  layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
			.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(StatBar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
		);
		getAccessibleContext().setAccessibleName("Stamm");
		pack();
	}//GEN-END:initComponents

	private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
		// Without the unlock flag a notice dialog is opened as soon as the window first appears.
		if (!Freischaltung) {
			//Hinweis auf fehlende Freischaltung
			new DialogNerv(this, this);
		}
	}//GEN-LAST:event_formWindowOpened

	//MENÜ----------------------------------------------------------------------------
	private void jMenuItem4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem4ActionPerformed
		//--------------Freischaltung-Dialog
		new DialogFreischaltung(this, this);
	}

	/**
	 * Package-level entry so other classes can trigger the same work as opening the Druck menu.
	 */
	void dojMenu3MenuSelected() {
		//Druck
		jMenu3MenuSelected(null);
	}
	//GEN-LAST:event_jMenuItem4ActionPerformed
	private void jMenu3MenuSelected(javax.swing.event.MenuEvent evt)//GEN-FIRST:event_jMenu3MenuSelected
	{//Druck
		// Adding the same item again does not duplicate it, because a Swing container removes a
		// component from its previous parent before adding it.
		jMenu3.add(Druck_alles);
		jMenu3.add(Druck_dies);
		// Integer division maps the button position to a page cell: with a page width of 595 and
		// AktP at x = 1300, Druck_diesX = 1300 / 595 = 2.
		Druck_diesX = AktP.getX() / (int)D.pf.getWidth();
		Druck_diesY = AktP.getY() / (int)D.pf.getHeight();
	}//GEN-LAST:event_jMenu3MenuSelected

	void dojMenu5MenuSelected() {
		jMenu5MenuSelected(null); //vom extern
	}
	private void jMenu5MenuSelected(javax.swing.event.MenuEvent evt)//GEN-FIRST:event_jMenu5MenuSelected
	{//Bearbeiten
		// Re-adding on every open keeps the six items in this order at the end of the menu.
		jMenu5.add(Bearb_edit);
		jMenu5.add(Bearb_del);
		jMenu5.add(Bearb_tausch);
		jMenu5.add(Bearb_hinzuf);
		jMenu5.add(Bearb_Abstneu);
		jMenu5.add(Bearb_schnAbst);
	}//GEN-LAST:event_jMenu5MenuSelected

	//SPEICHERN----------------------------------------------------------------------
	private void formWindowClosing(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowClosing
	 {
		// When not unlocked, the notice is shown and the program exits here, so neither the backup
		// rotation nor the save below runs.
		if (!Freischaltung) {
			//Hinweis auf fehlende Freischaltung
			new DialogNerv(this, this);
			dispose();
			System.exit(0);
		}
		//Sicherungskopien stamm-1.dat bis stamm-9.dat weiterschieben
		File f1 = new File("stamm-1.dat");
		if (!f1.exists()) {
			try {
				f1.createNewFile();
			} catch (Exception ex) {
			}; //ggf. leere Datei anlegen
		}
		// stamm-1.dat is created if missing only so that this delete always has a file to remove.
		f1.delete(); //Älteste Datei löschen
		File f2 = new File("stamm-2.dat");
		// Each missing file is created empty before renaming, so the rename chain has a source at
		// every step and a gap becomes an empty backup.
		if (!f2.exists()) {
			try {
				f2.createNewFile();
			} catch (Exception ex) {
			}; //ggf. leere Datei anlegen
		}
		f2.renameTo(f1);
		f1 = new File("stamm-3.dat");
		if (!f1.exists()) {
			try {
				f1.createNewFile();
			} catch (Exception ex) {
			}; //ggf. leere Datei anlegen
		}
		f1.renameTo(f2); //die alte Nr.3 hat die Nr.2 bekommen
		f2 = new File("stamm-4.dat");
		if (!f2.exists()) {
			try {
				f2.createNewFile();
			} catch (Exception ex) {
			}; //ggf. leere Datei anlegen
		}
		f2.renameTo(f1); //die alte Nr.4 hat die Nr.3 bekommen
		f1 = new File("stamm-5.dat");
		if (!f1.exists()) {
			try {
				f1.createNewFile();
			} catch (Exception ex) {
			}; //ggf. leere Datei anlegen
		}
		f1.renameTo(f2); //die alte Nr.5 hat die Nr.4 bekommen
		f2 = new File("stamm-6.dat");
		if (!f2.exists()) {
			try {
				f2.createNewFile();
			} catch (Exception ex) {
			}; //ggf. leere Datei anlegen
		}
		f2.renameTo(f1); //die alte Nr.6 hat die Nr.5 bekommen
		f1 = new File("stamm-7.dat");
		if (!f1.exists()) {
			try {
				f1.createNewFile();
			} catch (Exception ex) {
			}; //ggf. leere Datei anlegen
		}
		f1.renameTo(f2); //die alte Nr.7 hat die Nr.6 bekommen
		f2 = new File("stamm-8.dat");
		if (!f2.exists()) {
			try {
				f2.createNewFile();
			} catch (Exception ex) {
			}; //ggf. leere Datei anlegen
		}
		f2.renameTo(f1); //die alte Nr.8 hat die Nr.7 bekommen
		f1 = new File("stamm-9.dat");
		if (!f1.exists()) {
			try {
				f1.createNewFile();
			} catch (Exception ex) {
			}; //ggf. leere Datei anlegen
		}
		f1.renameTo(f2); //die alte Nr.9 hat die Nr.8 bekommen
		f2 = new File("stamm.dat");
		if (!f2.exists()) {
			try {
				f2.createNewFile();
			} catch (Exception ex) {
			}; //ggf. leere Datei anlegen
		}
		f2.renameTo(f1); //die akt. Datei hat die Nr.9 bekommen
		//Speichern-------------------------------------------------
		S.setUebschrft(jPanel1.getUebschrft());
		S.setUebschrftX((int)jPanel1.Ux);
		S.setUebschrftY((int)jPanel1.Uy);
		// Stores the opposite of the current view, because the constructor toggles the loaded
		// value once more at startup.
		if (Hochformat == 0) {
			S.setHochAnsicht(1);
		} else {
			S.setHochAnsicht(0);
		}
		PButton p;
		int l3, l1;
		for (int i = 0; i < MS.alleP.size(); i++) {
			p = MS.alleP.get(i);
			l3 = l1 = 0;
			if (p.L != null) {
				l3 = p.L.l3;
				l1 = p.L.l1;
				// Line lengths are saved at normal size: a length of 27 shown at AF = 2.7 is
				// stored as 27 / 2.7 = 10.
				if (AF > 1) { //1=AnzeigeGroesse
					l3 = (int)(l3 / AF);
					l1 = (int)(l1 / AF);
				}
				// Only buttons that have a line write line data; text, image and text-box geometry
				// are written for every button.
				S.setPLines(p.Bruder, l3, l1, false); //Linien unvergrößert speichern
			}
			S.setText(p.Bruder, p.daText);
			S.setXYBild(p.Bruder, (int)p.B.X, (int)p.B.Y);
			S.setXYText(p.Bruder, (int)p.T.X, (int)p.T.Y);
			S.setBTwh(p.Bruder, (int)p.B.B, (int)p.B.H, (int)p.T.B, (int)p.T.H);
			S.setBild(p.Bruder, p.B.bild);
		}
		// A result of 1 shows message 5 and keeps the window open so the user can retry; any other
		// result closes the program.
		int err = S.writeF();
		if (err == 1) {
			StatBar.setText(L(5)); //leider kein Speicher..
		} else {
			dispose();
			System.exit(0);
		}
	}//GEN-LAST:event_formWindowClosing

	private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jMenuItem3ActionPerformed
	 {//Hilfe
		new DialogHilfe(this, this, false);
	}//GEN-LAST:event_jMenuItem3ActionPerformed

	private void jMenuItem2_InfoActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jMenuItem2_InfoActionPerformed
	 {//Info
		new DialogInfo(this, this, true);
	}//GEN-LAST:event_jMenuItem2_InfoActionPerformed

	private void formWindowActivated(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowActivated
	 {
		repaint();
	}//GEN-LAST:event_formWindowActivated

	private void MenDatEnd(ActionEvent evt)//GEN-FIRST:event_MenDatEnd
	 {
		// Ende from the Datei menu runs the same save-and-exit path as closing the window.
		formWindowClosing(null);
	}//GEN-LAST:event_MenDatEnd

	//EINSTELLUNGEN----------------------------------------------------------------------------

	void Einst_AnsichtActionPerformed(ActionEvent evt) {
		// Switches between portrait (1) and landscape (0), updates the caption and the page format
		// in D, then relays out the panel.
		if (Hochformat == 1) {
			Einst_Ansicht.setText(L(65));
			Hochformat = 0;
			D.set(0);
		} else {
			Einst_Ansicht.setText(L(64));
			Hochformat = 1;
			D.set(1);
		}
		MS.resetAll(0, 0);
	}
	void Einst_GroesseActionPerformed(ActionEvent evt) {
		// Switches between normal size and AF1 (2.7) and relays out so every element is redrawn at
		// the new factor.
		if (AF == 1) {
			AF = AF1;
			Einst_Groesse.setText(L(67));
		} else {
			AF = 1;
			Einst_Groesse.setText(L(66));
		}
		MS.resetAll(0, 0);
	}
	//--------------------------DRUCK---------------------------------------------
	void Druck_allesActionPerformed(ActionEvent evt) {
		// If the user cancels the print dialog nothing is printed, but the background and
		// DruckLaeuft are still reset below.
		if (D.printJob.printDialog()) {
			DruckLaeuft = true;
			// The focused button's background is switched to state 0 for the printout and back to
			// 1 afterwards.
			AktP.setHintergrundFarbe(0);
			//dedektiere alle Druckfelder in einem 2D-Array (Feldart: wahr bzw. falsch=noDruck)
			Druckfeld = new boolean[maxSeiten][maxSeiten];

			for (int i = 0; i < jPanel1.getComponentCount(); i++) { //Komponenten count
				Component c = jPanel1.getComponent(i);
				// Each component is assigned to the page cell its top-left corner falls into; only
				// visible components mark a page.
				int x = c.getX() / (int)D.pf.getWidth();
				int y = c.getY() / (int)D.pf.getHeight();
				if (c.isVisible()) {
					Druckfeld[x][y] = true;
				}
			}
			// Pages are printed column by column, each from top to bottom, and empty cells are
			// skipped.
			for (int s = 0; s < maxSeiten; s++) {
				for (int z = 0; z < maxSeiten; z++) {
					if (Druckfeld[s][z]) {
						// The panel is drawn shifted by minus the page's offset, so page (2,1)
						// with a 595 by 842 page is printed from (-1190, -842).
						D.print(jPanel1, -s * (int)D.pf.getWidth(), -z * (int)D.pf.getHeight());
					}
				}
			}
		}
		AktP.setHintergrundFarbe(1);
		DruckLaeuft = false;
	}
	void Druck_diesActionPerformed(ActionEvent evt) {
		if (D.printJob.printDialog()) {
			DruckLaeuft = true;
			AktP.setHintergrundFarbe(0);
			// Uses the cell computed when the Druck menu last opened, not AktP's current position.
			D.print(jPanel1, -Druck_diesX * (int)D.pf.getWidth(), -Druck_diesY * (int)D.pf.getHeight());
			AktP.setHintergrundFarbe(1);
		}
		DruckLaeuft = false;
	}

	//--------------------------BEARBEITEN------------------------------------------
	void Bearb_editActionPerformed(ActionEvent evt) {
		// The edit dialog works on AktP directly; focus is restored once the dialog call returns.
		new DialogEdit(this, AktP);
		AktP.setFokus();
	}
	//------------------------------------------------------------------------------------------------
	void Bearb_AbstneuActionPerformed(ActionEvent evt) { //-------
		// A new line is only inserted under a K button, and each insertion creates one K and one L
		// button.
		if (AktP.Typ == "L") return; //hier sind nur K erlaubt

		long p = S.neueAbstEinfuegenK(AktP.Bruder);
		MS.newPButtonK(p, 0, 0, "K", "", "", "", "", "", 0, 0, 0, "", 0, 0, 0);
		p = S.neueAbstEinfuegenL(AktP.Bruder);
		MS.newPButtonL(p, 0, 0, "L", "", "", "", "", "", 0, 0, 0, "", 0, 0, 0);
		MS.resetAll(0, 0); //schafft die Lines
		// The last-added button, the new L, becomes the focused one.
		AktP = MS.alleP.get(MS.alleP.size() - 1); //neuer Button
		AktP.setFokus();
	}

	//------------------------------------------------------------------------------------------------

	void Bearb_schnAbstActionPerformed(ActionEvent evt) {
		//Abstammung herausschneiden
		if (AktP.Typ == "L") {
			return; //Abst. hier verboten
		}

		// The cut runs only after the user confirms; on cancel nothing is hidden or changed.
		DialogDelAbst daDlg = new DialogDelAbst(this, this);
		if (!daDlg.daok()) { //User: OK Cancel
			return;
		}
		PButton p;
		for (int i = 0; i < MS.alleP.size(); i++) {
			// Every image and text box is hidden and the panel updated before the cut, so resetAll
			// can show the remaining ones afresh.
			p = MS.alleP.get(i); //alle Bilder und Texte ausblenden
			p.B.setSichtbk(false);
			p.T.setSichtbk(false);
			MS.updPanel(p, p.getX(), p.getY(), p.bw, p.bh);
		}
		// Results 1, 2 and 3 each show a different status message; result 4 means the cut removed
		// AktP's line.
		int err = S.AbstHerausschneiden(AktP.Bruder);
		if (err == 1) {
			AktP.setStatBar(40);
		}
		if (err == 2) {
			AktP.setStatBar(54);
		}
		if (err == 3) {
			AktP.setStatBar(61);
		}
		MS.resetAll(0, 0);
		//nun erst wird die AktP.L auf null gesetzt
		if (err == 4) {
			// The line is hidden and detached only after resetAll has run with it still attached.
			AktP.L.setVisible(false);
			AktP.L = null;
		}
		AktP.setFokus();
	}
	//------------------------------------------------------------------------------------------------
	void Bearb_tauschActionPerformed(ActionEvent evt) {
		// Only shows message 62 and sets the swap flag; no buttons are exchanged in this method.
		AktP.setStatBar(62);
		tauschmodus = true;
	}

	//------------------------------------------------------------------------------------------------
	void Bearb_hinzufActionPerformed(ActionEvent evt) {
		long pa;
		// A K button gets a new L button and an L button gets a new K button; the new one becomes
		// the focus.
		if (AktP.Typ == "K") //Wenn K>L
		{
			pa = S.neueLhinzufuegen(AktP.Bruder);
			MS.newPButtonL(pa, 0, 0, "L", "", "", "", "", "", 0, 0, 0, "", 0, 0, 0);
		} else //Wenn L>K
		{
			pa = S.neueKhinzufuegen(AktP.Bruder);
			MS.newPButtonK(pa, 0, 0, "K", "", "", "", "", "", 0, 0, 0, "", 0, 0, 0);
		}
		MS.resetAll(0, 0);
		AktP = MS.alleP.get(MS.alleP.size() - 1); //neuer Button
		AktP.setFokus();
	}
	//------------------------------------------------------------------------------------------------
	void Bearb_delActionPerformed(ActionEvent evt) {
		// A line's starting person cannot be deleted; the method returns without any message.
		if (S.isAbstStartP(AktP.Bruder)) {
			return; //Abstandanfang. nicht loeschbar
		}
		// A person with others still attached is not deleted; a status message is shown instead.
		if (S.AnzahlPvon(AktP.Bruder) > 0)
		{
			AktP.setStatBarLoesch();
			return;
		}
		//1. Daten im SP sichern
		SP.LKurzB.setText(AktP.LKurzB.getText());
		SP.LVname.setText(AktP.LVname.getText());
		SP.LNName.setText(AktP.LNName.getText());
		SP.Lgebo.setText(AktP.Lgebo.getText());
		SP.Lgest.setText(AktP.Lgest.getText());
		SP.Lberu.setText(AktP.Lberu.getText());
		SP.B.bild = AktP.B.bild;
		SP.T.T.setText(AktP.T.text);
		//2. unsichtbar + aus AlleP abhaengen
		AktP.setSichtbk(false);
		S.loeschP(AktP.Bruder);
		// Removes the entry at AktP.I from alleP after S has dropped its data, then resetAll
		// relays out the remaining buttons.
		MS.alleP.remove (AktP.I);
		//3. Anderen Focus geben
		MS.resetAll(0, 0);
		AktP = MS.alleP.get(0);
		AktP.setFokus();
		//4. Meldung
		StatBar.setText(L(39));
	}

	//------------------------------------------------------------------------------------------------
	void Einst_SegmenteActionPerformed(ActionEvent evt)
	{
		// Switches between the two line styles, updates the caption and redraws all lines.
		if (andereLine) {
			andereLine = false;
			Einst_Segmente.setText(L(70));
		} else {
			andereLine = true;
			Einst_Segmente.setText(L(69));
		};
		MS.resetAll(0, 0);
	}

	//-------***----------------------------------------------------------------------
	//---------------------------------------------------------------------------------------------------------

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		System.out.println("main");
		// The window is built and shown on the event dispatch thread, as Swing requires.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() { new Main().setVisible(true);
			}
		});
	} //Main

	public JLabel StatBar;
	private JMenu jMenu1;
	private JMenu jMenu2;
	private JMenu jMenu3;
	private JMenu jMenu4;
	public JMenu jMenu5;
	private JMenuBar jMenuBar1;
	public JScrollPane jScrollPane1;
	private JMenuItem jMenuItem1;
	private JMenuItem jMenuItem2_Info;
	private JMenuItem jMenuItem3;
	private JMenuItem jMenuItem4;
	//-------------------------------------------------------------------
}
//class
