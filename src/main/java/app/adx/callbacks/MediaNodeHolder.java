/*
 * Wraps a non-null XML media node; the constructor rejects null through Preconditions.checkNotNull
 * with a message.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.util.Preconditions;

import org.w3c.dom.Node;

public final class MediaNodeHolder {
    public final Node mediaNode;

    public MediaNodeHolder(Node mediaNode) {
        Preconditions.checkNotNull(mediaNode, "mediaNode cannot be null");
        this.mediaNode = mediaNode;
    }
}
