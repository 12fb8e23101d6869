package org.springframework.security.saml2.provider.service.registration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.security.saml2.Saml2Exception;
import org.springframework.security.saml2.core.Saml2Utils;
import org.springframework.security.saml2.core.Saml2X509Credential;

/**
 * Builds registrations from an identity provider's metadata.
 */
public final class RelyingPartyRegistrations {

	private RelyingPartyRegistrations() {
	}

	/**
	 * Reads the metadata of an identity provider (a {@code http(s):}, {@code file:} or {@code classpath:} location):
	 * its entity id, its signing certificates, its single sign-on service (HTTP-Redirect preferred) and whether it
	 * wants signed requests.
	 *
	 * @return a builder of a registration whose id is the identity provider's entity id
	 */
	public static RelyingPartyRegistration.Builder fromMetadataLocation(String metadataLocation) {
		String xml;
		try (InputStream in = new DefaultResourceLoader().getResource(metadataLocation).getInputStream()) {
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new Saml2Exception("Unable to read the identity provider's metadata at " + metadataLocation, e);
		}
		NodeList descriptors = Saml2Utils.parse(xml).getElementsByTagNameNS(Saml2Utils.SAML2_METADATA_NS, "IDPSSODescriptor");
		if (descriptors.getLength() == 0) {
			throw new Saml2Exception("No identity provider (IDPSSODescriptor) in the metadata at " + metadataLocation);
		}
		Element idp = (Element) descriptors.item(0);
		String entityId = ((Element) idp.getParentNode()).getAttribute("entityID");
		AssertingPartyMetadata metadata = new AssertingPartyMetadata(entityId,
			Boolean.parseBoolean(idp.getAttribute("WantAuthnRequestsSigned")), verificationCredentials(idp),
			ssoLocation(idp, Saml2MessageBinding.REDIRECT), Saml2MessageBinding.REDIRECT);
		// Redirect is preferred, then POST; with neither, the location stays null, whereas Spring
		// Security takes the first listed service of either binding and throws when there is none.
		if (metadata.getSingleSignOnServiceLocation() == null) {
			metadata = new AssertingPartyMetadata(entityId, metadata.getWantAuthnRequestsSigned(),
				metadata.getVerificationX509Credentials(), ssoLocation(idp, Saml2MessageBinding.POST), Saml2MessageBinding.POST);
		}
		RelyingPartyRegistration.Builder builder = RelyingPartyRegistration.withRegistrationId(entityId);
		builder.assertingPartyMetadata = metadata;
		return builder;
	}

	private static List<Saml2X509Credential> verificationCredentials(Element idp) {
		List<Saml2X509Credential> credentials = new ArrayList<>();
		NodeList keys = idp.getElementsByTagNameNS(Saml2Utils.SAML2_METADATA_NS, "KeyDescriptor");
		for (int i = 0; i < keys.getLength(); i++) {
			Element key = (Element) keys.item(i);
			// Encryption keys are skipped here; Spring Security reads them too.
			if (!key.hasAttribute("use") || "signing".equals(key.getAttribute("use"))) {
				NodeList certificates = key.getElementsByTagNameNS(Saml2Utils.XMLDSIG_NS, "X509Certificate");
				for (int j = 0; j < certificates.getLength(); j++) {
					credentials.add(Saml2X509Credential.verification(certificate(certificates.item(j).getTextContent())));
				}
			}
		}
		return credentials;
	}

	private static X509Certificate certificate(String base64) {
		try {
			return (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(Saml2Utils.samlDecode(base64.trim())));
		} catch (Exception e) {
			throw new Saml2Exception("Unable to read a certificate of the identity provider's metadata", e);
		}
	}

	private static String ssoLocation(Element idp, Saml2MessageBinding binding) {
		NodeList services = idp.getElementsByTagNameNS(Saml2Utils.SAML2_METADATA_NS, "SingleSignOnService");
		for (int i = 0; i < services.getLength(); i++) {
			Element service = (Element) services.item(i);
			if (binding == Saml2MessageBinding.fromUrn(service.getAttribute("Binding"))) {
				return service.getAttribute("Location");
			}
		}
		return null;
	}
}
