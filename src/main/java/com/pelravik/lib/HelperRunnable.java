/*
 * Wraps one static Helper call as a Runnable; action picks the method and arg is its sole
 * argument, with any action outside 0 to 2 going to handleAction.
 */
package com.pelravik.lib;

/**
 * 根据 action 调用对应的 Helper 方法
 */
public final class HelperRunnable implements Runnable {

    public final int action;
    public final int arg;
    
    /**
     * Takes arg before action, the reverse of the field order.
     */
    public HelperRunnable(int arg, int action) {
        super();
        this.action = action;
        this.arg = arg;
    }
    
    @Override
    public final void run() {
        switch(this.action) {
        case 0: {
            Helper.sendKeyUp(this.arg);
            break;
        }
        case 1: {
            Helper.handlePayAction(this.arg);
            break;
        }
        case 2: {
            Helper.showLeaderboardByIndex(this.arg);
            break;
        }
        default: {
            Helper.handleAction(this.arg);
            break;
        }
        }
    }
}
