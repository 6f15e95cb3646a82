// Stand-in for the consent SDK: callback for a dismissed consent form.
package g1;

public interface c_2 {
    void a();
}
