package org.springframework.security.saml2.provider.service.authentication;

import java.util.List;
import java.util.Map;

/**
 * The assertion of a checked SAML response, as {@link OpenSaml5AuthenticationProvider} reads it.
 */
public class Saml2ResponseAssertion implements Saml2ResponseAssertionAccessor, Saml2AuthenticatedPrincipal {

	private static final long serialVersionUID = 1L;

	private final String nameId;

	private final List<String> sessionIndexes;

	private final Map<String, List<Object>> attributes;

	private final String responseValue;

	private final String relyingPartyRegistrationId;

	public Saml2ResponseAssertion(String nameId, List<String> sessionIndexes, Map<String, List<Object>> attributes,
								  String responseValue, String relyingPartyRegistrationId) {
		this.nameId = nameId;
		this.sessionIndexes = List.copyOf(sessionIndexes);
		this.attributes = Map.copyOf(attributes);
		this.responseValue = responseValue;
		this.relyingPartyRegistrationId = relyingPartyRegistrationId;
	}

	@Override
	public String getName() {
		return nameId;
	}

	@Override
	public String getNameId() {
		return nameId;
	}

	@Override
	public List<String> getSessionIndexes() {
		return sessionIndexes;
	}

	@Override
	public Map<String, List<Object>> getAttributes() {
		return attributes;
	}

	@Override
	public String getResponseValue() {
		return responseValue;
	}

	@Override
	public String getRelyingPartyRegistrationId() {
		return relyingPartyRegistrationId;
	}
}
