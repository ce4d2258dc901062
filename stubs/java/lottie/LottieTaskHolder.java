// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package lottie;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LottieTaskHolder<T> {
    public LottieResult<T> result;
    public final Set<LottieListener<T>> successListeners = new LinkedHashSet<>();
    public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>();
}
