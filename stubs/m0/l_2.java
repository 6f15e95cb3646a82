// Stand-in for the mobile ads SDK: ad load error.
package m0;

public class l_2 extends b_2 {
    public l_2(String message) {
        super(message);
    }
}
