// Stand-in for AndEngine's timer: calls its callback once the given seconds of updates have passed.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * It fires its callback once, when the summed update seconds reach the limit, and reset() arms it
 * again.
 */
public class TimerHandler implements IUpdateHandler {
    private final float seconds;
    private final ITimerCallback callback;
    private float elapsed;
    private boolean passed;

    public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
        seconds = pTimerSeconds;
        callback = pTimerCallback;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (!passed) {
            elapsed += pSecondsElapsed;
            if (elapsed >= seconds) {
                passed = true;
                callback.onTimePassed(this);
            }
        }
    }

    @Override
    public void reset() {
        passed = false;
        elapsed = 0.0f;
    }
}
