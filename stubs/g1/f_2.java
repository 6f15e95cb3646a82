// Stand-in for the consent SDK: callback for an updated consent information.
package g1;

public interface f_2 {
    void a();
}
