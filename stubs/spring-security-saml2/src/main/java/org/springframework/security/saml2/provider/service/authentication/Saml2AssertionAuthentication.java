package org.springframework.security.saml2.provider.service.authentication;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;

/**
 * An authentication by a SAML assertion: its credentials are what the assertion says.
 */
public class Saml2AssertionAuthentication extends Saml2Authentication {

	private static final long serialVersionUID = 1L;

	private final Saml2ResponseAssertionAccessor assertion;

	private final String relyingPartyRegistrationId;

	public Saml2AssertionAuthentication(Object principal, Saml2ResponseAssertionAccessor assertion,
										Collection<? extends GrantedAuthority> authorities, String relyingPartyRegistrationId) {
		super(principal, assertion.getResponseValue(), authorities);
		this.assertion = assertion;
		this.relyingPartyRegistrationId = relyingPartyRegistrationId;
	}

	@Override
	public Saml2ResponseAssertionAccessor getCredentials() {
		return assertion;
	}

	public String getRelyingPartyRegistrationId() {
		return relyingPartyRegistrationId;
	}
}
