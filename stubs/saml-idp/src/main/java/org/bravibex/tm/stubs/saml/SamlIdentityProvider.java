package org.bravibex.tm.stubs.saml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.Inflater;
import java.util.zip.InflaterOutputStream;

import javax.xml.XMLConstants;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Stands for a SAML 2 identity provider, on the JDK's HTTP server and XML signature API:
 * <ul>
 * <li>{@code GET /metadata}: its metadata (entity id {@code <base>/metadata}, its signing certificate, its single
 * sign-on service {@code <base>/sso} by HTTP-Redirect);</li>
 * <li>{@code GET /sso?SAMLRequest=…&RelayState=…}: a login form for the authentication request;</li>
 * <li>{@code POST /sso} (the form: the request, {@code username}, {@code password}): for one of its two users,
 * {@code jdoe}/{@code jdoe-password} (John Doe) and {@code asmith}/{@code asmith-password} (Alice Smith), a response
 * whose assertion it signs (subject, conditions for the requesting service provider, authentication statement,
 * attributes {@code firstName}, {@code lastName}, {@code email}), in a form that the browser posts to the assertion
 * consumer service of the request; a wrong password gets the form again, answered 401.</li>
 * </ul>
 * Its port is the setting {@code saml.idp.port} (8098); its key and certificate are resources beside this class.
 */
public final class SamlIdentityProvider {

	private static final String PROTOCOL = "urn:oasis:names:tc:SAML:2.0:protocol";

	private static final String ASSERTION = "urn:oasis:names:tc:SAML:2.0:assertion";

	private static final String METADATA = "urn:oasis:names:tc:SAML:2.0:metadata";

	private record Account(String password, String firstName, String lastName, String email) {
	}

	private static final Map<String, Account> ACCOUNTS = Map.of(
		"jdoe", new Account("jdoe-password", "John", "Doe", "jdoe@example.com"),
		"asmith", new Account("asmith-password", "Alice", "Smith", "asmith@example.com"));

	private final HttpServer server;

	private final String baseUrl;

	private final PrivateKey key;

	private final X509Certificate certificate;

	private SamlIdentityProvider(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		baseUrl = "http://localhost:" + server.getAddress().getPort();
		key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pem("idp-key.pem")));
		certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
			.generateCertificate(new ByteArrayInputStream(pem("idp-cert.pem")));
		server.createContext("/metadata", exchange -> answer(exchange, 200, "application/samlmetadata+xml", metadata()));
		server.createContext("/sso", this::singleSignOn);
	}

	/**
	 * @param port the port, 0 for a free one
	 */
	public static SamlIdentityProvider start(int port) throws Exception {
		SamlIdentityProvider provider = new SamlIdentityProvider(port);
		provider.server.start();
		return provider;
	}

	public static void main(String[] args) throws Exception {
		SamlIdentityProvider provider = start(Integer.getInteger("saml.idp.port", 8098));
		System.out.println("SAML identity provider stand-in: metadata at " + provider.getMetadataUrl());
	}

	public String getMetadataUrl() {
		return baseUrl + "/metadata";
	}

	public void stop() {
		server.stop(0);
	}

	private byte[] pem(String resource) throws IOException {
		try (InputStream in = SamlIdentityProvider.class.getResourceAsStream("/" + resource)) {
			String text = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
			return Base64.getMimeDecoder().decode(text.replaceAll("-----[A-Z ]+-----", ""));
		}
	}

	private String metadata() throws IOException {
		try {
			return """
				<md:EntityDescriptor xmlns:md="%s" entityID="%s"><md:IDPSSODescriptor protocolSupportEnumeration="%s">\
				<md:KeyDescriptor use="signing"><ds:KeyInfo xmlns:ds="http://www.w3.org/2000/09/xmldsig#"><ds:X509Data>\
				<ds:X509Certificate>%s</ds:X509Certificate></ds:X509Data></ds:KeyInfo></md:KeyDescriptor>\
				<md:SingleSignOnService Binding="urn:oasis:names:tc:SAML:2.0:bindings:HTTP-Redirect" Location="%s/sso"/>\
				</md:IDPSSODescriptor></md:EntityDescriptor>"""
				.formatted(METADATA, getMetadataUrl(), PROTOCOL, Base64.getEncoder().encodeToString(certificate.getEncoded()), baseUrl);
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private void singleSignOn(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> form = parameters("GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery()
				: new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			if (form.get("SAMLRequest") == null) {
				answer(exchange, 400, "text/plain", "No SAMLRequest");
				return;
			}
			Element request = parse(inflate(Base64.getMimeDecoder().decode(form.get("SAMLRequest")))).getDocumentElement();
			Account account = ACCOUNTS.get(form.get("username"));
			if ("GET".equals(exchange.getRequestMethod())) {
				answer(exchange, 200, "text/html", loginForm(form, ""));
			} else if (account == null || !account.password().equals(form.get("password"))) {
				answer(exchange, 401, "text/html", loginForm(form, "<p>Wrong user or password.</p>"));
			} else {
				String acs = request.getAttribute("AssertionConsumerServiceURL");
				String response = Base64.getEncoder().encodeToString(response(request, form.get("username"), account)
					.getBytes(StandardCharsets.UTF_8));
				answer(exchange, 200, "text/html", """
					<html><body onload="document.forms[0].submit()"><form method="post" action="%s">\
					<input type="hidden" name="SAMLResponse" value="%s"/><input type="hidden" name="RelayState" value="%s"/>\
					<noscript><button>Continue</button></noscript></form></body></html>"""
					.formatted(escape(acs), response, escape(form.getOrDefault("RelayState", ""))));
			}
		} catch (Exception e) {
			answer(exchange, 400, "text/plain", "Unreadable authentication request: " + e.getMessage());
		}
	}

	private static String loginForm(Map<String, String> form, String message) {
		return """
			<html><body><h1>SAML identity provider stand-in</h1>%s<form method="post" action="/sso">\
			<input type="hidden" name="SAMLRequest" value="%s"/><input type="hidden" name="RelayState" value="%s"/>\
			<label>User <input name="username"/></label> <label>Password <input type="password" name="password"/></label>\
			<button>Log in</button></form></body></html>"""
			.formatted(message, escape(form.get("SAMLRequest")), escape(form.getOrDefault("RelayState", "")));
	}

	private String response(Element request, String login, Account account) throws Exception {
		Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
		Instant until = now.plus(5, ChronoUnit.MINUTES);
		String acs = escape(request.getAttribute("AssertionConsumerServiceURL"));
		String requestId = escape(request.getAttribute("ID"));
		String assertionId = "_" + UUID.randomUUID();
		String attributes = attribute("firstName", account.firstName()) + attribute("lastName", account.lastName())
			+ attribute("email", account.email());
		String xml = """
			<samlp:Response xmlns:samlp="%s" xmlns:saml="%s" ID="_%s" Version="2.0" IssueInstant="%s" Destination="%s" \
			InResponseTo="%s"><saml:Issuer>%s</saml:Issuer><samlp:Status><samlp:StatusCode \
			Value="urn:oasis:names:tc:SAML:2.0:status:Success"/></samlp:Status><saml:Assertion ID="%s" Version="2.0" \
			IssueInstant="%s"><saml:Issuer>%s</saml:Issuer><saml:Subject><saml:NameID \
			Format="urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified">%s</saml:NameID><saml:SubjectConfirmation \
			Method="urn:oasis:names:tc:SAML:2.0:cm:bearer"><saml:SubjectConfirmationData InResponseTo="%s" Recipient="%s" \
			NotOnOrAfter="%s"/></saml:SubjectConfirmation></saml:Subject><saml:Conditions NotBefore="%s" NotOnOrAfter="%s">\
			<saml:AudienceRestriction><saml:Audience>%s</saml:Audience></saml:AudienceRestriction></saml:Conditions>\
			<saml:AuthnStatement AuthnInstant="%s" SessionIndex="_%s"><saml:AuthnContext><saml:AuthnContextClassRef>\
			urn:oasis:names:tc:SAML:2.0:ac:classes:PasswordProtectedTransport</saml:AuthnContextClassRef></saml:AuthnContext>\
			</saml:AuthnStatement><saml:AttributeStatement>%s</saml:AttributeStatement></saml:Assertion></samlp:Response>"""
			.formatted(PROTOCOL, ASSERTION, UUID.randomUUID(), now, acs, requestId, getMetadataUrl(), assertionId, now,
				getMetadataUrl(), login, requestId, acs, until, now, until, escape(issuer(request)), now, UUID.randomUUID(),
				attributes);
		Document response = parse(xml);
		Element assertion = (Element) response.getElementsByTagNameNS(ASSERTION, "Assertion").item(0);
		sign(assertion);
		StringWriter writer = new StringWriter();
		var transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.transform(new DOMSource(response), new StreamResult(writer));
		return writer.toString();
	}

	private static String issuer(Element request) {
		return request.getElementsByTagNameNS(ASSERTION, "Issuer").item(0).getTextContent().trim();
	}

	private static String attribute(String name, String value) {
		return "<saml:Attribute Name=\"%s\"><saml:AttributeValue>%s</saml:AttributeValue></saml:Attribute>".formatted(name, escape(value));
	}

	/**
	 * Signs the assertion (RSA-SHA256, exclusive canonicalization, enveloped), the signature after its issuer.
	 */
	private void sign(Element assertion) throws Exception {
		assertion.setIdAttributeNS(null, "ID", true);
		XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
		var reference = factory.newReference("#" + assertion.getAttribute("ID"), factory.newDigestMethod(DigestMethod.SHA256, null),
			List.of(factory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
				factory.newTransform(CanonicalizationMethod.EXCLUSIVE, (TransformParameterSpec) null)), null, null);
		var signedInfo = factory.newSignedInfo(
			factory.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE, (C14NMethodParameterSpec) null),
			factory.newSignatureMethod(SignatureMethod.RSA_SHA256, null), List.of(reference));
		KeyInfoFactory keyInfos = factory.getKeyInfoFactory();
		var keyInfo = keyInfos.newKeyInfo(List.of(keyInfos.newX509Data(List.of(certificate))));
		Element issuer = (Element) assertion.getElementsByTagNameNS(ASSERTION, "Issuer").item(0);
		factory.newXMLSignature(signedInfo, keyInfo).sign(new DOMSignContext(key, assertion, issuer.getNextSibling()));
	}

	private static Document parse(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	private static String inflate(byte[] deflated) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InflaterOutputStream inflater = new InflaterOutputStream(out, new Inflater(true))) {
			inflater.write(deflated);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private static Map<String, String> parameters(String query) {
		Map<String, String> parameters = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					parameters.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return parameters;
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void answer(HttpExchange exchange, int status, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (var out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
