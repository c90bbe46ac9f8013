// Stand-in for androidx.webkit's web message: holds a string a or bytes b, and the ports c that travel with it.
package q1;

import b2.f_2;

public class c_2 {
    public final String a;
    public final byte[] b;
    public final f_2[] c;

    public c_2(String data, f_2[] ports) {
        this.a = data;
        this.b = null;
        this.c = ports;
    }

    public c_2(byte[] data, f_2[] ports) {
        this.a = null;
        this.b = data;
        this.c = ports;
    }
}
