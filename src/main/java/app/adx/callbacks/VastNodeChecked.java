/*
 * Passes node to the com.tp.vast.b_2 constructor and, only in mode 1, then requires it to be
 * non-null.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.util.Preconditions;

import org.w3c.dom.Node;

public final class VastNodeChecked extends com.tp.vast.b_2 {
    public VastNodeChecked(Node node, int mode) {
        super(node);
        switch (mode) {
            case 1:
                Preconditions.checkNotNull(node);
                break;
        }
    }
}
