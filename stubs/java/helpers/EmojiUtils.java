// Stand-in for the app's address helper (its decoder is not rebuilt here): decode() decodes nothing. It
// returns the address that stubs/resources/endpoints.properties gives for the name a stand-in native getter
// returns (e.g. "mAIFromJNI"), all on this machine; key and algorithm are ignored. A test may move the
// stand-in backend's port with the system property "standin.backend.port".
package helpers;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class EmojiUtils {
    private static Properties endpoints;

    private EmojiUtils() {
    }

    public static String decode(String value, String key, String algorithm) {
        String address = load().getProperty(value);
        if (address == null) {
            throw new IllegalStateException("endpoints.properties has no key " + value);
        }
        String port = System.getProperty("standin.backend.port");
        return port == null ? address : address.replace(":8765/", ":" + port + "/");
    }

    public static String combine(String first, String second) {
        return first + second;
    }

    private static synchronized Properties load() {
        if (endpoints == null) {
            Properties properties = new Properties();
            try (InputStream in = EmojiUtils.class.getResourceAsStream("/endpoints.properties")) {
                if (in == null) {
                    throw new IllegalStateException("endpoints.properties is not on the class path");
                }
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("endpoints.properties cannot be read", e);
            }
            endpoints = properties;
        }
        return endpoints;
    }
}
