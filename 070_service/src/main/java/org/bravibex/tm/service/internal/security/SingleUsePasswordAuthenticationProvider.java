package org.bravibex.tm.service.internal.security;

import org.springframework.security.authentication.AccountStatusUserDetailsChecker;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsChecker;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.service.security.ForcedPasswordResetPolicy;
import org.bravibex.tm.service.security.SingleUsePasswordExpiredException;
import org.bravibex.tm.service.security.SingleUsePasswordVerdict;

/**
 * Authenticates with a single-use password. Abstains ({@code null}) when no credential is presented, when the login
 * is unknown or when the single-use password is refused; an expired single-use password raises
 * {@link SingleUsePasswordExpiredException}.
 *
 * <p>The login is mandatory and drives the lookup. The verification itself is delegated to
 * {@link ForcedPasswordResetPolicy}, and the account status checks (locked/disabled) are applied beforehand.
 */
public class SingleUsePasswordAuthenticationProvider implements AuthenticationProvider {

	private static final Logger LOGGER = LoggerFactory.getLogger(SingleUsePasswordAuthenticationProvider.class);

	private final ForcedPasswordResetPolicy forcedPasswordResetPolicy;
	private final SquashUserDetailsManager userDetailsManager;

	private final UserDetailsChecker accountStatusChecker = new AccountStatusUserDetailsChecker();

	public SingleUsePasswordAuthenticationProvider(
		ForcedPasswordResetPolicy forcedPasswordResetPolicy,
		SquashUserDetailsManager userDetailsManager
	) {
		this.forcedPasswordResetPolicy = forcedPasswordResetPolicy;
		this.userDetailsManager = userDetailsManager;
	}

	@Override
	public Authentication authenticate(Authentication authentication) throws AuthenticationException {

		// Without a credential there is nothing to verify, so a null here always leads to
		// abstention rather than failure.
		Object presented = authentication.getCredentials();
		if (presented == null) {
			// this provider cannot authenticate without a credential: abstain.
			return null;
		}

		UserDetails user;
		try {
			// The login from the token drives the lookup; the single-use password is checked only
			// once the account is known.
			user = userDetailsManager.loadUserByUsername(authentication.getName());
		} catch (UsernameNotFoundException unknownLogin) {
			LOGGER.debug("No user for the submitted login", unknownLogin);
			// performs a verification anyway, its result ignored, so that an unknown login
			// takes a comparable time, then abstains
			forcedPasswordResetPolicy.verifySingleUsePassword(authentication.getName(), presented.toString());
			return null;
		}

		// account status checks: throws a subclass of AccountStatusException (LockedException,
		// DisabledException, ...) which propagates as is.
		accountStatusChecker.check(user);

		// The username from the loaded account is used, not the submitted login, so verification
		// keys on the stored account.
		SingleUsePasswordVerdict verdict = forcedPasswordResetPolicy.verifySingleUsePassword(
			user.getUsername(),
			presented.toString()
		);

		// The switch covers the three verdicts with no default, so a new verdict kind must be
		// handled here before this compiles.
		return switch (verdict) {
			case SingleUsePasswordVerdict.Accepted(var singleUsePasswordId) -> {
				LOGGER.debug("Single-use password accepted (userLogin={})", user.getUsername());
				yield new SingleUsePasswordAuthenticationToken(user, singleUsePasswordId);
			}
			// Expiry is the only verdict that fails loudly; the caller learns the password existed
			// but is past its time.
			case SingleUsePasswordVerdict.Expired ignored -> throw new SingleUsePasswordExpiredException(
				"The single-use password presented has expired."
			);
			// A refused password returns null so that later providers in the chain may still try
			// the same credentials.
			case SingleUsePasswordVerdict.Refused ignored -> null; // abstain
		};
	}

	@Override
	public boolean supports(Class<?> authentication) {
		// Claims every username/password token, including ones meant for other providers;
		// abstaining on null keeps them reachable.
		return UsernamePasswordAuthenticationToken.class.isAssignableFrom(authentication);
	}
}
