package org.springframework.security.saml2.provider.service.registration;

/**
 * The SAML 2 bindings that carry messages through the browser.
 */
public enum Saml2MessageBinding {
	POST("urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST"),
	REDIRECT("urn:oasis:names:tc:SAML:2.0:bindings:HTTP-Redirect");

	private final String urn;

	Saml2MessageBinding(String urn) {
		this.urn = urn;
	}

	public String getUrn() {
		return urn;
	}

	static Saml2MessageBinding fromUrn(String urn) {
		for (Saml2MessageBinding binding : values()) {
			if (binding.urn.equals(urn)) {
				return binding;
			}
		}
		return null;
	}
}
