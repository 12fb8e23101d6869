package org.springframework.security.saml2.core;

import java.io.Serializable;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Set;

/**
 * A certificate, with its private key where this side holds it, and what it serves for: signing and decrypting
 * (this side's own), verifying (the other side's).
 */
public final class Saml2X509Credential implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum Saml2X509CredentialType {
		SIGNING,
		DECRYPTION,
		VERIFICATION
	}

	private final PrivateKey privateKey;

	private final X509Certificate certificate;

	private final Set<Saml2X509CredentialType> types;

	public Saml2X509Credential(PrivateKey privateKey, X509Certificate certificate, Saml2X509CredentialType... types) {
		this.privateKey = privateKey;
		this.certificate = certificate;
		// Unchecked here; Spring Security throws on a null key or certificate, on no types, or on
		// mismatched types.
		this.types = Set.of(types);
	}

	public static Saml2X509Credential signing(PrivateKey privateKey, X509Certificate certificate) {
		return new Saml2X509Credential(privateKey, certificate, Saml2X509CredentialType.SIGNING);
	}

	public static Saml2X509Credential decryption(PrivateKey privateKey, X509Certificate certificate) {
		return new Saml2X509Credential(privateKey, certificate, Saml2X509CredentialType.DECRYPTION);
	}

	public static Saml2X509Credential verification(X509Certificate certificate) {
		return new Saml2X509Credential(null, certificate, Saml2X509CredentialType.VERIFICATION);
	}

	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	public X509Certificate getCertificate() {
		return certificate;
	}

	public boolean isSigningCredential() {
		return types.contains(Saml2X509CredentialType.SIGNING);
	}

	public boolean isDecryptionCredential() {
		return types.contains(Saml2X509CredentialType.DECRYPTION);
	}
}
