// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package widgets;

public interface ToggleHelper {
    void animateIcon(boolean animate);
}
