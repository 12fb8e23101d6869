package org.springframework.security.saml2.provider.service.authentication;

import static org.springframework.security.saml2.core.Saml2Utils.SAML2_ASSERTION_NS;
import static org.springframework.security.saml2.core.Saml2Utils.SAML2_PROTOCOL_NS;
import static org.springframework.security.saml2.core.Saml2Utils.XMLDSIG_NS;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;

import org.opensaml.saml.saml2.core.Assertion;
import org.opensaml.saml.saml2.core.AuthnStatement;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.springframework.core.convert.converter.Converter;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.saml2.Saml2Exception;
import org.springframework.security.saml2.core.Saml2Error;
import org.springframework.security.saml2.core.Saml2ResponseValidatorResult;
import org.springframework.security.saml2.core.Saml2Utils;
import org.springframework.security.saml2.core.Saml2X509Credential;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistration;

/**
 * Authenticates a SAML response ({@link Saml2AuthenticationToken}): reads it, checks its destination, issuer, status
 * and the request it answers, verifies the signature of the response or of each assertion with the identity
 * provider's certificates (the JDK's XML signature API), has each assertion checked by the assertion validator
 * ({@link AssertionValidator} by default), and answers a {@link Saml2AssertionAuthentication} of the first
 * assertion's subject. Encrypted assertions are not read.
 */
public final class OpenSaml5AuthenticationProvider implements AuthenticationProvider {

	private static final String SUCCESS = "urn:oasis:names:tc:SAML:2.0:status:Success";

	private static final String BEARER = "urn:oasis:names:tc:SAML:2.0:cm:bearer";

	private Converter<AssertionToken, Saml2ResponseValidatorResult> assertionValidator = AssertionValidator.builder().build();

	public void setAssertionValidator(Converter<AssertionToken, Saml2ResponseValidatorResult> assertionValidator) {
		this.assertionValidator = assertionValidator;
	}

	@Override
	public Authentication authenticate(Authentication authentication) throws AuthenticationException {
		Saml2AuthenticationToken token = (Saml2AuthenticationToken) authentication;
		RelyingPartyRegistration registration = token.getRelyingPartyRegistration();
		Element response;
		try {
			response = Saml2Utils.parse(token.getSaml2Response()).getDocumentElement();
		} catch (Saml2Exception e) {
			throw fail("malformed_response_data", e.getMessage());
		}
		if (!SAML2_PROTOCOL_NS.equals(response.getNamespaceURI()) || !"Response".equals(response.getLocalName())) {
			throw fail("malformed_response_data", "The SAML message is not a response");
		}
		String responseId = response.getAttribute("ID");
		String destination = response.getAttribute("Destination");
		if (!destination.isEmpty() && !destination.equals(registration.getAssertionConsumerServiceLocation())) {
			throw fail("invalid_destination", "Invalid destination [%s] for SAML response [%s]".formatted(destination, responseId));
		}
		String issuer = childText(response, SAML2_ASSERTION_NS, "Issuer");
		if (issuer != null && !issuer.equals(registration.getAssertingPartyMetadata().getEntityId())) {
			throw fail("invalid_issuer", "Invalid issuer [%s] for SAML response [%s]".formatted(issuer, responseId));
		}
		Element statusCode = first(response, SAML2_PROTOCOL_NS, "StatusCode");
		String status = statusCode == null ? null : statusCode.getAttribute("Value");
		if (!SUCCESS.equals(status)) {
			throw fail("invalid_response", "Invalid status [%s] for SAML response [%s]".formatted(status, responseId));
		}
		String inResponseTo = response.getAttribute("InResponseTo");
		AbstractSaml2AuthenticationRequest request = token.getAuthenticationRequest();
		if (!inResponseTo.isEmpty() && (request == null || !inResponseTo.equals(request.getId()))) {
			throw fail("invalid_in_response_to", "The response [%s] answers the request [%s], which was not sent from this session"
				.formatted(responseId, inResponseTo));
		}
		boolean responseSigned = children(response, XMLDSIG_NS, "Signature").size() == 1;
		if (responseSigned && !verify(response, registration)) {
			throw fail("invalid_signature", "Invalid signature for SAML response [%s]".formatted(responseId));
		}
		// This stub refuses encrypted assertions, unlike Spring Security, which decrypts them with
		// the registration's decryption credentials.
		if (!children(response, SAML2_ASSERTION_NS, "EncryptedAssertion").isEmpty()) {
			throw fail("decryption_error", "Encrypted assertions are not read, in SAML response [%s]".formatted(responseId));
		}
		List<Element> assertions = children(response, SAML2_ASSERTION_NS, "Assertion");
		if (assertions.isEmpty()) {
			throw fail("malformed_response_data", "No assertion in SAML response [%s]".formatted(responseId));
		}
		for (Element assertion : assertions) {
			boolean assertionSigned = children(assertion, XMLDSIG_NS, "Signature").size() == 1;
			if (assertionSigned ? !verify(assertion, registration) : !responseSigned) {
				throw fail("invalid_signature", "Invalid signature for assertion [%s] of SAML response [%s]"
					.formatted(assertion.getAttribute("ID"), responseId));
			}
			Saml2ResponseValidatorResult result = assertionValidator.convert(new AssertionToken(new Assertion(assertion), token));
			if (result.hasErrors()) {
				throw new Saml2AuthenticationException(result.getErrors().iterator().next());
			}
		}
		Saml2ResponseAssertion principal = read(new Assertion(assertions.getFirst()), token);
		return new Saml2AssertionAuthentication(principal, principal, AuthorityUtils.createAuthorityList("ROLE_USER"),
			registration.getRegistrationId());
	}

	@Override
	public boolean supports(Class<?> authentication) {
		return Saml2AuthenticationToken.class.isAssignableFrom(authentication);
	}

	private static Saml2ResponseAssertion read(Assertion assertion, Saml2AuthenticationToken token) {
		Element subject = first(assertion.getDOM(), SAML2_ASSERTION_NS, "Subject");
		String nameId = subject == null ? null : childText(subject, SAML2_ASSERTION_NS, "NameID");
		if (nameId == null) {
			throw fail("subject_not_found", "Assertion [%s] is missing a subject".formatted(assertion.getID()));
		}
		List<String> sessionIndexes = new ArrayList<>();
		for (AuthnStatement statement : assertion.getAuthnStatements()) {
			if (statement.getSessionIndex() != null) {
				sessionIndexes.add(statement.getSessionIndex());
			}
		}
		Map<String, List<Object>> attributes = new LinkedHashMap<>();
		NodeList elements = assertion.getDOM().getElementsByTagNameNS(SAML2_ASSERTION_NS, "Attribute");
		for (int i = 0; i < elements.getLength(); i++) {
			Element attribute = (Element) elements.item(i);
			List<Object> values = new ArrayList<>();
			for (Element value : children(attribute, SAML2_ASSERTION_NS, "AttributeValue")) {
				// Every value is kept as its text, unlike Spring Security, which turns typed
				// values such as xs:integer, xs:boolean or xs:dateTime into Integer, Boolean or
				// Instant.
				values.add(value.getTextContent());
			}
			attributes.put(attribute.getAttribute("Name"), List.copyOf(values));
		}
		return new Saml2ResponseAssertion(nameId, sessionIndexes, attributes, token.getSaml2Response(),
			token.getRelyingPartyRegistration().getRegistrationId());
	}

	/**
	 * The element's own enveloped signature, with a single reference to the element, verified by one of the identity
	 * provider's certificates.
	 */
	private static boolean verify(Element signed, RelyingPartyRegistration registration) {
		Element signature = children(signed, XMLDSIG_NS, "Signature").getFirst();
		signed.setIdAttributeNS(null, "ID", true);
		XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
		for (Saml2X509Credential credential : registration.getAssertingPartyMetadata().getVerificationX509Credentials()) {
			try {
				DOMValidateContext context = new DOMValidateContext(credential.getCertificate().getPublicKey(), signature);
				context.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.TRUE);
				XMLSignature xmlSignature = factory.unmarshalXMLSignature(context);
				List<Reference> references = xmlSignature.getSignedInfo().getReferences();
				if (references.size() == 1 && ("#" + signed.getAttribute("ID")).equals(references.getFirst().getURI())
					&& xmlSignature.validate(context)) {
					return true;
				}
			} catch (Exception e) {
				// not signed with this certificate's key: the next one is tried
			}
		}
		return false;
	}

	static Saml2AuthenticationException fail(String code, String description) {
		return new Saml2AuthenticationException(new Saml2Error(code, description));
	}

	static List<Element> children(Element parent, String namespace, String localName) {
		List<Element> children = new ArrayList<>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element element && namespace.equals(element.getNamespaceURI())
				&& localName.equals(element.getLocalName())) {
				children.add(element);
			}
		}
		return children;
	}

	static Element first(Element parent, String namespace, String localName) {
		NodeList elements = parent.getElementsByTagNameNS(namespace, localName);
		return elements.getLength() == 0 ? null : (Element) elements.item(0);
	}

	static String childText(Element parent, String namespace, String localName) {
		List<Element> children = children(parent, namespace, localName);
		return children.isEmpty() ? null : children.getFirst().getTextContent().trim();
	}

	/**
	 * An assertion to check, with the response token it came in.
	 */
	public static class AssertionToken {

		private final Assertion assertion;

		private final Saml2AuthenticationToken token;

		public AssertionToken(Assertion assertion, Saml2AuthenticationToken token) {
			this.assertion = assertion;
			this.token = token;
		}

		public Assertion getAssertion() {
			return assertion;
		}

		public Saml2AuthenticationToken getToken() {
			return token;
		}
	}

	/**
	 * The default checks of an assertion, each allowing the clock skew: its issuer is the identity provider; its
	 * conditions' time bounds hold and its audiences name this service provider; a bearer subject confirmation is
	 * for this assertion consumer service, still valid, and answers the request that this session sent; and, when
	 * the parameter {@code saml2.Lifetime} is given, it was issued no longer than that ago.
	 */
	public static final class AssertionValidator implements Converter<AssertionToken, Saml2ResponseValidatorResult> {

		public static final String LIFETIME = "saml2.Lifetime";

		private final Duration clockSkew;

		private final Map<String, Object> parameters;

		private AssertionValidator(Duration clockSkew, Map<String, Object> parameters) {
			this.clockSkew = clockSkew;
			this.parameters = Map.copyOf(parameters);
		}

		public static Builder builder() {
			return new Builder();
		}

		@Override
		public Saml2ResponseValidatorResult convert(AssertionToken token) {
			Element assertion = token.getAssertion().getDOM();
			RelyingPartyRegistration registration = token.getToken().getRelyingPartyRegistration();
			Instant now = Instant.now();
			List<String> problems = new ArrayList<>();
			if (!registration.getAssertingPartyMetadata().getEntityId().equals(childText(assertion, SAML2_ASSERTION_NS, "Issuer"))) {
				problems.add("its issuer is not the identity provider");
			}
			Element conditions = first(assertion, SAML2_ASSERTION_NS, "Conditions");
			if (conditions != null) {
				if (after(conditions.getAttribute("NotBefore"), now.plus(clockSkew))) {
					problems.add("it is not valid yet");
				}
				if (notAfter(conditions.getAttribute("NotOnOrAfter"), now.minus(clockSkew))) {
					problems.add("it is no longer valid");
				}
				NodeList audiences = conditions.getElementsByTagNameNS(SAML2_ASSERTION_NS, "Audience");
				boolean audienceMatches = audiences.getLength() == 0;
				for (int i = 0; i < audiences.getLength(); i++) {
					audienceMatches |= registration.getEntityId().equals(audiences.item(i).getTextContent().trim());
				}
				if (!audienceMatches) {
					problems.add("none of its audiences is " + registration.getEntityId());
				}
			}
			if (!bearerConfirmed(assertion, token.getToken(), now)) {
				problems.add("no bearer subject confirmation holds");
			}
			Duration lifetime = (Duration) parameters.get(LIFETIME);
			Instant issued = token.getAssertion().getIssueInstant();
			if (lifetime != null && (issued == null || issued.plus(lifetime).plus(clockSkew).isBefore(now))) {
				problems.add("it was issued more than " + lifetime.toSeconds() + " s ago");
			}
			if (problems.isEmpty()) {
				return Saml2ResponseValidatorResult.success();
			}
			String responseId = assertion.getOwnerDocument().getDocumentElement().getAttribute("ID");
			return Saml2ResponseValidatorResult.failure(new Saml2Error("invalid_assertion",
				"Invalid assertion [%s] for SAML response [%s]: %s".formatted(token.getAssertion().getID(), responseId,
					String.join(", ", problems))));
		}

		private boolean bearerConfirmed(Element assertion, Saml2AuthenticationToken token, Instant now) {
			NodeList confirmations = assertion.getElementsByTagNameNS(SAML2_ASSERTION_NS, "SubjectConfirmation");
			for (int i = 0; i < confirmations.getLength(); i++) {
				Element confirmation = (Element) confirmations.item(i);
				if (!BEARER.equals(confirmation.getAttribute("Method"))) {
					continue;
				}
				Element data = first(confirmation, SAML2_ASSERTION_NS, "SubjectConfirmationData");
				if (data == null) {
					return true;
				}
				String recipient = data.getAttribute("Recipient");
				String inResponseTo = data.getAttribute("InResponseTo");
				AbstractSaml2AuthenticationRequest request = token.getAuthenticationRequest();
				if ((recipient.isEmpty() || recipient.equals(token.getRelyingPartyRegistration().getAssertionConsumerServiceLocation()))
					&& !notAfter(data.getAttribute("NotOnOrAfter"), now.minus(clockSkew))
					&& !after(data.getAttribute("NotBefore"), now.plus(clockSkew))
					&& (inResponseTo.isEmpty() || request != null && inResponseTo.equals(request.getId()))) {
					return true;
				}
			}
			return false;
		}

		private static boolean after(String instant, Instant bound) {
			return !instant.isEmpty() && Instant.parse(instant).isAfter(bound);
		}

		private static boolean notAfter(String instant, Instant bound) {
			return !instant.isEmpty() && !Instant.parse(instant).isAfter(bound);
		}

		public static final class Builder {

			private Duration clockSkew = Duration.ofMinutes(5);

			private final Map<String, Object> parameters = new HashMap<>();

			public Builder clockSkew(Duration clockSkew) {
				this.clockSkew = clockSkew;
				return this;
			}

			public Builder validationContextParameters(Consumer<Map<String, Object>> parameters) {
				parameters.accept(this.parameters);
				return this;
			}

			public AssertionValidator build() {
				return new AssertionValidator(clockSkew, parameters);
			}
		}
	}
}
