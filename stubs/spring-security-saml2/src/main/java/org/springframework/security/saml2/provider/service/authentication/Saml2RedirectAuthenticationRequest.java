package org.springframework.security.saml2.provider.service.authentication;

import org.springframework.security.saml2.provider.service.registration.Saml2MessageBinding;

/**
 * An authentication request sent by the HTTP-Redirect binding: deflated and encoded in the query, with its signature
 * there when it is signed.
 */
public class Saml2RedirectAuthenticationRequest extends AbstractSaml2AuthenticationRequest {

	private static final long serialVersionUID = 1L;

	private final String sigAlg;

	private final String signature;

	public Saml2RedirectAuthenticationRequest(String samlRequest, String relayState, String authenticationRequestUri,
											  String relyingPartyRegistrationId, String id, String sigAlg, String signature) {
		super(samlRequest, relayState, authenticationRequestUri, relyingPartyRegistrationId, id);
		this.sigAlg = sigAlg;
		this.signature = signature;
	}

	public String getSigAlg() {
		return sigAlg;
	}

	public String getSignature() {
		return signature;
	}

	@Override
	public Saml2MessageBinding getBinding() {
		return Saml2MessageBinding.REDIRECT;
	}
}
