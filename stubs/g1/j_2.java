// Stand-in for the consent SDK: callback for a consent form that failed to load.
package g1;

public interface j_2 {
    void b(i error);
}
