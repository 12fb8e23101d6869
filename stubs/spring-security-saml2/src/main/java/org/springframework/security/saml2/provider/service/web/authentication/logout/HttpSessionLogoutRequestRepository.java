package org.springframework.security.saml2.provider.service.web.authentication.logout;

/**
 * Single logout is not served by this stand-in (see stubs/spring-security-saml2/pom.xml): no logout request is sent,
 * so none is kept.
 */
public final class HttpSessionLogoutRequestRepository implements Saml2LogoutRequestRepository {
}
