// Stand-in for the consent SDK: callback for a failed consent information update.
package g1;

public interface e_2 {
    void a();
}
