/*
 * Forwards a finished Google Task, together with the GoogleHelper it was built with, to one of two
 * static GoogleHelper handlers chosen by the fixed mode.
 */
package com.pelravik.lib;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class GoogleTaskCompleteListener implements OnCompleteListener {
    public final GoogleHelper mHelper;
    public final int mode;
	
    public GoogleTaskCompleteListener(final GoogleHelper googleHelper, final int mode) {
        super();
        this.mode = mode;
        this.mHelper = googleHelper;
    }
    
    @Override
    public final void onComplete(final Task task) {
        
        // Only mode 0 reaches the init-login handler; every other value, negative ones included,
        // goes to the sign-in handler.
        switch(this.mode) {
            case 0: {
                GoogleHelper.onInitLoginComplete(this.mHelper, task);
                break;
            }
            default: {
                GoogleHelper.onStartSignInComplete(this.mHelper, task);
                break;
            }
        }
    }

}
