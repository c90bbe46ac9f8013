// Stand-in for a class the shrinker named com.google.common.reflect.n_2 (not part of Guava): kind 5 holds content info below API level 25,
// kind 15 builds a scheduler config value from b (delay), c (max allowed delay) and d (flags).
// Guava marks this package non-null by default, so the kind 5 arguments say they may be null.
package com.google.common.reflect;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Set;

import org.jspecify.annotations.Nullable;

public class n_2 {
    public final int a;
    public Object b;
    public Object c;
    public Object d;

    public n_2(int kind) {
        this.a = kind;
    }

    public n_2(@Nullable Object b, @Nullable Object c, @Nullable Object d, int kind) {
        this(kind);
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @SuppressWarnings("unchecked")
    public l2.c_2 m() {
        return new l2.c_2((Long) b, (Long) c, (Set<SchedulerConfig.Flag>) d);
    }
}
