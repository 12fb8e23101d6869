package org.springframework.security.saml2.provider.service.authentication;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * What an authenticated SAML assertion says: the subject's name id, the identity provider's session indexes, the
 * attributes, and the response that carried it.
 */
public interface Saml2ResponseAssertionAccessor extends Serializable {

	String getNameId();

	List<String> getSessionIndexes();

	Map<String, List<Object>> getAttributes();

	String getResponseValue();
}
