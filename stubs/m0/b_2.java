// Stand-in for the mobile ads SDK: ad error.
package m0;

public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
