/*
 * Replaces the authorities of a user who has logged in through OIDC with the authorities of the
 * matching local account. For each OAuth2UserAuthority, and only when at least one provider entry
 * is configured, it finds the client registration whose client id equals the token's first
 * audience. It then checks the email against the domain whitelist and loads the local user by the
 * provider's username attribute. A rejected email, a missing claim or a disabled account throws
 * SquashOidcAuthenticationException, while an unknown user adds nothing. Other authorities are
 * dropped, so the result holds only local authorities.
 */
package org.bravibex.tm.plugin.openid.connect.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang3.EnumUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.security.oauth2.client.OAuth2ClientProperties;
import org.springframework.boot.autoconfigure.security.oauth2.client.OAuth2ClientProperties.Provider;
import org.springframework.boot.autoconfigure.security.oauth2.client.OAuth2ClientProperties.Registration;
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

    /**
     * Not required for injection, unlike the other two fields.
     */
    @Autowired(required=false)
    private OidcAccessProperties oidcAccessProperties;

    @Autowired
    private UserDetailsService userDetailsService;

    @Override
    public Collection<? extends GrantedAuthority> mapAuthorities(Collection<? extends GrantedAuthority> authorities) {
        // A set, so an authority reached through more than one OAuth2UserAuthority appears only
        // once.
        Set<GrantedAuthority> mappedAuthorities = new HashSet<>();
        authorities.forEach(authority -> {
            // Authorities of any other type are skipped. When no provider entry is configured,
            // everything is skipped and the result is empty.
            if (authority instanceof OAuth2UserAuthority &&
                    oAuth2ClientProperties != null &&
                    !oAuth2ClientProperties.getProvider().keySet().isEmpty()) {
                OAuth2UserAuthority oauth2UserAuthority = (OAuth2UserAuthority) authority;

                final Map<String, Object> userAttributes = oauth2UserAuthority.getAttributes();
                Provider authProvider = getAuthProviderFromTokenAndProperties(userAttributes);

                // The whitelist check runs before the user lookup, so a rejected email never
                // reaches the user store.
                if(!isUserWhitelisted((String) userAttributes.get("email"))) {
                    throw new SquashOidcAuthenticationException(ACCESS_DENIED, new AccessDeniedException("You are not authorized to access this application with this account. If this is an error, please contact your administrator."));
                }

                // A null result means there is no local user. Nothing is added for this authority,
                // and no exception is thrown.
                final UserDetails springUser = findUserDetailsByLoginIfExists(authProvider, userAttributes);
                if (springUser  != null){
                    if(!springUser.isEnabled()){
                        throw new SquashOidcAuthenticationException(ACCESS_DENIED, new AccessDeniedException("The authentication attempt has failed because the user account associated with this login request has been disabled. Please contact the system administrator for assistance or to reactivate your account."));
                    }
                    // Only the local account's authorities are added; the provider's own authority
                    // is not carried over.
                    mappedAuthorities.addAll(springUser.getAuthorities());
                }

            }
        });
        return mappedAuthorities;
    }

    /**
     * A null or empty whitelist allows every user. Otherwise a missing or blank email throws, and
     * the email passes if any entry matches.
     */
    private boolean isUserWhitelisted(String userEmail) {
        String[] whitelist = this.oidcAccessProperties.getEmailDomainWhitelist();

        if(whitelist != null && whitelist.length > 0) {
            if(userEmail == null || userEmail.isBlank()) {
                throw new SquashOidcAuthenticationException(ACCESS_DENIED, new AccessDeniedException("Your permissions could not be verified since no email claim was received from the Identity Provider. If this is an error, please contact your administrator."));
            }
            return Arrays.stream(whitelist).anyMatch(allowedDomain -> matchesEmailDomain(userEmail, allowedDomain));
        } else {
            return true;
        }
    }

    private static boolean matchesEmailDomain(String userEmail, String allowedDomain) {
        if (allowedDomain == null || allowedDomain.isBlank()) {
            return false;
        }
        String domain = userEmail.substring(userEmail.lastIndexOf('@') + 1).trim().toLowerCase(Locale.ROOT);
        String allowed = allowedDomain.trim().toLowerCase(Locale.ROOT);
        if (allowed.startsWith("@") || allowed.startsWith(".")) {
            allowed = allowed.substring(1);
        }
        // An entry that is only "@" or "." becomes empty after stripping and matches nothing.
        return !allowed.isEmpty() && (domain.equals(allowed) || domain.endsWith("." + allowed));
    }

    /**
     * Picks the first registration whose client id equals the first element of the "aud" claim.
     * That claim must be a non-empty ArrayList, and orElseThrow throws NoSuchElementException when
     * no registration matches.
     */
    private Provider getAuthProviderFromTokenAndProperties(Map<String, Object> userAttributes) {
        // From AuthProperties & Token
        Map<String, Provider> providerMap = this.oAuth2ClientProperties.getProvider();
        Map<String, OAuth2ClientProperties.Registration> registrationMap = this.oAuth2ClientProperties.getRegistration();
        Entry<String, Registration> idpClientProperties = registrationMap.entrySet().stream().filter(registrationEntry -> {
            @SuppressWarnings("unchecked")
            ArrayList<String> audList = (ArrayList<String>) userAttributes.get("aud");
            return registrationEntry.getValue().getClientId().equals(audList.get(0));
        }).findFirst().orElseThrow();
        // Uses the provider entry with the same id as the registration, or a fresh empty Provider.
        // When the entry exists, the issuer filled in below is written into the shared properties
        // object.
        Provider provider = providerMap.getOrDefault(idpClientProperties.getKey(), new Provider());

        // Fills in preset details only when the upper-cased registration id names a
        // CommonOAuth2Provider constant.
        if (EnumUtils.isValidEnum(CommonOAuth2Provider.class, idpClientProperties.getKey().toUpperCase())) {
            retrieveAdditionalProviderInformationForCommonOAuth2Providers(provider, idpClientProperties);
        }
        return provider;
    }

    /**
     * Reads the claim named by the provider's username attribute. The claim must be a String, and
     * a missing or blank value throws.
     */
    private UserDetails findUserDetailsByLoginIfExists(Provider authProvider, Map<String, Object> userAttributes) {
        String usernameValue = (String) userAttributes.get(authProvider.getUserNameAttribute());
        if (usernameValue == null || usernameValue.isBlank()) {
            throw new SquashOidcAuthenticationException(ACCESS_DENIED, new AccessDeniedException("Your permissions could not be verified since no username claim was received from the Identity Provider. If this is an error, please contact your administrator."));
        }

        try {
            // UsernameNotFoundException is turned into null, so an unknown user is logged and
            // skipped rather than rejected.
            return userDetailsService.loadUserByUsername(usernameValue);
        } catch (UsernameNotFoundException ex) {
            LOGGER.info(String.format("No user with the username %s was found. A new user will be created.", usernameValue), ex);
            return null;
        }
    }

    /**
     * Fills in the provider's issuer URI from the matching {@link CommonOAuth2Provider} when none is configured.
     */
    private void retrieveAdditionalProviderInformationForCommonOAuth2Providers(Provider provider, Entry<String, Registration> idpClientProperties) {
        CommonOAuth2Provider commonOAuth2Provider = CommonOAuth2Provider.valueOf(idpClientProperties.getKey().toUpperCase());
        // Starts from the enum's preset registration for this id and copies in the configured
        // client id and secret. Configured authorization and token URIs override the preset ones.
        ClientRegistration.Builder commonOAuth2ProviderBuilder = commonOAuth2Provider.getBuilder(idpClientProperties.getKey());
        commonOAuth2ProviderBuilder.clientId(idpClientProperties.getValue().getClientId());
        commonOAuth2ProviderBuilder.clientSecret(idpClientProperties.getValue().getClientSecret());
        if (provider.getAuthorizationUri() != null) {
            commonOAuth2ProviderBuilder.authorizationUri(provider.getAuthorizationUri());
        }

        if (provider.getTokenUri() != null) {
            commonOAuth2ProviderBuilder.tokenUri(provider.getTokenUri());
        }
        // Built only to read the preset's provider details.
        ClientRegistration commonOAuth2ProviderRegistration = commonOAuth2ProviderBuilder.build();

        // A configured issuer URI is kept. Only a null one takes the preset's value, which may
        // itself be null.
        if (provider.getIssuerUri() == null) {
            provider.setIssuerUri(commonOAuth2ProviderRegistration.getProviderDetails().getIssuerUri());
        }
    }
}
