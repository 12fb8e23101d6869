/*
 * Holds service-provider metadata settings: name-ID format, request-signing flag, logout binding,
 * and resource locations for the private key and certificate. configureAdditionalProperties copies
 * the first three onto a Spring RelyingPartyRegistration builder. The key and certificate are only
 * exposed through getters, and PropertiesValidator checks that both exist.
 */
package org.bravibex.tm.plugin.saml.properties;

import org.springframework.core.io.Resource;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistration;
import org.springframework.security.saml2.provider.service.registration.Saml2MessageBinding;

public class MetadataProperties {
    private boolean authnRequestsSigned = false;

    private String nameIdFormat;

    private Saml2MessageBinding singleLogoutServiceBinding = Saml2MessageBinding.POST;

    private Resource privateKey;

    private Resource certificate;

    public void configureAdditionalProperties(RelyingPartyRegistration.Builder builder){
        // A null or empty format is skipped so the builder keeps its own value; the signing flag
        // and logout binding are always applied, with defaults false and POST.
        if (nameIdFormat != null && !nameIdFormat.isEmpty()) {
            builder.nameIdFormat(nameIdFormat);
        }
        builder.authnRequestsSigned(authnRequestsSigned);
        builder.singleLogoutServiceBinding(singleLogoutServiceBinding);
    }

    public void setNameIdFormat(String nameIdFormat) {
        this.nameIdFormat = nameIdFormat;
    }

    public void setSingleLogoutServiceBinding(Saml2MessageBinding singleLogoutServiceBinding) {
        this.singleLogoutServiceBinding = singleLogoutServiceBinding;
    }

    public void setAuthnRequestsSigned(boolean authnRequestsSigned) {
        this.authnRequestsSigned = authnRequestsSigned;
    }

    public Resource getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(Resource privateKey) {
        this.privateKey = privateKey;
    }

    public Resource getCertificate() {
        return certificate;
    }

    public void setCertificate(Resource certificate) {
        this.certificate = certificate;
    }
}
