// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package navigation;

import android.view.View;

public interface NavigationHelper {
    void applySelection(NavigationItem item, View navigationView, boolean selected);
}
