package selviTor;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 encryption and decryption of the window's text with the key typed in the AES KEY field.
 */
public class EncryptDecrypt {

	private static final int KEY_LENGTH = 16;
	private static final char FILL = '0';
	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	private final String dispKey;
	private final SecretKeySpec key;

	/**
	 * Brings the key to exactly 16 characters: a shorter one is filled up with '0', a longer one is
	 * cut.
	 */
	public EncryptDecrypt(String aesKey) {
		StringBuilder padded = new StringBuilder(aesKey);
		while (padded.length() < KEY_LENGTH) {
			padded.append(FILL);
		}
		dispKey = padded.substring(0, KEY_LENGTH);
		// One byte for each of the 16 characters, so that the key is always 128 bits long.
		key = new SecretKeySpec(dispKey.getBytes(StandardCharsets.ISO_8859_1), "AES");
	}

	/**
	 * The 16-character key actually used, to be shown back in the key field.
	 */
	public String getDispKey() {
		return dispKey;
	}

	/**
	 * Encrypts the text's UTF-8 bytes and returns them as Base64 text.
	 */
	public String encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * Undoes encrypt. Text that is not such Base64, or a wrong key, throws.
	 */
	public String decrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
	}
}
