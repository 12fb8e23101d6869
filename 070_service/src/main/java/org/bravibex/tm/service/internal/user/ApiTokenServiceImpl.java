package org.bravibex.tm.service.internal.user;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.UUID;

import jakarta.persistence.EntityNotFoundException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.users.ApiToken;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.service.internal.dto.ApiTokenDto;
import org.bravibex.tm.service.internal.repository.ApiTokenDao;
import org.bravibex.tm.service.internal.repository.UserDao;
import org.bravibex.tm.service.security.UserContextService;
import org.bravibex.tm.service.user.ApiTokenService;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

/**
 * Token strings are JWTs signed (HS256) with the secret of the setting {@code squash.rest-api.jwt.secret}, or
 * with a secret drawn at start when the setting is empty.
 */
@Service
@Transactional
public class ApiTokenServiceImpl implements ApiTokenService {

	private final ApiTokenDao apiTokenDao;

	private final UserDao userDao;

	private final UserContextService userContextService;

	private final byte[] secret;

	public ApiTokenServiceImpl(ApiTokenDao apiTokenDao, UserDao userDao, UserContextService userContextService,
			@Value("${squash.rest-api.jwt.secret:}") String secret) {
		this.apiTokenDao = apiTokenDao;
		this.userDao = userDao;
		this.userContextService = userContextService;
		// HS256 needs a key of at least 256 bits, which is 32 bytes. A shorter or empty setting is
		// replaced by random bytes drawn once per start. Tokens signed with those bytes differ
		// after every restart.
		if (secret.length() >= 32) {
			this.secret = secret.getBytes();
		} else {
			this.secret = new byte[32];
			new SecureRandom().nextBytes(this.secret);
		}
	}

	@Override
	public ApiTokenDto generateApiToken(long userId, String name, String expiryDate, String permissions) {
		// An unknown user throws before any token is saved.
		User user = userDao.findById(userId).orElseThrow(() -> new EntityNotFoundException("No user with id " + userId));
		Date now = new Date();
		// The token is saved first, so that its UUID can become the JWT id.
		ApiToken token = apiTokenDao.save(new ApiToken(UUID.randomUUID().toString(), user, name, now,
			userContextService.getUsername(), permissions, expiryDate));
		// expiryDate must be an ISO yyyy-MM-dd date. The token expires at the following midnight
		// UTC, so it is still valid during the whole named day. A bad date throws after the save,
		// and the transaction rolls back.
		JWTClaimsSet claims = new JWTClaimsSet.Builder()
			.subject(String.valueOf(userId))
			.jwtID(token.getUuid())
			.claim("permissions", permissions)
			.issueTime(now)
			.expirationTime(Date.from(LocalDate.parse(expiryDate).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC)))
			.build();
		SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), claims);
		try {
			jwt.sign(new MACSigner(secret));
		} catch (JOSEException e) {
			// The failure is rethrown unchecked, so the transaction rolls back and the saved token
			// row is not kept.
			throw new IllegalStateException("The API token could not be signed", e);
		}
		return new ApiTokenDto(token, jwt.serialize());
	}

	@Override
	@Transactional(readOnly = true)
	public Page<ApiToken> findAllByUserId(long userId, Pageable pageable) {
		return apiTokenDao.findAllByUserId(userId, pageable);
	}

	@Override
	public void deleteApiToken(long tokenId) {
		// An unknown token id throws instead of doing nothing.
		ApiToken token = apiTokenDao.findById(tokenId).orElseThrow(() -> new EntityNotFoundException("No API token with id " + tokenId));
		apiTokenDao.delete(token);
	}
}
