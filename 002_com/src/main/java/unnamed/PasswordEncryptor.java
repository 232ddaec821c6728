package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Digest of the SysConfig.conf key names, made as the program's
 * com.weldazo.security.service.PasswordEncryptor makes it (SHA-1, Base64, the characters
 * &amp; &lt; &gt; \ / " = replaced by 1 to 7), so the program finds the keys the installer writes.
 */
public class PasswordEncryptor {

	private static final String CHARACTERS_TO_ESCAPE = "&<>\\/\"=";

	public char[] encrypt(char[] password) {
		if (password.length == 0) {
			return "EMPTY".toCharArray();
		}
		byte[] bytes = new byte[password.length];
		for (int i = 0; i < password.length; i++) {
			bytes[i] = (byte) password[i];
		}
		char[] result;
		try {
			result = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(bytes)).toCharArray();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		for (int i = 0; i < result.length; i++) {
			int k = CHARACTERS_TO_ESCAPE.indexOf(result[i]);
			if (k >= 0) {
				result[i] = (char) ('1' + k);
			}
		}
		return result;
	}
}
