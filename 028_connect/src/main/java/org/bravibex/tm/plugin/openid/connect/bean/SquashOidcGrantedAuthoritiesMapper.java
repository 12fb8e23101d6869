/*
 * Replaces the authorities of a user who has just signed in through OpenID Connect with those of
 * the matching local account. For each OAuth2UserAuthority, it finds the client registration whose
 * client id equals the token's first audience and resolves that registration's provider settings.
 * It then checks the email domain against the whitelist and loads the local user by the provider's
 * user-name claim. Rejections are thrown as SquashOidcAuthenticationException, and a user without
 * a local account gets an empty set.
 */
package org.bravibex.tm.plugin.openid.connect.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.EnumUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.security.oauth2.client.autoconfigure.OAuth2ClientProperties;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.config.oauth2.client.CommonOAuth2Provider;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.mapping.GrantedAuthoritiesMapper;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.oauth2.client.registration.ClientRegistration;
import org.springframework.security.oauth2.core.user.OAuth2UserAuthority;
import org.bravibex.tm.plugin.openid.connect.exception.SquashOidcAuthenticationException;
import org.bravibex.tm.plugin.openid.connect.properties.OidcAccessProperties;

public class SquashOidcGrantedAuthoritiesMapper implements GrantedAuthoritiesMapper {

	private static final String ACCESS_DENIED = "Access denied !";
	private static final Logger LOGGER = LoggerFactory.getLogger(SquashOidcGrantedAuthoritiesMapper.class);

	@Autowired
	private OAuth2ClientProperties oAuth2ClientProperties;

	@Autowired(required = false)
	private OidcAccessProperties oidcAccessProperties;

	@Autowired
	private UserDetailsService userDetailsService;


	@Override
	public Collection<? extends GrantedAuthority> mapAuthorities(Collection<? extends GrantedAuthority> authorities) {
		// A set, so authorities repeated across several OAuth2 authorities appear once; incoming
		// authorities are never copied, only the local account's are returned.
		Set<GrantedAuthority> mappedAuthorities = new HashSet<>();

		authorities.forEach(authority -> {
			// Authorities of other types are skipped, and so is every authority when no provider
			// is configured in the OAuth2 client properties; either way the result can end up
			// empty.
			if (authority instanceof OAuth2UserAuthority oauth2UserAuthority && (oAuth2ClientProperties != null
				&& !oAuth2ClientProperties.getProvider().keySet().isEmpty())) {
				Map<String, Object> userAttributes = oauth2UserAuthority.getAttributes();

				//retrieve auth provider
				OAuth2ClientProperties.Provider authProvider = getAuthProviderFromTokenAndProperties(userAttributes);

				//check white list access here
				if (!isUserWhitelisted((String) userAttributes.get("email"))) {
					// The whitelist check comes before the local lookup, so an unlisted domain is
					// refused even when a local account exists.
					throw new SquashOidcAuthenticationException(ACCESS_DENIED, new AccessDeniedException(
						"You are not authorized to access this application with this account. If this is an error, please contact your administrator."));
				}

				//try to get user with given info
				UserDetails springUser = findUserDetailsByLoginIfExists(authProvider, userAttributes);

				// Null means no local account has this username, so nothing is added for this
				// authority.
				if (springUser != null) {
					// A disabled account is refused outright rather than given an empty authority
					// set.
					if (!springUser.isEnabled()) {
						throw new SquashOidcAuthenticationException(ACCESS_DENIED, new AccessDeniedException(
							"The authentication attempt has failed because the user account associated with this login request has been disabled. "
								+ "Please contact the system administrator for assistance or to reactivate your account."));
					}
					mappedAuthorities.addAll(springUser.getAuthorities());
				}
			}
		});

		return mappedAuthorities;
	}

	private boolean isUserWhitelisted(String userEmail) {
		String[] whitelist = oidcAccessProperties.getEmailDomainWhitelist();
		// A missing or empty whitelist admits everyone; a non-empty one requires an email claim,
		// and one matching entry is enough.
		if (whitelist != null && whitelist.length > 0) {
			if (userEmail == null || userEmail.isBlank()) {
				throw new SquashOidcAuthenticationException(ACCESS_DENIED, new AccessDeniedException(
					"Your permissions could not be verified since no email claim was received from the Identity Provider. "
						+ "If this is an error, please contact your administrator."));
			} else {
				return Arrays.stream(whitelist).anyMatch(domain -> hasEmailDomain(userEmail, domain));
			}
		} else {
			return true;
		}
	}

	private static boolean hasEmailDomain(String userEmail, String allowedDomain) {
		if (allowedDomain == null) {
			return false;
		}
		String domain = allowedDomain.trim();
		if (domain.startsWith("@")) {
			domain = domain.substring(1);
		}
		int atIndex = userEmail.lastIndexOf('@');
		// A blank or "@"-only entry, or an address with no '@', never matches.
		if (domain.isEmpty() || atIndex < 0) {
			return false;
		}
		String emailDomain = userEmail.substring(atIndex + 1).trim().toLowerCase(Locale.ROOT);
		domain = domain.toLowerCase(Locale.ROOT);
		return emailDomain.equals(domain) || emailDomain.endsWith("." + domain);
	}

	private OAuth2ClientProperties.Provider getAuthProviderFromTokenAndProperties(
		Map<String, Object> userAttributes) {
		Map<String, OAuth2ClientProperties.Provider> providerMap = oAuth2ClientProperties.getProvider();
		Map<String, OAuth2ClientProperties.Registration> registrationMap = oAuth2ClientProperties.getRegistration();

		Map.Entry<String, OAuth2ClientProperties.Registration> idpClientProperties = registrationMap.entrySet()
			.stream()
			.filter(registrationEntry -> {
				// The first audience value is compared with each registration's client id to
				// identify the issuing client; if none match, orElseThrow raises
				// NoSuchElementException.
				ArrayList<String> audList = (ArrayList<String>) userAttributes.get("aud");
				return registrationEntry.getValue().getClientId().equals(audList.get(0));
			}).findFirst().orElseThrow();

		// The provider is looked up under the registration's key; a registration without a provider
		// entry of its own, such as a built-in one, gets an empty provider.
		OAuth2ClientProperties.Provider provider = providerMap.getOrDefault(idpClientProperties.getKey(),
			new OAuth2ClientProperties.Provider());

		//Auto retrieve issuerUri for common oauth2 providers
		if (EnumUtils.isValidEnum(CommonOAuth2Provider.class, idpClientProperties.getKey().toUpperCase())) {
			// Only for registration keys that name a CommonOAuth2Provider constant, ignoring case,
			// for example "google" for GOOGLE.
			retrieveAdditionalProviderInformationForCommonOAuth2Providers(provider, idpClientProperties);
		}

		return provider;
	}

	private UserDetails findUserDetailsByLoginIfExists(OAuth2ClientProperties.Provider authProvider,
		Map<String, Object> userAttributes) {
		// Reads the claim that the resolved provider names as its user-name attribute; a missing
		// or blank value is refused instead of being looked up.
		String usernameValue = (String) userAttributes.get(authProvider.getUserNameAttribute());

		if (usernameValue == null || usernameValue.isBlank()) {
			throw new SquashOidcAuthenticationException(ACCESS_DENIED, new AccessDeniedException(
				"Your permissions could not be verified since no username claim was received from the Identity Provider. If this is an error, please contact your administrator."));
		}

		try {
			return userDetailsService.loadUserByUsername(usernameValue);
		} catch (UsernameNotFoundException e) {
			// Returning null tells the caller to add no authorities; the miss is logged at info
			// level with the username.
			LOGGER.info(String.format("No user with the username %s was found. A new user will be created.", usernameValue), e);
			return null;
		}
	}

	private void retrieveAdditionalProviderInformationForCommonOAuth2Providers(
		OAuth2ClientProperties.Provider provider,
		Map.Entry<String, OAuth2ClientProperties.Registration> idpClientProperties) {

		CommonOAuth2Provider commonOAuth2Provider = CommonOAuth2Provider.valueOf(
			idpClientProperties.getKey().toUpperCase());

		ClientRegistration.Builder commonOAuth2ProviderBuilder = commonOAuth2Provider.getBuilder(
			idpClientProperties.getKey());

		// Built-in defaults for this provider are combined with the configured client id and
		// secret, plus any configured authorization or token URI.
		commonOAuth2ProviderBuilder.clientId(idpClientProperties.getValue().getClientId());
		commonOAuth2ProviderBuilder.clientSecret(idpClientProperties.getValue().getClientSecret());

		if (provider.getAuthorizationUri() != null) {
			commonOAuth2ProviderBuilder.authorizationUri(provider.getAuthorizationUri());
		}

		if (provider.getTokenUri() != null) {
			commonOAuth2ProviderBuilder.tokenUri(provider.getTokenUri());
		}

		ClientRegistration commonOAuth2ProviderRegistration = commonOAuth2ProviderBuilder.build();

		// if no issuer URI specified, get from provider info
		if (provider.getIssuerUri() == null) {
			// This only fills a missing issuer URI. The provider may be the object held in the
			// configured properties, so the value then stays set for later logins.
			provider.setIssuerUri(
				commonOAuth2ProviderRegistration.getProviderDetails().getIssuerUri());
		}
	}
}
