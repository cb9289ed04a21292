package app.crypto;

/**
 * The URL settings pass through here before use. No decoder is written: the value comes back as
 * it was given.
 */
public class EndecryptKt {

    public static String decrypt(String value, String key) {
        // The key is never read, so every key gives the same result.
        return value;
    }
}
