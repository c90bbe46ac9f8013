// Stand-in for datatransport's scheduler config value: delay a, max allowed delay b, flags c.
package l2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Set;

public class c_2 {
    public final long a;
    public final long b;
    public final Set<SchedulerConfig.Flag> c;

    public c_2(long delay, long maxAllowedDelay, Set<SchedulerConfig.Flag> flags) {
        this.a = delay;
        this.b = maxAllowedDelay;
        this.c = flags;
    }
}
