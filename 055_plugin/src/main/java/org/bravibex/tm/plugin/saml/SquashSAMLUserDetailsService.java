/*
 * Resolves the local account for a user who has signed in through SAML. The username comes either
 * from the assertion's NameID or from a configured attribute. It is then looked up through the
 * wrapped UserDetailsService. A found account is returned only if it is enabled. An unknown
 * username yields a stub User with no authorities and a placeholder password, optionally carrying
 * first name, last name and email read from the assertion attributes named in the mapping
 * properties.
 */
package org.bravibex.tm.plugin.saml;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.saml2.provider.service.authentication.Saml2ResponseAssertionAccessor;
import org.bravibex.tm.plugin.saml.beans.ExtraAccountInformation;
import org.bravibex.tm.plugin.saml.beans.ExtraAccountInformationUser;
import org.bravibex.tm.plugin.saml.exception.DisabledUserException;
import org.bravibex.tm.plugin.saml.properties.UserMappingProperties;

public class SquashSAMLUserDetailsService {

	private static final Logger LOGGER = LoggerFactory.getLogger(SquashSAMLUserDetailsService.class);

	/**
	 * Placeholder put in the password field of stub users built from the assertion, which itself
	 * carries no password.
	 */
	private static final String EMPTY_PASSWORD = "(not available)";

	/**
	 * Tells which assertion attributes supply the username and the extra account fields, and
	 * whether extra fields are wanted at all.
	 */
	private final UserMappingProperties userMapping;

	/**
	 * Local account store consulted first; only its UsernameNotFoundException leads to a stub user
	 * being built.
	 */
	private final UserDetailsService manager;

	public SquashSAMLUserDetailsService(UserMappingProperties userMapping, UserDetailsService manager) {
		this.userMapping = userMapping;
		this.manager = manager;
	}

	/**
	 * Looks up the account for the assertion's username. An existing but disabled account raises
	 * DisabledUserException instead of being returned. A missing one is turned into a stub by
	 * handleNewUser, so a first-time SAML user still gets a UserDetails.
	 */
	public UserDetails loadUserBySAML(Saml2ResponseAssertionAccessor credential) throws UsernameNotFoundException {
		String username = findUsername(credential);

		LOGGER.debug("Fetching user details for user {}", username);

		try {
			UserDetails user = manager.loadUserByUsername(username);
			if (!user.isEnabled()) {
				throw new DisabledUserException("The authentication attempt has failed because the user account associated with this login request has been disabled. Please contact the system administrator for assistance or to reactivate your account.");
			}

			LOGGER.debug("found user details for user {}", username);
			// Guard so the user's toString is only built when trace logging is on.
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("user details for {} are : ", username);
				LOGGER.trace(user.toString());
			}

			return user;

		} catch (UsernameNotFoundException e) {
			return handleNewUser(username, credential);
		}
	}

	/**
	 * Picks the username source. With an alternate username mapped, the first value of that
	 * attribute is used, and null comes back when the assertion lacks it; otherwise the NameID is
	 * used as is.
	 */
	private String findUsername(Saml2ResponseAssertionAccessor credential) {
		String username;
		// first fetch the user name

		if (userMapping.isMappedAlternateUsername()) {

			String attrName = userMapping.getAlternateUsername();
			LOGGER.debug("looking for alternate username instead of NameID, using SAML assertion attribute '{}'", attrName);

			username = getAttribute(credential, attrName);

		} else {
			LOGGER.debug("using the NameID as Squash username");
			username = credential.getNameId();
		}
		return username;
	}

	private User handleNewUser(String username, Saml2ResponseAssertionAccessor principal){
		LOGGER.debug("user details not found for user {}, returning stub user with default permissions", username);

		User user = null;
		// Stub users get no authorities at all.
		Collection<SimpleGrantedAuthority> authorities = Collections.emptyList();

		// Extra attributes are read only when the mapping asks for them; the subclass then carries
		// them alongside the plain User fields.
		if (userMapping.requiresExtraAttributes()) {
			ExtraAccountInformation extraInformation = extractInformation(username, principal);
			user = new ExtraAccountInformationUser(username, EMPTY_PASSWORD, authorities, extraInformation);
		}

		else {
			user = new User(username, EMPTY_PASSWORD, authorities);
		}

		return user;

	}

	/**
	 * Reads first name, last name and email from the mapped attributes. Unmapped fields stay empty
	 * strings, while mapped but absent ones become null, which triggers the warning below.
	 */
	private ExtraAccountInformation extractInformation(String username, Saml2ResponseAssertionAccessor credential) {

		String firstName = "";
		String lastName = "";
		String email = "";

		LOGGER.debug("retrieving extra account information from SAML assertion");
		logAvailableAttributes(credential);

		if (userMapping.getFirstName() != null) {
			String attr = userMapping.getFirstName();
			LOGGER.trace("looking for firstName in attribute '{}'", attr);

			firstName = getAttribute(credential, attr);

			LOGGER.trace("firstName : '{}'", firstName);

		}

		if (userMapping.getLastName() != null) {
			String attr = userMapping.getLastName();
			LOGGER.trace("looking for lastName in attribute '{}'", attr);

			lastName = getAttribute(credential, attr);

			LOGGER.trace("lastName : '{}'", lastName);
		}

		if (userMapping.getEmail() != null) {
			String attr = userMapping.getEmail();
			LOGGER.trace("looking for email in attribute '{}'", attr);

			email = getAttribute(credential, attr);

			LOGGER.trace("email : '{}'", email);
		}

		// Example: email mapped to 'mail' but the assertion has no 'mail' attribute, so email is
		// null and a single warning is logged for all fields.
		if (firstName == null || lastName == null || email == null) {
			warnEmptyAttributes();
		}

		// A blank or null last name falls back to the username, e.g. a missing surname attribute
		// for user 'user1' gives lastName 'user1'.
		if (StringUtils.isBlank(lastName)){
			LOGGER.trace("empty lastname found, however it cannot be null. Using the username instead.");
			lastName = username;
		}

		return new ExtraAccountInformation(firstName, lastName, email);
	}

	/**
	 * Returns only the first value of a multi-valued attribute, as text; a missing key and an
	 * empty value list both give null.
	 */
	private String getAttribute(Saml2ResponseAssertionAccessor principal, String attribute){
		Map<String, List<Object>> attributes = principal.getAttributes();
		List<Object> values = attributes.getOrDefault(attribute, Collections.emptyList());

		if (values.isEmpty()) {
			return null;
		}

		return values.get(0).toString();
	}

	/**
	 * Dumps every attribute name with all its values at trace level, so the warning logged later
	 * can point to this list.
	 */
	private void logAvailableAttributes(Saml2ResponseAssertionAccessor credential) {
		if (LOGGER.isTraceEnabled()) {
			Map<String, List<Object>> attributes = credential.getAttributes();
			for(Map.Entry<String, List<Object>> attribute : attributes.entrySet()) {
				LOGGER.trace("Attribute '{}': {}", attribute.getKey(), attribute.getValue());
			}
		}
	}

	/**
	 * The message depends on the trace level: with trace on, the attribute list was already logged
	 * by logAvailableAttributes; otherwise it names this package as the logger to raise to trace.
	 */
	private void warnEmptyAttributes(){
		if (LOGGER.isTraceEnabled()) {
			LOGGER.warn("some requested attributes were not found in the assertion, please review the available attributes listed above then check your configuration");
		}
		else {
			LOGGER.warn("some requested attributes were not found in the assertion, please enable trace level for the logger '{}' to know more about what went wrong", getClass().getPackage().getName());
		}
	}

}
