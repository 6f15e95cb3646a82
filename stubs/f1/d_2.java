// Stand-in for the Play services Task: on-complete listener.
package f1;

public interface d_2 {
    void onComplete(Task task);
}
