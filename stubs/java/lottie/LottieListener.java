// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package lottie;

public interface LottieListener<T> {
    void onResult(T result);
}
