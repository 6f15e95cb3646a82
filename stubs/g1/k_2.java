// Stand-in for the consent SDK: callback for a loaded consent form.
package g1;

public interface k_2 {
    void a(d_2 form);
}
