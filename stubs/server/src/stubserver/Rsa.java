package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * The private half of the project's own RSA key pair; the public half is the app's asset
 * src/main/assets/rsa_public_key.pem (EncryptUtils.encryptRSA: RSA/ECB/PKCS1Padding, Base64 without line
 * breaks). With it the stub reads the values /bindingalipay and /applycash send encrypted.
 */
final class Rsa {

	/** PKCS#8, Base64 */
	private static final String PRIVATE_KEY =
			"MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQCLAo+W7wamvT02gKd61FZlW1G5paaoZ9ToT0zsX6RFhfUwb9yH"
			+ "F3oa8wosquPT0MCAoZSidNBCxyWDKidApMSeih9e8zT1CN8Koj8pFyr97CJpr0UvY9P2DT7dvt8aWD247BEa/HW/uCKwSUFAw894"
			+ "GI69YVo2dkWoeGG9RghBlnjqjOYJsjnPpFLXfXomRNQl3gz1cJONHjWATXWwW9ONk2XSyGl0Wg0Vv8ZvqDl/psYNkO58Oft48xJt"
			+ "qAsp+1BkkWJKDDLdYNq0cXT+pce+0CTqcOT1Ja0hGIwBAQDVW0EOrhn4mExuK0/pLzjVBPEz0qMF0cca1hDukDpbYCYvAgMBAAEC"
			+ "ggEABz37Pxt1gZWrAmjne3sOg+SjDa9MpHTBtIH/zvIYpn/udeHjX60LG9ZSTwtu0n02BOg7dySWKQnOXCwDtCwhYOUZ8fdtEzWt"
			+ "cRS3glYw/jOhg1dcnQsauDSZHt0FKzkyVgJZIx/IqVQC3U5OYP0SlP4qiZabKD/h1yoWZXxS4nUhxZNLPk1vliQyfdqzE8wRUVHB"
			+ "dQoqle6qfrC49D0TmHpnQr3sW0kSbq9a+i5xFLiLKbWO0kwHlZAiXFzOgSAueotaO49w7TlLFjV1HUi2vUu2Jg446DzTpDxHokeN"
			+ "9LqUuusMr0ZLhnbvW9xJjjkDSJO+dJE6g959IU71CbL/OQKBgQC8vJPaLSbFbHetrkw32D1SA4u8RT8XXpwSA/12LTaOH5ja8g5n"
			+ "u10N6PumOsYKxV5ulXdWAMephb3cb+8P2jdqnCpSq2WvlTihyVEUScKusNLZl0LQzUZOkAWE1OOnIShbKiRIjq7dSo8XTHuZYWhk"
			+ "8lAKMYtJJmkx3hSrdRK57QKBgQC8jSo+2hHMcXyGN1Lt5GylJRCzf+kiZoxNuLQYbtMB+5ZXaDK2x2bjDSQsSavHXumaZ9NgXAq7"
			+ "/+ARCigIvNtYa3esQWCSYKiPuvmKNryoSXaTS9q0uWZdKZXmQ9fz/MmLYb5B6A0p5wS6kHtVSPs7b3HTEFTbS4ypfss1egGtCwKB"
			+ "gAwwvfgEnJF53Q0JygB9ZhCLDBZ//oA66ye6vD9K0lBBuDTEF6wZjPweBUsKVspRTzUjUE7sw/iuG8JGNJG4jYXESnOGgI3jvIGu"
			+ "qB8AWKPB5gyJ2ZX0/EqMwN6AhafA24Nv6GILXT4L18wwc3dHtF94yzStWIrEAV1oM7uTVz9NAoGALuMHs1N1A5rg9VtCkwevgK2j"
			+ "5o8TQUuw7g7VMhI1BJQ0gY3Wtp8FVcbJzP2Q6uYOPyg8ZwTcYn2xkWsuI2YbQXSP8NTdF+lTYVKEhTsxVMPX6a7+Nty3uMkDjpwm"
			+ "UnT1BWUL88WpqFbbVS1ijgW0+8Wtz2eLQnEaDHgMPkMVsZsCgYBlFHF6ar9oZ0pjOvhlpboZ7TfQeexFBnPw2+a54Evc8gdqWxjP"
			+ "y9ig9kT7tR+8JgKfGsMQZllgyqLeMzCCIVSYAuyqt9ZUpHuEgR6tsqmWcomXt+v/wFhKIVZlpHsmOzk7KeKlQgxIslDPkPndtByg"
			+ "wmSM0/DUAmQ7eQSCHVp9lw==";

	private static PrivateKey key;

	private Rsa() {
	}

	/** The text the app encrypted into {@code s}, or null when {@code s} is no such ciphertext. */
	static String decrypt(String s) {
		try {
			if (key == null) {
				key = KeyFactory.getInstance("RSA")
						.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
			}
			Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			c.init(Cipher.DECRYPT_MODE, key);
			return new String(c.doFinal(Base64.getMimeDecoder().decode(s.replace(' ', '+'))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}
