package org.bravibex.tm.domain.servers;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * OAuth 1.0a credentials: the consumer key and its secret (the PKCS#8 private key, base64, for RSA-SHA1; the
 * shared secret for HMAC-SHA1), the access token and its secret. Each request is signed (RFC 5849).
 */
public class OAuth1aCredentials implements Credentials {

	public enum SignatureMethod {
		HMAC_SHA1, RSA_SHA1
	}

	private final String consumerKey;

	private final String clientSecret;

	private final String token;

	private final String tokenSecret;

	private final SignatureMethod signatureMethod;

	public OAuth1aCredentials(String consumerKey, String clientSecret, String token, String tokenSecret,
		SignatureMethod signatureMethod) {
		this.consumerKey = consumerKey;
		this.clientSecret = clientSecret;
		this.token = token;
		this.tokenSecret = tokenSecret;
		this.signatureMethod = signatureMethod;
	}

	@Override
	public AuthenticationProtocol getImplementedProtocol() {
		return AuthenticationProtocol.OAUTH_1A;
	}

	/**
	 * @return the {@code Authorization} header of a request: its OAuth parameters, signed over the method, the url
	 * and its query parameters
	 */
	public String createAuthorizationHeader(String url, String method) {
		// A TreeMap keeps keys sorted, which the signature base string requires and which also
		// fixes the order in the header.
		Map<String, String> oauth = new TreeMap<>();
		oauth.put("oauth_consumer_key", consumerKey);
		oauth.put("oauth_token", token);
		// Gives HMAC-SHA1 or RSA-SHA1.
		oauth.put("oauth_signature_method", signatureMethod.name().replace('_', '-'));
		// The timestamp is in seconds, not milliseconds.
		oauth.put("oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		// Gives 32 hex digits from a random UUID.
		oauth.put("oauth_nonce", UUID.randomUUID().toString().replace("-", ""));
		oauth.put("oauth_version", "1.0");
		URI uri = URI.create(url);
		// The signed set adds the query parameters, while the header carries the OAuth ones only.
		Map<String, String> signed = new TreeMap<>(oauth);
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				// Limit 2 keeps a value containing "=" whole; a key without "=" gets an empty
				// value.
				String[] kv = pair.split("=", 2);
				signed.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		String parameters = signed.entrySet().stream().map(e -> encode(e.getKey()) + "=" + encode(e.getValue()))
			.collect(Collectors.joining("&"));
		String base = method.toUpperCase() + "&" + encode(url.replaceFirst("[?#].*$", "")) + "&" + encode(parameters);
		// Added after signing, so the signature is not part of its own base string.
		oauth.put("oauth_signature", sign(base));
		return "OAuth " + oauth.entrySet().stream().map(e -> encode(e.getKey()) + "=\"" + encode(e.getValue()) + "\"")
			.collect(Collectors.joining(", "));
	}

	private String sign(String base) {
		try {
			byte[] data = base.getBytes(StandardCharsets.UTF_8);
			if (signatureMethod == SignatureMethod.RSA_SHA1) {
				Signature signature = Signature.getInstance("SHA1withRSA");
				// The MIME decoder skips line breaks, so a multi-line base64 key decodes. RSA does
				// not use the token secret.
				signature.initSign(KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(clientSecret))));
				signature.update(data);
				return Base64.getEncoder().encodeToString(signature.sign());
			}
			Mac mac = Mac.getInstance("HmacSHA1");
			// The key is encoded consumer secret, "&", then encoded token secret; a null token
			// secret gives "secret&".
			mac.init(new SecretKeySpec((encode(clientSecret) + "&" + encode(tokenSecret)).getBytes(StandardCharsets.UTF_8),
				"HmacSHA1"));
			return Base64.getEncoder().encodeToString(mac.doFinal(data));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Cannot sign the request with OAuth 1.0a", e);
		}
	}

	/**
	 * Converts URLEncoder's form encoding to RFC 3986; null becomes empty. For example, "a b*~"
	 * gives "a%20b%2A~".
	 */
	private static String encode(String value) {
		return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A")
			.replace("%7E", "~");
	}
}
