// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package navigation;

public final class NavigationItem {
}
