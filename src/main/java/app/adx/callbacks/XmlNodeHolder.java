/*
 * Wraps a non-null XML node; null is rejected by Preconditions.checkNotNull before assignment.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.util.Preconditions;

import org.w3c.dom.Node;

public final class XmlNodeHolder {
    public final Node node;

    public XmlNodeHolder(Node node) {
        Preconditions.checkNotNull(node);
        this.node = node;
    }
}
