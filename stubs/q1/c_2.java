// Stand-in for androidx.webkit's web message: holds a string a or bytes b.
package q1;

public class c_2 {
    public final String a;
    public final byte[] b;

    public c_2(String data) {
        this.a = data;
        this.b = null;
    }

    public c_2(byte[] data) {
        this.a = null;
        this.b = data;
    }
}
