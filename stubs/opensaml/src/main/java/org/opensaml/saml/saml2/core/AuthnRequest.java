package org.opensaml.saml.saml2.core;

import java.time.Instant;

/**
 * A SAML 2 authentication request ({@code samlp:AuthnRequest}), as the service provider builds it before it is
 * written and sent to the identity provider.
 */
public class AuthnRequest {

	private String id;

	private Instant issueInstant;

	private String destination;

	private String assertionConsumerServiceURL;

	private String issuer;

	private Boolean isPassive;

	private Boolean forceAuthn;

	private String protocolBinding;

	private String providerName;

	private NameIDPolicy nameIDPolicy;

	private RequestedAuthnContext requestedAuthnContext;

	private Scoping scoping;

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public Instant getIssueInstant() {
		return issueInstant;
	}

	public void setIssueInstant(Instant issueInstant) {
		this.issueInstant = issueInstant;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getAssertionConsumerServiceURL() {
		return assertionConsumerServiceURL;
	}

	public void setAssertionConsumerServiceURL(String assertionConsumerServiceURL) {
		this.assertionConsumerServiceURL = assertionConsumerServiceURL;
	}

	/**
	 * A plain string here; OpenSAML's getIssuer returns an Issuer element.
	 */
	public String getIssuer() {
		return issuer;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public Boolean isPassive() {
		return isPassive;
	}

	public void setIsPassive(Boolean isPassive) {
		this.isPassive = isPassive;
	}

	public Boolean isForceAuthn() {
		return forceAuthn;
	}

	public void setForceAuthn(Boolean forceAuthn) {
		this.forceAuthn = forceAuthn;
	}

	public String getProtocolBinding() {
		return protocolBinding;
	}

	public void setProtocolBinding(String protocolBinding) {
		this.protocolBinding = protocolBinding;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public NameIDPolicy getNameIDPolicy() {
		return nameIDPolicy;
	}

	public void setNameIDPolicy(NameIDPolicy nameIDPolicy) {
		this.nameIDPolicy = nameIDPolicy;
	}

	public RequestedAuthnContext getRequestedAuthnContext() {
		return requestedAuthnContext;
	}

	public void setRequestedAuthnContext(RequestedAuthnContext requestedAuthnContext) {
		this.requestedAuthnContext = requestedAuthnContext;
	}

	public Scoping getScoping() {
		return scoping;
	}

	public void setScoping(Scoping scoping) {
		this.scoping = scoping;
	}
}
