package org.springframework.security.saml2;

/**
 * Stand-in of spring-security-saml2-service-provider (see stubs/spring-security-saml2/pom.xml): a SAML message or
 * setting that can't be read or written.
 */
public class Saml2Exception extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public Saml2Exception(String message) {
		super(message);
	}

	public Saml2Exception(String message, Throwable cause) {
		super(message, cause);
	}
}
