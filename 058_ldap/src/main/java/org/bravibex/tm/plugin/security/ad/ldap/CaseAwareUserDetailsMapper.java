/*
 * Maps an authenticated AD user to Spring Security user details by delegating to a standard
 * LdapUserDetailsMapper. Before delegating, when the case-insensitive login feature is on, it
 * replaces the typed username with the login the user service returns from the database.
 */
package org.bravibex.tm.plugin.security.ad.ldap;

import java.util.Collection;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.ldap.core.DirContextAdapter;
import org.springframework.ldap.core.DirContextOperations;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.ldap.userdetails.LdapUserDetailsMapper;
import org.springframework.security.ldap.userdetails.UserDetailsContextMapper;
import org.bravibex.tm.service.feature.FeatureManager;
import org.bravibex.tm.service.user.UserManagerService;
import org.bravibex.tm.web.internal.annotation.ApplicationComponent;

/**
 * When case insensitive login is enabled, maps the Active Directory user onto the login as it is stored in the
 * database.
 *
 */
@ApplicationComponent("caseAwareUserDetailsMapper.ad.ldap")
public class CaseAwareUserDetailsMapper implements UserDetailsContextMapper {

	private static final Logger LOGGER = LoggerFactory.getLogger(CaseAwareUserDetailsMapper.class);

	@Inject
	@Lazy
	private FeatureManager features;

	@Inject
	@Lazy
	private UserManagerService userFinder;

	private LdapUserDetailsMapper mapper = new LdapUserDetailsMapper();

	@Override
	public UserDetails mapUserFromContext(DirContextOperations ctx, String username,
										  Collection<? extends GrantedAuthority> authorities) {

		String actualUsername = username;

		// Example: with the feature on, input "JDoe" and a lookup that returns "jdoe", the details
		// carry "jdoe". If the lookup returns null, "JDoe" is kept. With the feature off, no
		// lookup is made.
		if (features.isEnabled(FeatureManager.Feature.CASE_INSENSITIVE_LOGIN)) {
			// find the matching login of the DB user
			String found = userFinder.findCaseAwareLogin(username);
			LOGGER.debug("Case insensitive login : input '{}' login matches '{}' DB user ", username, found);
			actualUsername = (found != null) ? found : actualUsername;
		}

		return mapper.mapUserFromContext(ctx, actualUsername, authorities);
	}

	@Override
	public void mapUserToContext(UserDetails user, DirContextAdapter ctx) {
		// Writing back is not case-adjusted; the user is passed to the delegate unchanged.
		mapper.mapUserToContext(user, ctx);
	}
}
