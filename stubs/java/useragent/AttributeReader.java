// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package useragent;

public final class AttributeReader {
    public int kind;
}
