package org.bravibex.tm.tools.unittest.permission;

import org.junit.jupiter.api.AfterEach;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Superclass of the permission tests: switches the caller of the thread that runs the test.
 */
public abstract class PermissionTestSupport {

	/** The test goes on as the given authenticated user, holding those authorities. */
	protected void authenticateAs(String name, String... authorities) {
		// The password is empty because the token is built already authenticated and nothing
		// checks it.
		SecurityContextHolder.getContext().setAuthentication(
			UsernamePasswordAuthenticationToken.authenticated(name, "", AuthorityUtils.createAuthorityList(authorities)));
	}

	/** The test goes on as an anonymous caller. */
	protected void authenticateAnonymous() {
		SecurityContextHolder.getContext().setAuthentication(
			new AnonymousAuthenticationToken("anonymous", "anonymousUser", AuthorityUtils.createAuthorityList("ROLE_ANONYMOUS")));
	}

	/**
	 * Runs after each test, so the caller set by one test never carries over to the next test on
	 * the same thread.
	 */
	@AfterEach
	protected void clearAuthentication() {
		SecurityContextHolder.clearContext();
	}

}
