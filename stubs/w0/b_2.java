// Stand-in for the mobile ads SDK: rewarded ad load callback.
package w0;

public abstract class b_2 {
    public void m(m0.l_2 error) {
    }

    public void p(Object ad) {
    }
}
