// Stand-in for the consent SDK: privacy-options form listener; the plain instance ignores errors.
package j0;

public class c_2 {
    public void a(g1.i error) {
    }
}
