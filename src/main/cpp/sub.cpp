// Native library "sub" of the chart editor: the tree of persons, their data, the title, the
// language file STAMM.TXT and the chart file stamm.dat (both read from the working directory).
//
// A handle (jlong) is the address of a Person. Persons are never freed, so a handle stays valid
// as long as Java holds it, also after the person was deleted or cut out of the tree.
//
// pruefFreischaltung: the maker's key check is not part of these sources. This one refuses every
// code; there is no key.
#include <jni.h>
#include <fstream>
#include <sstream>
#include <string>
#include <vector>
#include <algorithm>
#include "asd_sub.h"

using namespace std;

enum { KURZB, VNAME, NNAME, GEBOR, GESTO, BERUF, BILD, TEXT, NSTR };
static const int STEP = 40; // persons are 32x16: a step of 40 keeps them apart

struct Person {
    bool k;              // type K (by descent) or L (partner)
    int x = 0, y = 0, bx = 0, by = 0, tx = 0, ty = 0;
    int bw = 0, bh = 0, tw = 55, th = 55, l3 = 4, lv = 0;
    bool bildV = false, textV = false, sicht = true;
    string s[NSTR];
    Person* abst = nullptr;  // parent, none for the start person
    vector<Person*> kinder;  // partners of a K, children of an L
};

static Person* root = nullptr;
static string uebschrft;
static int uX, uY, hochAnsicht;
static vector<string> sprache;

static Person* P(jlong h) { return (Person*) h; }
static jlong H(Person* p) { return (jlong) p; }

static Person* neu(bool k, int x, int y, Person* abst) {
    Person* p = new Person();
    p->k = k; p->x = x; p->y = y; p->abst = abst;
    p->s[KURZB] = k ? "K" : "L";
    if (abst) abst->kinder.push_back(p);
    return p;
}

// ---- strings: Java UTF-16 <-> UTF-8 ----
static string u8(JNIEnv* e, jstring js) {
    string r;
    if (!js) return r;
    jsize n = e->GetStringLength(js);
    const jchar* c = e->GetStringChars(js, nullptr);
    for (jsize i = 0; i < n; i++) {
        unsigned long u = c[i];
        if (u >= 0xD800 && u < 0xDC00 && i + 1 < n && c[i + 1] >= 0xDC00 && c[i + 1] < 0xE000)
            u = 0x10000 + ((u - 0xD800) << 10) + (c[++i] - 0xDC00);
        if (u < 0x80) r += (char) u;
        else {
            int m = u < 0x800 ? 1 : u < 0x10000 ? 2 : 3;
            r += (char) ((0xFF00 >> (m + 1)) | (u >> (6 * m)));
            while (m--) r += (char) (0x80 | ((u >> (6 * m)) & 0x3F));
        }
    }
    e->ReleaseStringChars(js, c);
    return r;
}

static jstring js(JNIEnv* e, const string& s) {
    vector<jchar> r;
    for (size_t i = 0; i < s.size();) {
        unsigned char b = s[i++];
        unsigned long u = b;
        int m = b >= 0xF0 ? 3 : b >= 0xE0 ? 2 : b >= 0xC0 ? 1 : 0;
        if (m) u = b & (0x3F >> m);
        for (; m > 0 && i < s.size() && (s[i] & 0xC0) == 0x80; m--) u = (u << 6) | (s[i++] & 0x3F);
        if (m || (b & 0xC0) == 0x80) u = 0xFFFD;
        if (u >= 0x10000) {
            r.push_back(0xD800 + ((u - 0x10000) >> 10));
            u = 0xDC00 + ((u - 0x10000) & 0x3FF);
        }
        r.push_back((jchar) u);
    }
    return e->NewString(r.data(), r.size());
}

// ---- tree helpers ----
static void alle(Person* p, vector<Person*>& v) {
    v.push_back(p);
    for (Person* c : p->kinder) alle(c, v);
}

static void verschieben(Person* p, int dx, int dy) {
    p->x += dx; p->y += dy;
    for (Person* c : p->kinder) verschieben(c, dx, dy);
}

static bool unter(Person* a, Person* b) { // a is b or lies below b
    for (; a; a = a->abst) if (a == b) return true;
    return false;
}

static void ersetzen(Person* alt, Person* n) { // n takes alt's parent slot
    n->abst = alt->abst;
    if (!alt->abst) root = n;
    else *find(alt->abst->kinder.begin(), alt->abst->kinder.end(), alt) = n;
}

// ---- stamm.dat: plain UTF-8 text; strings escaped so each stays on one line ----
static string esc(const string& s) {
    string r;
    for (char c : s) {
        if (c == '\\') r += "\\\\";
        else if (c == '\n') r += "\\n";
        else if (c == '\r') r += "\\r";
        else r += c;
    }
    return r;
}

static string unesc(const string& s) {
    string r;
    for (size_t i = 0; i < s.size(); i++) {
        if (s[i] != '\\' || i + 1 == s.size()) { r += s[i]; continue; }
        char c = s[++i];
        r += c == 'n' ? '\n' : c == 'r' ? '\r' : c;
    }
    return r;
}

static bool lesen(vector<Person*>& v) {
    ifstream f("stamm.dat");
    string z;
    if (!getline(f, z)) return false;
    string titel = unesc(z);
    int ux, uy, ha;
    if (!getline(f, z) || !(istringstream(z) >> ux >> uy >> ha)) return false;
    while (getline(f, z) && !z.empty()) {
        istringstream i(z);
        int a, bV, tV;
        Person* p = new Person();
        if (!(i >> a >> p->x >> p->y >> p->bx >> p->by >> p->bw >> p->bh >> p->tx >> p->ty
                >> p->tw >> p->th >> p->l3 >> p->lv >> bV >> tV)) return false;
        if (a < -1 || a >= (int) v.size() || (a == -1) != v.empty()) return false;
        for (int s = 0; s < NSTR; s++) {
            if (!getline(f, z)) return false;
            p->s[s] = unesc(z);
        }
        p->bildV = bV; p->textV = tV;
        p->abst = a < 0 ? nullptr : v[a];
        p->k = !p->abst || !p->abst->k;
        if (p->abst) p->abst->kinder.push_back(p);
        v.push_back(p);
    }
    if (v.empty()) return false;
    uebschrft = titel; uX = ux; uY = uy; hochAnsicht = ha;
    return true;
}

extern "C" {

JNIEXPORT jint JNICALL Java_asd_sub_readL(JNIEnv*, jclass) {
    ifstream f("STAMM.TXT");
    if (!f) return 1;
    sprache.clear();
    string z;
    while (getline(f, z)) {
        if (!z.empty() && z.back() == '\r') z.pop_back();
        if (sprache.empty() && z.compare(0, 3, "\xEF\xBB\xBF") == 0) z.erase(0, 3);
        sprache.push_back(z);
    }
    return 0;
}

JNIEXPORT jstring JNICALL Java_asd_sub_getL(JNIEnv* e, jclass, jint i) {
    return js(e, i >= 0 && i < (jint) sprache.size() ? sprache[i] : string());
}

JNIEXPORT jint JNICALL Java_asd_sub_pruefFreischaltung(JNIEnv*, jclass, jstring) {
    return 0; // no key exists here: every code is refused
}

JNIEXPORT jint JNICALL Java_asd_sub_readF(JNIEnv* e, jclass c, jobject ms, jstring code) {
    root = nullptr;
    vector<Person*> v;
    int err = 0;
    if (!lesen(v)) {
        err = 1;
        v.assign(1, neu(true, STEP, STEP, nullptr));
        uebschrft = sprache.empty() ? "" : sprache[0];
        uX = STEP; uY = 10; hochAnsicht = 0;
    }
    root = v[0];
    jclass k = e->GetObjectClass(ms);
    jmethodID setSP = e->GetMethodID(k, "setSP", "(JLjava/lang/String;)V");
    const char* sig = "(JIILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;"
                      "Ljava/lang/String;Ljava/lang/String;IIILjava/lang/String;III)V";
    jmethodID newK = e->GetMethodID(k, "newPButtonK", sig);
    jmethodID newL = e->GetMethodID(k, "newPButtonL", sig);
    e->CallVoidMethod(ms, setSP, H(root), js(e, uebschrft));
    for (Person* p : v) {
        if (e->ExceptionCheck()) return err;
        e->PushLocalFrame(16);
        jstring s[NSTR];
        for (int i = 0; i < NSTR; i++) s[i] = js(e, p->s[i]);
        e->CallVoidMethod(ms, p->k ? newK : newL, H(p), p->x, p->y, s[KURZB], s[VNAME], s[NNAME],
                          s[GEBOR], s[GESTO], s[BILD], p->bx, p->by, (jint) p->bildV, s[TEXT],
                          p->tx, p->ty, (jint) p->textV);
        e->PopLocalFrame(nullptr);
    }
    if (e->ExceptionCheck()) return err;
    e->CallVoidMethod(ms, e->GetMethodID(k, "setFreisch", "(Z)V"),
                      (jboolean) (Java_asd_sub_pruefFreischaltung(e, c, code) == 1));
    return err;
}

JNIEXPORT jint JNICALL Java_asd_sub_writeF(JNIEnv*, jclass) {
    ofstream f("stamm.dat");
    f << esc(uebschrft) << '\n' << uX << ' ' << uY << ' ' << hochAnsicht << '\n';
    vector<Person*> v;
    if (root) alle(root, v);
    for (Person* p : v) {
        int a = p->abst ? find(v.begin(), v.end(), p->abst) - v.begin() : -1;
        f << a << ' ' << p->x << ' ' << p->y << ' ' << p->bx << ' ' << p->by << ' ' << p->bw << ' '
          << p->bh << ' ' << p->tx << ' ' << p->ty << ' ' << p->tw << ' ' << p->th << ' ' << p->l3
          << ' ' << p->lv << ' ' << p->bildV << ' ' << p->textV << '\n';
        for (int s = 0; s < NSTR; s++) f << esc(p->s[s]) << '\n';
    }
    f.close();
    return f ? 0 : 1;
}

// ---- title and view ----
JNIEXPORT void JNICALL Java_asd_sub_setUebschrft(JNIEnv* e, jclass, jstring s) { uebschrft = u8(e, s); }
JNIEXPORT jint JNICALL Java_asd_sub_getUebschrftX(JNIEnv*, jclass) { return uX; }
JNIEXPORT void JNICALL Java_asd_sub_setUebschrftX(JNIEnv*, jclass, jint x) { uX = x; }
JNIEXPORT jint JNICALL Java_asd_sub_getUebschrftY(JNIEnv*, jclass) { return uY; }
JNIEXPORT void JNICALL Java_asd_sub_setUebschrftY(JNIEnv*, jclass, jint y) { uY = y; }
JNIEXPORT jint JNICALL Java_asd_sub_getHochAnsicht(JNIEnv*, jclass) { return hochAnsicht; }
JNIEXPORT void JNICALL Java_asd_sub_setHochAnsicht(JNIEnv*, jclass, jint h) { hochAnsicht = h; }

// ---- person data ----
#define GET(T, Name, expr) \
    JNIEXPORT T JNICALL Java_asd_sub_##Name(JNIEnv*, jclass, jlong h) { return P(h)->expr; }
GET(jint, getX, x)
GET(jint, getY, y)
GET(jint, getXBild, bx)
GET(jint, getYBild, by)
GET(jint, getXText, tx)
GET(jint, getYText, ty)
GET(jint, getBw, bw)
GET(jint, getBh, bh)
GET(jint, getTw, tw)
GET(jint, getTh, th)
GET(jint, getPLinesL3, l3)
GET(jint, getPLinesLV, lv)
GET(jboolean, getBildVisible, bildV)
GET(jboolean, getTextVisible, textV)
GET(jboolean, getSicht, sicht)
GET(jint, AnzahlPvon, kinder.size())
GET(jlong, getAbst, abst ? H(P(h)->abst) : 0)
GET(jint, getXAbst, abst ? P(h)->abst->x : 0)
GET(jint, getYAbst, abst ? P(h)->abst->y : 0)

JNIEXPORT jboolean JNICALL Java_asd_sub_isAbstStartP(JNIEnv*, jclass, jlong h) { return P(h) == root; }

#define STR(Name, i) \
    JNIEXPORT jstring JNICALL Java_asd_sub_get##Name(JNIEnv* e, jclass, jlong h) { return js(e, P(h)->s[i]); } \
    JNIEXPORT void JNICALL Java_asd_sub_set##Name(JNIEnv* e, jclass, jlong h, jstring s) { P(h)->s[i] = u8(e, s); }
STR(KurzB, KURZB)
STR(VName, VNAME)
STR(NName, NNAME)
STR(Gebor, GEBOR)
STR(Gesto, GESTO)
STR(Beruf, BERUF)
STR(Bild, BILD)
STR(Text, TEXT)

JNIEXPORT void JNICALL Java_asd_sub_setBildVisible(JNIEnv*, jclass, jlong h, jboolean b) { P(h)->bildV = b; }
JNIEXPORT void JNICALL Java_asd_sub_setTextVisible(JNIEnv*, jclass, jlong h, jboolean b) { P(h)->textV = b; }

JNIEXPORT void JNICALL Java_asd_sub_setXYBild(JNIEnv*, jclass, jlong h, jint x, jint y) {
    P(h)->bx = x; P(h)->by = y;
}

JNIEXPORT void JNICALL Java_asd_sub_setXYText(JNIEnv*, jclass, jlong h, jint x, jint y) {
    P(h)->tx = x; P(h)->ty = y;
}

JNIEXPORT void JNICALL Java_asd_sub_setBTwh(JNIEnv*, jclass, jlong h, jint bw, jint bh, jint tw, jint th) {
    Person* p = P(h);
    p->bw = bw; p->bh = bh; p->tw = tw; p->th = th;
}

JNIEXPORT void JNICALL Java_asd_sub_setPLines(JNIEnv*, jclass, jlong h, jint l3, jint lv, jboolean) {
    P(h)->l3 = l3; P(h)->lv = lv;
}

// ---- the tree's rules ----
JNIEXPORT jboolean JNICALL Java_asd_sub_reset(JNIEnv*, jclass, jlong h, jint dx, jint dy) {
    vector<Person*> v;
    alle(P(h), v);
    for (Person* p : v) if (p->x + dx < 0 || p->y + dy < 0) return false;
    verschieben(P(h), dx, dy);
    return true;
}

JNIEXPORT jlong JNICALL Java_asd_sub_neueLhinzufuegen(JNIEnv*, jclass, jlong h) {
    Person* k = P(h);
    Person* links = k->kinder.empty() ? k : k->kinder.back();
    return H(neu(false, links->x + STEP, k->y, k));
}

JNIEXPORT jlong JNICALL Java_asd_sub_neueKhinzufuegen(JNIEnv*, jclass, jlong h) {
    Person* l = P(h);
    int x = l->kinder.empty() ? l->x : l->kinder.back()->x + STEP;
    return H(neu(true, x, l->y + STEP, l));
}

JNIEXPORT jint JNICALL Java_asd_sub_loeschP(JNIEnv*, jclass, jlong h) {
    Person* p = P(h);
    if (p->abst) {
        vector<Person*>& v = p->abst->kinder;
        v.erase(find(v.begin(), v.end(), p));
    }
    p->sicht = false;
    return 0;
}

// K' takes K's place; K hangs below K' until neueAbstEinfuegenL puts L' between them.
JNIEXPORT jlong JNICALL Java_asd_sub_neueAbstEinfuegenK(JNIEnv*, jclass, jlong h) {
    Person* k = P(h);
    Person* n = neu(true, k->x, k->y, nullptr);
    ersetzen(k, n);
    n->kinder.push_back(k);
    k->abst = n;
    return H(n);
}

JNIEXPORT jlong JNICALL Java_asd_sub_neueAbstEinfuegenL(JNIEnv*, jclass, jlong h) {
    Person* k = P(h);
    Person* n = k->abst;
    n->kinder.clear();
    Person* l = neu(false, n->x + STEP, n->y, n);
    l->kinder.push_back(k);
    k->abst = l;
    verschieben(k, 0, STEP);
    return H(l);
}

JNIEXPORT jint JNICALL Java_asd_sub_AbstHerausschneiden(JNIEnv*, jclass, jlong h) {
    Person* k = P(h);
    Person* l = k->abst;
    if (!l) return 1;
    Person* n = l->abst;
    if (n->kinder.size() > 1 || l->kinder.size() > 1) return 2;
    if (n->abst) return 3;
    verschieben(k, n->x - k->x, n->y - k->y);
    k->abst = nullptr;
    root = k;
    n->sicht = l->sicht = false;
    return 4;
}

JNIEXPORT void JNICALL Java_asd_sub_DatenTauschen(JNIEnv*, jclass, jlong ha, jlong hb) {
    Person* a = P(ha);
    Person* b = P(hb);
    for (int i = 0; i < NSTR; i++) swap(a->s[i], b->s[i]);
    swap(a->bildV, b->bildV);
    swap(a->textV, b->textV);
}

JNIEXPORT jint JNICALL Java_asd_sub_tauschenObjekteKomplett(JNIEnv*, jclass, jlong ha, jlong hb) {
    Person* a = P(ha);
    Person* b = P(hb);
    if (a->k != b->k || unter(a, b) || unter(b, a)) return 1;
    Person* pa = a->abst;
    Person* pb = b->abst;
    Person** sa = &*find(pa->kinder.begin(), pa->kinder.end(), a);
    Person** sb = &*find(pb->kinder.begin(), pb->kinder.end(), b);
    *sa = b; *sb = a;
    a->abst = pb; b->abst = pa;
    int dx = b->x - a->x, dy = b->y - a->y;
    verschieben(a, dx, dy);
    verschieben(b, -dx, -dy);
    return 0;
}

}
