package org.bravibex.tm.plugin.security.ldap;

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
import org.springframework.stereotype.Component;
import org.bravibex.tm.service.feature.FeatureManager;
import org.bravibex.tm.service.user.UserManagerService;

/**
 * Spring security's implementations {@link LdapUserDetailsMapper} is inflexible. The UserDetails is instanciated and we can't modify it.
 *
 * We want to allow users to log in squash case insensitively. This prevents us to call the method
 * {@link LdapUserDetailsMapper#mapUserFromContext(DirContextOperations, String, Collection)} with a username that match
 * its case as it unnecessarily narrow the keyspace.
 *
 * Hence this class, which will search the username in squash and provide the LDAP module
 * to find the user in LDAP with privileged case.
 *
 * so this component is responsible to :
 *            - if feature CASE_INSENSITIVE_LOGIN is active : search input username in Squash and return it if found (it may differ from input)
 *
 */
@Component("caseAwareUserDetailsMapper.ldap")
public class CaseAwareUserDetailsMapper implements UserDetailsContextMapper {

	private static final Logger LOGGER = LoggerFactory.getLogger(CaseAwareUserDetailsMapper.class);

	/**
	 * Lazy: the service is looked up on first call, not when this component is built.
	 */
	@Inject
	@Lazy
	private FeatureManager features;

	@Inject
	@Lazy
	private UserManagerService userFinder;

	/**
	 * Plain Spring mapper that builds the UserDetails; this class only picks the username passed
	 * to it.
	 */
	private LdapUserDetailsMapper mapper = new LdapUserDetailsMapper();

	@Override
	public UserDetails mapUserFromContext(DirContextOperations ctx, String username, Collection<? extends GrantedAuthority> authorities) {
		String actualUsername = username;

		// if case insensitive login allowed, process the user login now.
		if (features.isEnabled(FeatureManager.Feature.CASE_INSENSITIVE_LOGIN)) {

			// The stored login may differ in case from the input, e.g. input "jdoe" for stored
			// "JDoe".
			String found = userFinder.findCaseAwareLogin(username);
			LOGGER.debug("Case insensitive login : input '{}' login matches '{}' DB user ", username, found);

			// A null result means no Squash user matched; the username is then kept as typed.
			actualUsername = found != null ? found : actualUsername;
		}

		// The name passed here becomes the username of the returned UserDetails, so the Squash
		// casing wins when found.
		return mapper.mapUserFromContext(ctx, actualUsername, authorities);
	}

	@Override
	public void mapUserToContext(UserDetails user, DirContextAdapter ctx) {
		mapper.mapUserToContext(user, ctx);
	}

}
