package org.springframework.security.saml2.provider.service.registration;

import java.io.Serializable;
import java.util.List;

import org.springframework.security.saml2.core.Saml2X509Credential;

/**
 * What the service provider knows of the identity provider, read from its metadata: its entity id, the certificates
 * that its messages are verified with, where and how authentication requests go to it, and whether it wants them
 * signed.
 */
public final class AssertingPartyMetadata implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String entityId;

	private final boolean wantAuthnRequestsSigned;

	private final List<Saml2X509Credential> verificationX509Credentials;

	private final String singleSignOnServiceLocation;

	private final Saml2MessageBinding singleSignOnServiceBinding;

	AssertingPartyMetadata(String entityId, boolean wantAuthnRequestsSigned, List<Saml2X509Credential> verificationX509Credentials,
						   String singleSignOnServiceLocation, Saml2MessageBinding singleSignOnServiceBinding) {
		this.entityId = entityId;
		this.wantAuthnRequestsSigned = wantAuthnRequestsSigned;
		this.verificationX509Credentials = List.copyOf(verificationX509Credentials);
		this.singleSignOnServiceLocation = singleSignOnServiceLocation;
		this.singleSignOnServiceBinding = singleSignOnServiceBinding;
	}

	public String getEntityId() {
		return entityId;
	}

	public boolean getWantAuthnRequestsSigned() {
		return wantAuthnRequestsSigned;
	}

	public List<Saml2X509Credential> getVerificationX509Credentials() {
		return verificationX509Credentials;
	}

	public String getSingleSignOnServiceLocation() {
		return singleSignOnServiceLocation;
	}

	public Saml2MessageBinding getSingleSignOnServiceBinding() {
		return singleSignOnServiceBinding;
	}
}
