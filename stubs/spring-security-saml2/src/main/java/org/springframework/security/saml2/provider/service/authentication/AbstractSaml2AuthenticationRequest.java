package org.springframework.security.saml2.provider.service.authentication;

import java.io.Serializable;

import org.springframework.security.saml2.provider.service.registration.Saml2MessageBinding;

/**
 * An authentication request that the service provider sent to the identity provider, kept until the response comes
 * back: the encoded request, its relay state, where it went, the registration and the request's id.
 */
public abstract class AbstractSaml2AuthenticationRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String samlRequest;

	private final String relayState;

	private final String authenticationRequestUri;

	private final String relyingPartyRegistrationId;

	private final String id;

	protected AbstractSaml2AuthenticationRequest(String samlRequest, String relayState, String authenticationRequestUri,
												 String relyingPartyRegistrationId, String id) {
		// Unchecked here; Spring Security throws on an empty request or request URI.
		this.samlRequest = samlRequest;
		this.relayState = relayState;
		this.authenticationRequestUri = authenticationRequestUri;
		this.relyingPartyRegistrationId = relyingPartyRegistrationId;
		this.id = id;
	}

	public String getSamlRequest() {
		return samlRequest;
	}

	public String getRelayState() {
		return relayState;
	}

	public String getAuthenticationRequestUri() {
		return authenticationRequestUri;
	}

	public String getRelyingPartyRegistrationId() {
		return relyingPartyRegistrationId;
	}

	public String getId() {
		return id;
	}

	public abstract Saml2MessageBinding getBinding();
}
