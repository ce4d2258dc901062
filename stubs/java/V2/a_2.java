// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package V2;

import android.os.Parcel;

public abstract class a_2 {
    public abstract Parcel V();

    public abstract void i3(Parcel data, int code);
}
