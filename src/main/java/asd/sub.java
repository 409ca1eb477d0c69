/*
 * Declares the Java side of a JNI binding. The static block loads the native library "sub" when
 * the class is first initialized, and every method is a static native call implemented there. Most
 * methods take a long handle and read or write the native object it refers to. getAbst,
 * neueLhinzufuegen, neueKhinzufuegen and neueAbstEinfuegenK/L return such handles, so callers pass
 * native-issued values back in. Methods without a handle (the Uebschrft accessors, writeF, readL,
 * getL, getHochAnsicht, setHochAnsicht) act on state kept inside the library itself.
 */
package asd;

public class sub {

    // Lade die native Bibliothek
    static {
        // The name is mapped to a platform file name such as libsub.so or sub.dll and searched on
        // java.library.path. If it is missing, UnsatisfiedLinkError is thrown, class
        // initialization fails and no method here can be called.
        System.loadLibrary("sub");
    }

    // Native Funktionen
    static native void setUebschrft(String uest2);
    static native String getUebschrft();
    static native int getUebschrftX();
    static native void setUebschrftX(int uestX);
    static native int getUebschrftY();
    static native void setUebschrftY(int uestY);

    static native int writeF();
    static native int readL();
    /**
     * The int argument selects an entry; which values are valid is decided on the native side.
     */
    static native String getL(int i);

    /**
     * Receives the MainSub instance together with the string, and returns an int status from the
     * library.
     */
    static native int readF(MainSub mainSub, String uest);
    /**
     * Takes an objectKopf handle, unlike the objectAktKast handles most other methods use.
     */
    static native int AnzahlPvon(long objectKopf);
    static native boolean reset(long objectAktKast, int L, int P);
    static native long getAbst(long objectKopf);
    static native long neueLhinzufuegen(long objectAktKast);
    static native long neueKhinzufuegen(long objectAktKast);
    static native int loeschP(long objectAktKast);
    static native int getI(long objectAktKast);
    static native int getX(long objectAktKast);
    static native int getY(long objectAktKast);
    static native int getIAbst(long objectAktKast);
    static native int getXAbst(long objectAktKast);
    static native int getYAbst(long objectAktKast);
    static native int getXBild(long objectAktKast);
    static native int getYBild(long objectAktKast);
    static native int getXText(long objectAktKast);
    static native int getYText(long objectAktKast);
    /**
     * Both coordinates are written in one call; getXBild and getYBild read them back.
     */
    static native void setXYBild(long objectAktKast, int neuX, int neuY);
    static native void setXYText(long objectAktKast, int neuX, int neuY);
    /**
     * Three values are written together; getPLinesL3, getPLinesLV and getPLinesAL each read one
     * back.
     */
    static native void setPLines(long objectAktKast, int val1, int val2, boolean val3);
    static native int getPLinesL3(long objectAktKast);
    static native int getPLinesLV(long objectAktKast);
    static native boolean getPLinesAL(long objectAktKast);
    static native String getKurzB(long objectAktKast);
    static native void setKurzB(long objectAktKast, String newKurzB);
    static native String getVName(long objectAktKast);
    static native void setVName(long objectAktKast, String newVName);
    static native String getNName(long objectAktKast);
    static native void setNName(long objectAktKast, String newNName);
    static native String getGebor(long objectAktKast);
    static native void setGebor(long objectAktKast, String newGebor);
    static native String getGesto(long objectAktKast);
    static native void setGesto(long objectAktKast, String newGesto);
    static native String getBeruf(long objectAktKast);
    static native void setBeruf(long objectAktKast, String newBeruf);
    static native String getBild(long objectAktKast);
    static native void setBild(long objectAktKast, String newBild);
    static native void setBildVisible(long objectAktKast, boolean newBildVisible);
    static native boolean getBildVisible(long objectAktKast);
    static native String getText(long objectAktKast);
    static native void setText(long objectAktKast, String newText);
    static native void setTextVisible(long objectAktKast, boolean newTextVisible);
    static native boolean getTextVisible(long objectAktKast);
    /**
     * All four sizes are written in one call and read singly through getBw, getBh, getTw and
     * getTh.
     */
    static native void setBTwh(long objectAktKast, int newBW, int newBH, int newTW, int newTH);
    static native int getBw(long objectAktKast);
    static native int getBh(long objectAktKast);
    static native int getTw(long objectAktKast);
    static native int getTh(long objectAktKast);
    static native boolean isAbstStartP(long objectAktKast);
    static native int AbstHerausschneiden(long objectAktKast);
    static native long neueAbstEinfuegenK(long objectAktKast);
    static native long neueAbstEinfuegenL(long objectAktKast);
    static native boolean getSicht(long objectAktKast);

    /**
     * Both arguments are native handles of the same kind.
     */
    static native void DatenTauschen(long objectAktKast, long objectTempKast);
    static native int tauschenObjekteKomplett(long objectAktKast, long objectTempKast);

    static native int getHochAnsicht();
    static native void setHochAnsicht(int newHochAnsicht);
    static native int pruefFreischaltung(String text);
}
