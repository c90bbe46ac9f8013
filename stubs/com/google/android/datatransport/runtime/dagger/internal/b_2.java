// Stand-in for datatransport's dagger factory: a Provider.
package com.google.android.datatransport.runtime.dagger.internal;

import javax.inject.Provider;

public interface b_2 extends Provider<Object> {
}
