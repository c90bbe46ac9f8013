// Stand-in for the ad SDK's VAST node wrapper (shrunk to com.tp.vast.b_2): holds the XML node it wraps.
package com.tp.vast;

import org.w3c.dom.Node;

public class b_2 {
    public final Node a;

    public b_2(Node node) {
        this.a = node;
    }
}
