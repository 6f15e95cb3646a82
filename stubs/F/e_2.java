// Stand-in for the mobile ads SDK: full-screen ad callback.
package F;

public abstract class e_2 {
    // Dismissed.
    public void l() {
    }

    // Failed to show.
    public void n(m0.b_2 error) {
    }

    // Shown.
    public void q() {
    }
}
