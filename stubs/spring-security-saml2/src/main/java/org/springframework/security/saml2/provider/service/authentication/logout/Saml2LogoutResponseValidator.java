package org.springframework.security.saml2.provider.service.authentication.logout;

/**
 * Single logout is not served by this stand-in (see stubs/spring-security-saml2/pom.xml): this type only lets
 * Spring Security's SAML logout configuration be built; no logout message is checked.
 */
public interface Saml2LogoutResponseValidator {
}
