// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package lottie;

public final class LottieResult<V> {
    public V value;
    public Throwable exception;
}
