package org.springframework.security.saml2.provider.service.authentication;

import java.util.List;

import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistration;

/**
 * A SAML response received, not yet checked: the registration it came for, the response's XML and the
 * authentication request that it answers, when the session kept one.
 */
public class Saml2AuthenticationToken extends AbstractAuthenticationToken {

	private static final long serialVersionUID = 1L;

	private final RelyingPartyRegistration relyingPartyRegistration;

	private final String saml2Response;

	private final AbstractSaml2AuthenticationRequest authenticationRequest;

	public Saml2AuthenticationToken(RelyingPartyRegistration relyingPartyRegistration, String saml2Response,
									AbstractSaml2AuthenticationRequest authenticationRequest) {
		// Spring Security refuses a null registration or response here; this stub accepts both.
		super(List.of());
		this.relyingPartyRegistration = relyingPartyRegistration;
		this.saml2Response = saml2Response;
		this.authenticationRequest = authenticationRequest;
		setAuthenticated(false);
	}

	public RelyingPartyRegistration getRelyingPartyRegistration() {
		return relyingPartyRegistration;
	}

	public String getSaml2Response() {
		return saml2Response;
	}

	public AbstractSaml2AuthenticationRequest getAuthenticationRequest() {
		return authenticationRequest;
	}

	@Override
	public Object getPrincipal() {
		return null;
	}

	@Override
	public Object getCredentials() {
		return saml2Response;
	}
}
