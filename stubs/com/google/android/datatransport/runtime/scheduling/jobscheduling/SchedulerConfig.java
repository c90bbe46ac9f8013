// Stand-in for datatransport's SchedulerConfig: only its Flag enum, with the one flag ObjectAdapter uses.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class SchedulerConfig {
    private SchedulerConfig() {
    }

    public enum Flag {
        DEVICE_IDLE
    }
}
