// Stand-in for androidx's font style getters.
package h0;

public interface m_2 {
    int i(Object font);

    boolean k(Object font);
}
