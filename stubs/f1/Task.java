// Stand-in for the Play services Task: a result that on-complete listeners are told about once it is set.
package f1;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task {
    private final List<d_2> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    public boolean m() {
        return successful;
    }

    public Task b(d_2 listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    // Sets the result and calls the listeners added so far, on the calling thread.
    public void complete(boolean successful) {
        List<d_2> toCall;
        synchronized (this) {
            this.successful = successful;
            complete = true;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Runs here on the completing thread, while Play services posts plain on-complete
        // listeners to the main thread.
        for (d_2 l : toCall) {
            l.onComplete(this);
        }
    }
}
