package org.springframework.security.saml2.provider.service.web.authentication;

import static org.springframework.security.saml2.core.Saml2Utils.SAML2_ASSERTION_NS;
import static org.springframework.security.saml2.core.Saml2Utils.SAML2_PROTOCOL_NS;

import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.time.Instant;
import java.util.UUID;
import java.util.function.Consumer;

import jakarta.servlet.http.HttpServletRequest;

import org.opensaml.saml.saml2.core.AuthnContextClassRef;
import org.opensaml.saml.saml2.core.AuthnRequest;
import org.opensaml.saml.saml2.core.IDPEntry;
import org.opensaml.saml.saml2.core.NameIDPolicy;
import org.opensaml.saml.saml2.core.RequesterID;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.springframework.core.convert.converter.Converter;
import org.springframework.security.saml2.Saml2Exception;
import org.springframework.security.saml2.core.Saml2Utils;
import org.springframework.security.saml2.core.Saml2X509Credential;
import org.springframework.security.saml2.provider.service.authentication.Saml2RedirectAuthenticationRequest;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistration;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistrationRepository;
import org.springframework.security.saml2.provider.service.registration.Saml2MessageBinding;
import org.springframework.security.saml2.provider.service.web.DefaultRelyingPartyRegistrationResolver;
import org.springframework.security.saml2.provider.service.web.RelyingPartyRegistrationResolver;
import org.springframework.security.web.servlet.util.matcher.PathPatternRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;
import org.springframework.web.util.UriUtils;

/**
 * Builds the authentication request of the registration named by the matched path's {@code {registrationId}}: its
 * id, issuer (the service provider's entity id), destination, assertion consumer service and name id format, then
 * whatever the customizer sets; written, deflated and encoded for the HTTP-Redirect binding, signed (RSA-SHA256)
 * when the registration or the identity provider asks for signed requests. Identity providers that take requests
 * only by HTTP-POST are not served.
 */
public final class OpenSaml5AuthenticationRequestResolver implements Saml2AuthenticationRequestResolver {

	private static final String RSA_SHA256 = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256";

	private final RelyingPartyRegistrationResolver relyingPartyRegistrationResolver;

	private RequestMatcher requestMatcher = PathPatternRequestMatcher.withDefaults().matcher("/saml2/authenticate/{registrationId}");

	private Consumer<AuthnRequestContext> authnRequestCustomizer = context -> {
	};

	private Converter<HttpServletRequest, String> relayStateResolver = request -> UUID.randomUUID().toString();

	public OpenSaml5AuthenticationRequestResolver(RelyingPartyRegistrationRepository registrations) {
		this(new DefaultRelyingPartyRegistrationResolver(registrations));
	}

	public OpenSaml5AuthenticationRequestResolver(RelyingPartyRegistrationResolver relyingPartyRegistrationResolver) {
		this.relyingPartyRegistrationResolver = relyingPartyRegistrationResolver;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Saml2RedirectAuthenticationRequest resolve(HttpServletRequest request) {
		RequestMatcher.MatchResult match = requestMatcher.matcher(request);
		if (!match.isMatch()) {
			return null;
		}
		RelyingPartyRegistration registration = relyingPartyRegistrationResolver.resolve(request,
			match.getVariables().get("registrationId"));
		if (registration == null) {
			return null;
		}
		// Spring Security's resolver also serves HTTP-POST identity providers with a request to
		// post; this one throws instead.
		if (registration.getAssertingPartyMetadata().getSingleSignOnServiceBinding() != Saml2MessageBinding.REDIRECT) {
			throw new Saml2Exception("The identity provider takes no authentication request by HTTP-Redirect");
		}
		AuthnRequest authnRequest = new AuthnRequest();
		authnRequest.setID("ARQ" + UUID.randomUUID());
		authnRequest.setIssueInstant(Instant.now());
		authnRequest.setDestination(registration.getAssertingPartyMetadata().getSingleSignOnServiceLocation());
		authnRequest.setAssertionConsumerServiceURL(registration.getAssertionConsumerServiceLocation());
		authnRequest.setProtocolBinding(registration.getAssertionConsumerServiceBinding().getUrn());
		authnRequest.setIssuer(registration.getEntityId());
		if (registration.getNameIdFormat() != null) {
			NameIDPolicy policy = new NameIDPolicy();
			policy.setFormat(registration.getNameIdFormat());
			authnRequest.setNameIDPolicy(policy);
		}
		authnRequestCustomizer.accept(new AuthnRequestContext(request, registration, authnRequest));
		String samlRequest = Saml2Utils.samlEncode(Saml2Utils.samlDeflate(write(authnRequest)));
		String relayState = relayStateResolver.convert(request);
		String sigAlg = null;
		String signature = null;
		if (registration.isAuthnRequestsSigned() || registration.getAssertingPartyMetadata().getWantAuthnRequestsSigned()) {
			// The algorithm is fixed here, so only RSA keys can sign; Spring Security takes the
			// first of the registration's signing algorithms, RSA-SHA256 by default.
			sigAlg = RSA_SHA256;
			String query = "SAMLRequest=" + encode(samlRequest) + (relayState == null ? "" : "&RelayState=" + encode(relayState))
				+ "&SigAlg=" + encode(sigAlg);
			signature = sign(query, registration);
		}
		return new Saml2RedirectAuthenticationRequest(samlRequest, relayState, authnRequest.getDestination(),
			registration.getRegistrationId(), authnRequest.getID(), sigAlg, signature);
	}

	private static String sign(String query, RelyingPartyRegistration registration) {
		Saml2X509Credential credential = registration.getSigningX509Credentials().stream().findFirst()
			.orElseThrow(() -> new Saml2Exception("No signing credential to sign the authentication request with"));
		try {
			Signature signer = Signature.getInstance("SHA256withRSA");
			signer.initSign(credential.getPrivateKey());
			signer.update(query.getBytes(StandardCharsets.UTF_8));
			return Saml2Utils.samlEncode(signer.sign());
		} catch (Exception e) {
			throw new Saml2Exception("Unable to sign the authentication request", e);
		}
	}

	private static String encode(String value) {
		return UriUtils.encode(value, StandardCharsets.UTF_8);
	}

	/**
	 * Only the fields below reach the XML, so anything else the customizer sets on the request is
	 * dropped, whereas Spring Security marshals the whole request with OpenSAML.
	 */
	private static String write(AuthnRequest authnRequest) {
		Document document = Saml2Utils.newDocument();
		Element root = document.createElementNS(SAML2_PROTOCOL_NS, "samlp:AuthnRequest");
		document.appendChild(root);
		root.setAttribute("ID", authnRequest.getID());
		root.setAttribute("Version", "2.0");
		root.setAttribute("IssueInstant", authnRequest.getIssueInstant().toString());
		root.setAttribute("Destination", authnRequest.getDestination());
		root.setAttribute("AssertionConsumerServiceURL", authnRequest.getAssertionConsumerServiceURL());
		setIfPresent(root, "ProtocolBinding", authnRequest.getProtocolBinding());
		setIfPresent(root, "ProviderName", authnRequest.getProviderName());
		setIfPresent(root, "ForceAuthn", authnRequest.isForceAuthn());
		setIfPresent(root, "IsPassive", authnRequest.isPassive());
		append(root, SAML2_ASSERTION_NS, "saml:Issuer").setTextContent(authnRequest.getIssuer());
		if (authnRequest.getNameIDPolicy() != null) {
			Element policy = append(root, SAML2_PROTOCOL_NS, "samlp:NameIDPolicy");
			setIfPresent(policy, "Format", authnRequest.getNameIDPolicy().getFormat());
			setIfPresent(policy, "AllowCreate", authnRequest.getNameIDPolicy().getAllowCreate());
		}
		if (authnRequest.getRequestedAuthnContext() != null) {
			Element context = append(root, SAML2_PROTOCOL_NS, "samlp:RequestedAuthnContext");
			setIfPresent(context, "Comparison", authnRequest.getRequestedAuthnContext().getComparison());
			for (AuthnContextClassRef classRef : authnRequest.getRequestedAuthnContext().getAuthnContextClassRefs()) {
				append(context, SAML2_ASSERTION_NS, "saml:AuthnContextClassRef").setTextContent(classRef.getURI());
			}
		}
		if (authnRequest.getScoping() != null) {
			Element scoping = append(root, SAML2_PROTOCOL_NS, "samlp:Scoping");
			setIfPresent(scoping, "ProxyCount", authnRequest.getScoping().getProxyCount());
			if (authnRequest.getScoping().getIDPList() != null) {
				Element idpList = append(scoping, SAML2_PROTOCOL_NS, "samlp:IDPList");
				for (IDPEntry entry : authnRequest.getScoping().getIDPList().getIDPEntrys()) {
					append(idpList, SAML2_PROTOCOL_NS, "samlp:IDPEntry").setAttribute("ProviderID", entry.getProviderID());
				}
			}
			for (RequesterID requester : authnRequest.getScoping().getRequesterIDs()) {
				append(scoping, SAML2_PROTOCOL_NS, "samlp:RequesterID").setTextContent(requester.getURI());
			}
		}
		return Saml2Utils.write(document);
	}

	private static Element append(Element parent, String namespace, String name) {
		Element child = parent.getOwnerDocument().createElementNS(namespace, name);
		parent.appendChild(child);
		return child;
	}

	private static void setIfPresent(Element element, String attribute, Object value) {
		if (value != null) {
			element.setAttribute(attribute, value.toString());
		}
	}

	public void setRequestMatcher(RequestMatcher requestMatcher) {
		this.requestMatcher = requestMatcher;
	}

	public void setAuthnRequestCustomizer(Consumer<AuthnRequestContext> authnRequestCustomizer) {
		this.authnRequestCustomizer = authnRequestCustomizer;
	}

	public void setRelayStateResolver(Converter<HttpServletRequest, String> relayStateResolver) {
		this.relayStateResolver = relayStateResolver;
	}

	/**
	 * The authentication request being built, with the request and registration it is built for.
	 */
	public static final class AuthnRequestContext {

		private final HttpServletRequest request;

		private final RelyingPartyRegistration registration;

		private final AuthnRequest authnRequest;

		public AuthnRequestContext(HttpServletRequest request, RelyingPartyRegistration registration, AuthnRequest authnRequest) {
			this.request = request;
			this.registration = registration;
			this.authnRequest = authnRequest;
		}

		public HttpServletRequest getRequest() {
			return request;
		}

		public RelyingPartyRegistration getRelyingPartyRegistration() {
			return registration;
		}

		public AuthnRequest getAuthnRequest() {
			return authnRequest;
		}
	}
}
