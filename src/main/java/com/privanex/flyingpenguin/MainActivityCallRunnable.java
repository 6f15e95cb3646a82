/*
 * Adapts activity.runDeferredTask to Runnable; each run makes one call on whatever thread runs it.
 */
package com.privanex.flyingpenguin;

final class MainActivityCallRunnable implements Runnable {
    
    final MainActivity activity;
    
    MainActivityCallRunnable(final MainActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        
        activity.runDeferredTask();
    }
}
