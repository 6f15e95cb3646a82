// Stand-in for the consent SDK: consent error.
package g1;

public class i {
    private final String message;

    public i(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
