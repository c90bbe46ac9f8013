// Stand-in for datatransport's Priority: the three priorities ObjectAdapter configures.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
