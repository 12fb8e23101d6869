package org.bravibex.tm.service.internal.security;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.users.SingleUsePassword;
import org.bravibex.tm.domain.users.SingleUsePasswordState;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.service.internal.repository.SingleUsePasswordDao;
import org.bravibex.tm.service.internal.repository.UserDao;
import org.bravibex.tm.service.security.ForcedPasswordResetPolicy;
import org.bravibex.tm.service.security.SingleUsePasswordVerdict;

/**
 * Decides whether an account must first set a new password, and judges the single-use password
 * presented to do so.
 *
 * <p>A presented secret is only compared against the stored hashes of the account's matchable
 * single-use passwords, with the configured password encoder, and is answered with a bare verdict.
 * The policy is inert when cloud mode is not enabled.
 */
@Service
@Transactional(readOnly = true)
public class ForcedPasswordResetPolicyImpl implements ForcedPasswordResetPolicy {
	private static final Logger LOGGER = LoggerFactory.getLogger(ForcedPasswordResetPolicyImpl.class);

	/** Entropy of a decoy draw, in bytes - material no stored hash can match. */
	private static final int DECOY_SECRET_BYTES = 24;

	private final SingleUsePasswordDao singleUsePasswordDao;

	private final UserDao userDao;

	private final PasswordEncoder passwordEncoder;

	private final boolean cloudModeEnabled;

	/**
	 * A decoy spending one comparison whenever there is nothing to match against, so that the
	 * answer's timing does not reveal whether a reset is forced or which case applies.
	 */
	private final String decoyHash;

	public ForcedPasswordResetPolicyImpl(
		SingleUsePasswordDao singleUsePasswordDao,
		UserDao userDao,
		PasswordEncoder passwordEncoder,
		@Value("${squash.cloud-mode-enabled:false}") boolean cloudModeEnabled
	) {
		this.singleUsePasswordDao = singleUsePasswordDao;
		this.userDao = userDao;
		this.passwordEncoder = passwordEncoder;
		this.cloudModeEnabled = cloudModeEnabled;
		// The decoy hash is computed once at startup from random bytes, so no presented secret
		// matches it in practice.
		this.decoyHash = passwordEncoder.encode(drawDecoySecret());
	}

	@Override
	public boolean mustResetPassword(String login) {
		// Outside cloud mode no account is ever forced to reset.
		if (!cloudModeEnabled) {
			return false;
		}
		final User user = findActiveUser(login);
		if (user != null && user.isMustChangePassword()) {
			return true;
		}
		return false;
	}

	@Override
	public SingleUsePasswordVerdict verifySingleUsePassword(String login, String presentedSingleUsePassword) {
		// A null secret or disabled cloud mode returns at once without the decoy comparison.
		if (!cloudModeEnabled || presentedSingleUsePassword == null) {
			return SingleUsePasswordVerdict.REFUSED;
		}
		final User user = findActiveUser(login);
		// Unknown, inactive or not-flagged accounts still spend one comparison via the decoy
		// before refusing.
		if (user == null || !user.isMustChangePassword()) {
			return refuse(presentedSingleUsePassword);
		}
		final List<SingleUsePassword> matchable = singleUsePasswordDao.findMatchableByUserId(user.getId());
		if (matchable.isEmpty()) {
			LOGGER.debug("User {} holds no single-use password left to present", login);
			return refuse(presentedSingleUsePassword);
		}
		// The first matching hash wins; comparison stops there, so the count of comparisons can
		// vary with which entry matches.
		final Optional<SingleUsePassword> match = matchable.stream()
			.filter(sup -> passwordEncoder.matches(presentedSingleUsePassword, sup.getSingleUsePasswordHash()))
			.findFirst();
		if (match.isEmpty()) {
			LOGGER.debug("Refused a single-use password presented for user {}", login);
			return SingleUsePasswordVerdict.REFUSED;
		}
		final SingleUsePassword presented = match.get();
		// Expiry is only checked after a match, so an expired password yields EXPIRED rather than
		// REFUSED.
		if (presented.deriveState(Instant.now()) == SingleUsePasswordState.EXPIRED) {
			LOGGER.info("User {} presented an expired single-use password", login);
			return SingleUsePasswordVerdict.EXPIRED;
		}
		return new SingleUsePasswordVerdict.Accepted(presented.getId());
	}

	/**
	 * Finds the user with the given login, only if that account is active.
	 */
	private User findActiveUser(String login) {
		if (login == null) {
			return null;
		}
		final User user = userDao.findUserByLogin(login);
		// Only a TRUE active flag counts; null or false are both treated as no user.
		return (user != null && Boolean.TRUE.equals(user.getActive())) ? user : null;
	}

	/**
	 * Comparison against the decoy, so a refusal costs the same whether a hash was looked at or not.
	 */
	private SingleUsePasswordVerdict refuse(String presentedSingleUsePassword) {
		passwordEncoder.matches(presentedSingleUsePassword, decoyHash);
		return SingleUsePasswordVerdict.REFUSED;
	}

	private static String drawDecoySecret() {
		// 24 random bytes encode to 32 unpadded URL-safe Base64 characters.
		final byte[] bytes = new byte[DECOY_SECRET_BYTES];
		new SecureRandom().nextBytes(bytes);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}
}
