package stubserver;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The protocol encoding of util.EncryptUtils.encrpty and its reverse, with the tolerant
 * decoder that the app's "enc" parameters go through.
 */
public final class Codec {

	private static final int KEY = 873;

	private Codec() {
	}

	/** What EncryptUtils.encrpty sends for {@code s}. */
	public static String encode(String s) {
		byte[] bs = s.getBytes(StandardCharsets.UTF_8);
		byte[] temp = new byte[bs.length * 2];
		for (int i = 0; i < bs.length; i++) {
			int v = bs[i] ^ KEY;
			temp[2 * i] = (byte) (v % 16 + 65);
			temp[2 * i + 1] = (byte) (v / 16 + 65);
		}
		return Base64.getEncoder().encodeToString(temp);
	}

	/** The text that EncryptUtils.encrpty turned into {@code s}, or null when {@code s} is no such text. */
	public static String decode(String s) {
		byte[] raw;
		try {
			raw = Base64.getMimeDecoder().decode(s.trim().replace(' ', '+'));
		} catch (IllegalArgumentException e) {
			return null;
		}
		if (raw.length == 0 || raw.length % 2 != 0) {
			return null;
		}
		byte[] out = new byte[raw.length / 2];
		for (int i = 0; i < out.length; i++) {
			int b = (byte) (((raw[2 * i] - 65) + 16 * (raw[2 * i + 1] - 65)) ^ KEY);
			int v = b ^ KEY;
			// only a pair that encodes back to itself came from encrpty
			if ((byte) (v % 16 + 65) != raw[2 * i] || (byte) (v / 16 + 65) != raw[2 * i + 1]) {
				return null;
			}
			out[i] = (byte) b;
		}
		try {
			return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(out)).toString();
		} catch (CharacterCodingException e) {
			return null;
		}
	}

	/**
	 * Digits are taken as they are, then the EncryptUtils decode, then the project's own RSA key
	 * ({@link Rsa}); anything else is the raw text.
	 */
	public static String tolerant(String s) {
		if (s == null || s.isEmpty() || s.chars().allMatch(Character::isDigit)) {
			return s == null ? "" : s;
		}
		String d = decode(s);
		if (d == null) {
			d = Rsa.decrypt(s);
		}
		return d != null ? d : s;
	}
}
