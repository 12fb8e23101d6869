package org.opensaml.saml.common.assertion;

import java.util.Map;

/**
 * The parameters of an assertion check, by name (for example {@code saml2.Statement.Authn.MaxTimeSinceAuthn}).
 */
public class ValidationContext {

	private final Map<String, Object> staticParameters;

	public ValidationContext(Map<String, Object> staticParameters) {
		this.staticParameters = Map.copyOf(staticParameters);
	}

	public Map<String, Object> getStaticParameters() {
		return staticParameters;
	}
}
