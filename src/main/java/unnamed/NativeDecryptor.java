package unnamed;

/** The code's string hiding: no decoder here, it hands back what it gets (DEVELOPERS.md). */
public class NativeDecryptor {
    public String decrypt(String encrypted) {
        return encrypted;
    }
}
