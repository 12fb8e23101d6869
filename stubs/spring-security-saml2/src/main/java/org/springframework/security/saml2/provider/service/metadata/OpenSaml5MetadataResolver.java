package org.springframework.security.saml2.provider.service.metadata;

import static org.springframework.security.saml2.core.Saml2Utils.SAML2_METADATA_NS;
import static org.springframework.security.saml2.core.Saml2Utils.SAML2_PROTOCOL_NS;
import static org.springframework.security.saml2.core.Saml2Utils.XMLDSIG_NS;

import java.security.cert.CertificateEncodingException;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.springframework.security.saml2.Saml2Exception;
import org.springframework.security.saml2.core.Saml2Utils;
import org.springframework.security.saml2.core.Saml2X509Credential;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistration;

/**
 * Writes a service provider's metadata ({@code md:EntityDescriptor} with its {@code md:SPSSODescriptor}): its entity
 * id, whether it signs its requests, its signing and encryption certificates, its single logout service, its name
 * id format and its assertion consumer service.
 */
public final class OpenSaml5MetadataResolver implements Saml2MetadataResolver {

	@Override
	public String resolve(RelyingPartyRegistration registration) {
		Document document = Saml2Utils.newDocument();
		Element entity = document.createElementNS(SAML2_METADATA_NS, "md:EntityDescriptor");
		document.appendChild(entity);
		entity.setAttribute("entityID", registration.getEntityId());
		Element sp = append(entity, "md:SPSSODescriptor");
		sp.setAttribute("AuthnRequestsSigned", String.valueOf(registration.isAuthnRequestsSigned()));
		sp.setAttribute("WantAssertionsSigned", "true");
		sp.setAttribute("protocolSupportEnumeration", SAML2_PROTOCOL_NS);
		keys(sp, registration.getSigningX509Credentials(), "signing");
		keys(sp, registration.getDecryptionX509Credentials(), "encryption");
		if (registration.getSingleLogoutServiceLocation() != null) {
			Element logout = append(sp, "md:SingleLogoutService");
			// This stub writes one binding and no ResponseLocation; Spring Security writes one
			// element for each logout binding, each with a ResponseLocation.
			logout.setAttribute("Binding", registration.getSingleLogoutServiceBinding().getUrn());
			logout.setAttribute("Location", registration.getSingleLogoutServiceLocation());
		}
		if (registration.getNameIdFormat() != null) {
			append(sp, "md:NameIDFormat").setTextContent(registration.getNameIdFormat());
		}
		Element acs = append(sp, "md:AssertionConsumerService");
		acs.setAttribute("Binding", registration.getAssertionConsumerServiceBinding().getUrn());
		acs.setAttribute("Location", registration.getAssertionConsumerServiceLocation());
		acs.setAttribute("index", "1");
		return Saml2Utils.write(document);
	}

	private static void keys(Element sp, List<Saml2X509Credential> credentials, String use) {
		for (Saml2X509Credential credential : credentials) {
			Element key = append(sp, "md:KeyDescriptor");
			key.setAttribute("use", use);
			Element keyInfo = key.getOwnerDocument().createElementNS(XMLDSIG_NS, "ds:KeyInfo");
			key.appendChild(keyInfo);
			Element data = keyInfo.getOwnerDocument().createElementNS(XMLDSIG_NS, "ds:X509Data");
			keyInfo.appendChild(data);
			Element certificate = data.getOwnerDocument().createElementNS(XMLDSIG_NS, "ds:X509Certificate");
			data.appendChild(certificate);
			try {
				certificate.setTextContent(Saml2Utils.samlEncode(credential.getCertificate().getEncoded()));
			} catch (CertificateEncodingException e) {
				throw new Saml2Exception("Unable to write a certificate of the service provider", e);
			}
		}
	}

	private static Element append(Element parent, String name) {
		Element child = parent.getOwnerDocument().createElementNS(SAML2_METADATA_NS, name);
		parent.appendChild(child);
		return child;
	}
}
