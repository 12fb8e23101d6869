package org.bravibex.tm.service.internal.security;

import java.time.Duration;
import java.time.Instant;

import org.apache.commons.lang3.RandomStringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.users.SingleUsePassword;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.exception.user.SingleUsePasswordGenerationException;
import org.bravibex.tm.service.annotation.Id;
import org.bravibex.tm.service.annotation.PreventConcurrent;
import org.bravibex.tm.service.internal.repository.SingleUsePasswordDao;
import org.bravibex.tm.service.internal.repository.UserDao;
import org.bravibex.tm.service.security.GeneratedSingleUsePassword;
import org.bravibex.tm.service.security.SingleUsePasswordIssuerService;
import org.bravibex.tm.service.security.UserContextService;

/**
 * Cloud mode: issues a <i>single-use</i> password to an account and closes the previous ones of that account.
 * Requires the internal authentication provider to be enabled.
 *
 * <p>A 14-character plaintext, stored as a hash, its expiry computed from the TTL, and logs that never carry the
 * plaintext.
 *
 * <p>Authorization: {@code ROLE_ADMIN} (or {@code ROLE_INFRASTRUCTURE_ADMIN} in cloud mode) + {@code @PreventConcurrent}.
 * {@link User#checkIsNotFromInfrastructureAdminGroup()} is checked on the target BEFORE the plaintext is generated.
 */
@Service
@Transactional
public class SingleUsePasswordIssuerServiceImpl implements SingleUsePasswordIssuerService {

	private static final Logger LOGGER = LoggerFactory.getLogger(SingleUsePasswordIssuerServiceImpl.class);

	private static final int PLAINTEXT_LENGTH = 14;

	private final SingleUsePasswordDao singleUsePasswordDao;
	private final UserDao userDao;
	private final PasswordEncoder passwordEncoder;
	private final AuthenticationProviderContext authenticationProviderContext;
	private final UserContextService userContextService;
	private final boolean cloudModeEnabled;

	public SingleUsePasswordIssuerServiceImpl(
		SingleUsePasswordDao singleUsePasswordDao,
		UserDao userDao,
		PasswordEncoder passwordEncoder,
		AuthenticationProviderContext authenticationProviderContext,
		UserContextService userContextService,
		@Value("${squash.cloud-mode-enabled:false}") boolean cloudModeEnabled
	) {
		this.singleUsePasswordDao = singleUsePasswordDao;
		this.userDao = userDao;
		this.passwordEncoder = passwordEncoder;
		this.authenticationProviderContext = authenticationProviderContext;
		this.userContextService = userContextService;
		this.cloudModeEnabled = cloudModeEnabled;
	}

	@Override
	@PreAuthorize(
		"(@environment.getProperty('squash.cloud-mode-enabled') == 'true') ? " +
		"hasAnyRole('ROLE_ADMIN', 'ROLE_INFRASTRUCTURE_ADMIN') : hasRole('ROLE_ADMIN')"
	)
	@PreventConcurrent(entityType = User.class)
	public GeneratedSingleUsePassword generate(@Id long userId, int ttlDays) {
		// Checked before any lookup so that outside cloud mode nothing is read or changed.
		if (!cloudModeEnabled) {
			throw new SingleUsePasswordGenerationException("Single-use passwords are only available in cloud mode.");
		}
		if (!authenticationProviderContext.isInternalProviderEnabled()) {
			throw internalProviderDisabled(userId);
		}
		User target = userDao
			.findByIdWithGroup(userId)
			.orElseThrow(() -> unknownUser(userId));
		// Runs before the plaintext is drawn, so a refused target never causes a secret to be
		// generated or stored.
		target.checkIsNotFromInfrastructureAdminGroup();

		LOGGER.debug("Generating single-use password (actorType={}, userLogin={})", actorType(), target.getLogin());
		LOGGER.trace("Target account resolved: userLogin={}, group={}", target.getLogin(), groupOf(target));

		// One instant serves revocation, issue time and the returned value, so the new password
		// cannot be judged superseded by its own closing pass.
		Instant now = Instant.now();
		// revoke the live single-use passwords of the account and burn the secret of the others.
		closeSupersededSingleUsePasswords(userId, target.getLogin(), now);

		String plaintext = generatePlaintext();
		SingleUsePassword singleUsePassword = SingleUsePassword.issue(
			target,
			passwordEncoder.encode(plaintext),
			now,
			ttlDays
		);
		// Only the hash is persisted; the plaintext exists solely in this method and the returned
		// value.
		singleUsePasswordDao.save(singleUsePassword);
		// Forces a password change at the next login with the single-use password.
		target.setMustChangePassword(true);

		LOGGER.trace(
			"Computed TTL: expiresAt={} (duration={}s)",
			singleUsePassword.getExpiresOn(),
			Duration.between(now, singleUsePassword.getExpiresOn()).toSeconds()
		);

		// the plaintext is returned only to the caller and never enters a log message.
		return new GeneratedSingleUsePassword(userId, target.getLogin(), plaintext, now, singleUsePassword.getExpiresOn());
	}

	/**
	 * Logs the refusal and returns the exception for the caller to throw, so the warning is always
	 * paired with the failure.
	 */
	private static SingleUsePasswordGenerationException internalProviderDisabled(long userId) {
		LOGGER.warn(
			"Refused to generate a single-use password for user id {}: the internal authentication provider is disabled",
			userId
		);
		return new SingleUsePasswordGenerationException("Single-use passwords require the internal authentication provider.");
	}

	private static SingleUsePasswordGenerationException unknownUser(long userId) {
		LOGGER.warn("Refused to generate a single-use password: no user with id {}", userId);
		return new SingleUsePasswordGenerationException("No user exists with id %d.".formatted(userId));
	}

	/**
	 * Goes through the matchable single-use passwords of the account: the ones live at {@code now} are revoked, the
	 * others have their secret discarded.
	 */
	private void closeSupersededSingleUsePasswords(long userId, String userLogin, Instant now) {
		boolean someRevoked = false;
		// Expired but still matchable entries lose their secret, so no stored hash outlives its
		// usefulness.
		for (SingleUsePassword previous : singleUsePasswordDao.findMatchableByUserId(userId)) {
			if (previous.isLiveAt(now)) {
				// Revocation is stamped with the same now used for the new issue.
				previous.revoke(now);
				someRevoked = true;
			} else {
				previous.discardSecret();
			}
		}
		if (someRevoked) {
			LOGGER.trace("Any live single-use passwords have been revoked for userLogin={}", userLogin);
		}
	}

	private String actorType() {
		// Used only in a log line; any caller without the infrastructure role is reported as
		// admin.
		return userContextService.hasRole("ROLE_INFRASTRUCTURE_ADMIN") ? "infra admin" : "admin";
	}

	private static String groupOf(User user) {
		// Guards a user with no group, which would otherwise fail in the trace log.
		return user.getGroup() == null ? null : user.getGroup().getSimpleName();
	}

	/**
	 * 14 alphanumeric characters containing at least a lowercase letter, an uppercase letter AND a digit; drawn again
	 * until that holds.
	 */
	static String generatePlaintext() {
		String plaintext;
		do {
			// Uses the secure random source, since the result is a credential.
			plaintext = RandomStringUtils.secure().nextAlphanumeric(PLAINTEXT_LENGTH);
		} while (!containsEveryCharacterClass(plaintext));
		return plaintext;
	}

	private static boolean containsEveryCharacterClass(String plaintext) {
		// Character checks follow Unicode rules, but alphanumeric output limits them here to ASCII
		// letters and digits.
		return plaintext.chars().anyMatch(Character::isLowerCase)
			&& plaintext.chars().anyMatch(Character::isUpperCase)
			&& plaintext.chars().anyMatch(Character::isDigit);
	}

}
