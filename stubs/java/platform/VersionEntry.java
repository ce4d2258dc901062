// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package platform;

public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
