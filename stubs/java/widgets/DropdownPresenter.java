// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package widgets;

import android.widget.AutoCompleteTextView;

public abstract class DropdownPresenter {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupDirty;

    public abstract void setEndIconChecked(boolean checked);
}
