/*
 * Checks that a key longer than 16 characters is cut and still decrypts like its first 16, and
 * that an empty key becomes sixteen '0'.
 */
package selviTor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EncryptDecryptTest {

	@Test
	void aLongKeyIsCutToItsFirstSixteenCharacters() throws Exception {
		EncryptDecrypt longKey = new EncryptDecrypt("0123456789abcdefXYZ");
		assertEquals("0123456789abcdef", longKey.getDispKey());
		assertEquals("testo", new EncryptDecrypt("0123456789abcdef").decrypt(longKey.encrypt("testo")));
		assertEquals("0000000000000000", new EncryptDecrypt("").getDispKey());
	}
}
