// Stand-in for androidx.webkit's feature check: a is the message payload feature; b tells whether the boundary here offers it.
package r1;

import java.util.Set;

public class l_2 {
    /** The features the boundary interfaces in stubs/ carry. */
    private static final Set<String> OFFERED = Set.of("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER");

    public static final l_2 a = new l_2("WEB_MESSAGE_ARRAY_BUFFER");

    private final String name;

    public l_2(String name) {
        this.name = name;
    }

    public boolean b() {
        return OFFERED.contains(name);
    }
}
