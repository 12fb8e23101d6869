package org.opensaml.saml.saml2.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The authentication contexts that an authentication request asks for, and how they compare.
 */
public class RequestedAuthnContext {

	private AuthnContextComparisonTypeEnumeration comparison;

	private final List<AuthnContextClassRef> authnContextClassRefs = new ArrayList<>();

	public AuthnContextComparisonTypeEnumeration getComparison() {
		return comparison;
	}

	public void setComparison(AuthnContextComparisonTypeEnumeration comparison) {
		this.comparison = comparison;
	}

	public List<AuthnContextClassRef> getAuthnContextClassRefs() {
		return authnContextClassRefs;
	}
}
