package org.bravibex.tm.web.security.authentication.customauth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.json.JsonMapper;

/**
 * Makes the token of a payload: a JWT (HS256) whose claims are the payload's properties, signed with a key drawn from
 * the secret. The same payload and secret always give the same token, so that a token can be checked by making it
 * again.
 *
 * @param <T> the payload
 */
public class CustomAuthTokenGenerator<T> {

	private static final JsonMapper JSON = JsonMapper.builder().build();

	private final byte[] key;

	public CustomAuthTokenGenerator(String secret) {
		try {
			// The SHA-256 of the secret's UTF-8 bytes is always 32 bytes, the 256 bits that
			// MACSigner requires for HS256, whatever the secret's length.
			key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256.
			throw new IllegalStateException(e);
		}
	}

	public String generateToken(T payload) {
		Map<String, Object> claims = JSON.convertValue(payload, new TypeReference<Map<String, Object>>() {
		});
		JWTClaimsSet.Builder builder = new JWTClaimsSet.Builder();
		claims.forEach(builder::claim);
		// No iat, exp or jti claim is added and HMAC has no random part, so nothing varies between
		// two calls with the same payload.
		SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), builder.build());
		try {
			jwt.sign(new MACSigner(key));
		} catch (JOSEException e) {
			throw new IllegalStateException("Cannot sign the token", e);
		}
		return jwt.serialize();
	}
}
