/*
 * A value object pairing a Context with an optional F3.d_2. equals and hashCode both use the
 * context and, null-safely, the second field, so two instances with equal contexts and null second
 * fields are equal and hash alike. hashCode combines the fields using XOR and multiplication by
 * 1000003. A null context makes equals and hashCode throw.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class I1 {
    public final Context a;
    public final F3.d_2 b;

    public I1(Context context, F3.d_2 overrides) {
        this.a = context;
        this.b = overrides;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof I1) {
            I1 flagsContext = (I1) obj;
            if (this.a.equals(flagsContext.a)) {
                F3.d_2 otherOverrides = flagsContext.b;
                F3.d_2 overrides = this.b;
                if (overrides == null ? otherOverrides == null : overrides.equals(otherOverrides)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.a.hashCode() ^ 1000003) * 1000003;
        F3.d_2 overrides = this.b;
        return hashCode ^ (overrides == null ? 0 : overrides.hashCode());
    }

    @Override
    public final String toString() {
        return "FlagsContext{context=" + this.a + ", hermeticFileOverrides=" + this.b + "}";
    }
}
