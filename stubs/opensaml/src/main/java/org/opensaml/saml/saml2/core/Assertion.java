package org.opensaml.saml.saml2.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A SAML 2 assertion, read from its element ({@code saml2:Assertion}) once its response has been checked.
 */
public class Assertion {

	public static final String SAML20_NS = "urn:oasis:names:tc:SAML:2.0:assertion";

	private final Element dom;

	private final List<AuthnStatement> authnStatements = new ArrayList<>();

	public Assertion(Element dom) {
		this.dom = dom;
		// Any depth here, nested assertions included; OpenSAML takes direct child statements only.
		NodeList statements = dom.getElementsByTagNameNS(SAML20_NS, "AuthnStatement");
		for (int i = 0; i < statements.getLength(); i++) {
			Element statement = (Element) statements.item(i);
			authnStatements.add(new AuthnStatement(instant(statement.getAttribute("AuthnInstant")),
				statement.hasAttribute("SessionIndex") ? statement.getAttribute("SessionIndex") : null));
		}
	}

	static Instant instant(String value) {
		return value == null || value.isEmpty() ? null : Instant.parse(value);
	}

	public String getID() {
		return dom.getAttribute("ID");
	}

	public Instant getIssueInstant() {
		return instant(dom.getAttribute("IssueInstant"));
	}

	public List<AuthnStatement> getAuthnStatements() {
		return authnStatements;
	}

	public Element getDOM() {
		return dom;
	}
}
