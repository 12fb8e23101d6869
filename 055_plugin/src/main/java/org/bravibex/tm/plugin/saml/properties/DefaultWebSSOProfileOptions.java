/*
 * Holds options for a SAML authentication request and copies them onto an OpenSAML AuthnRequest in
 * configureAuthnRequest. That method sets the passive and force-authentication flags, then adds
 * scoping, a name-ID policy and a requested authentication context, each only when its fields are
 * set. The relay state is kept here but never written to the request; callers read it through
 * getRelayState and containRelayState. Setters only assign, so an instance is filled in first and
 * applied afterwards.
 */
package org.bravibex.tm.plugin.saml.properties;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.opensaml.saml.saml2.core.AuthnContextClassRef;
import org.opensaml.saml.saml2.core.AuthnContextComparisonTypeEnumeration;
import org.opensaml.saml.saml2.core.AuthnRequest;
import org.opensaml.saml.saml2.core.IDPEntry;
import org.opensaml.saml.saml2.core.IDPList;
import org.opensaml.saml.saml2.core.NameIDPolicy;
import org.opensaml.saml.saml2.core.RequestedAuthnContext;
import org.opensaml.saml.saml2.core.RequesterID;
import org.opensaml.saml.saml2.core.Scoping;
import org.opensaml.saml.saml2.core.impl.AuthnContextClassRefBuilder;
import org.opensaml.saml.saml2.core.impl.IDPEntryBuilder;
import org.opensaml.saml.saml2.core.impl.IDPListBuilder;
import org.opensaml.saml.saml2.core.impl.NameIDPolicyBuilder;
import org.opensaml.saml.saml2.core.impl.RequestedAuthnContextBuilder;
import org.opensaml.saml.saml2.core.impl.RequesterIDBuilder;
import org.opensaml.saml.saml2.core.impl.ScopingBuilder;
import org.springframework.util.CollectionUtils;

public class DefaultWebSSOProfileOptions {

    /**
     * These boxed Booleans start as false, but a setter may store null, which is then passed as-is
     * to setIsPassive and setForceAuthn.
     */
    private Boolean passive = false;

    private Boolean forceAuthn = false;

    private String binding;

    private String providerName;

    private String nameID;

    private Boolean allowCreate;

    private Collection<String> authnContexts;

    private AuthnContextComparisonTypeEnumeration authnContextComparison;

    private Set<String> allowedIDPs;

    /**
     * Unless this is true, no Scoping element is built and proxyCount, allowedIDPs and
     * requesterIds have no effect.
     */
    private boolean includeScoping = false;

    /**
     * Written as the scoping proxy count whenever scoping is included; defaults to 2.
     */
    private Integer proxyCount = 2;

    private Set<String> requesterIds;

    private String relayState;

    public void configureAuthnRequest(AuthnRequest request) {

        request.setIsPassive(this.passive);
        request.setForceAuthn(this.forceAuthn);

        // Binding and provider name are set only when configured, so a null leaves whatever the
        // request already held.
        if (this.binding != null) {
            request.setProtocolBinding(binding);
        }
        if (this.providerName != null) {
            request.setProviderName(providerName);
        }

        // The three builders each set a different element of the request and only read fields, so
        // their order does not change the result.
        buildScoping(request);

        buildNameIDPolicy(request);

        buildAuthnContext(request);
    }

    private void buildNameIDPolicy(AuthnRequest request) {
        // Without a format no policy is attached, even if allowCreate is set; allowCreate itself
        // may be null and is passed as-is.
        if (nameID == null) {
            return;
        }

        NameIDPolicy nameIDPolicy = new NameIDPolicyBuilder().buildObject();
        nameIDPolicy.setAllowCreate(allowCreate);
        nameIDPolicy.setFormat(nameID);

        request.setNameIDPolicy(nameIDPolicy);
    }

    private void buildAuthnContext(AuthnRequest request) {
        // A null or empty collection sends no requested context, so a comparison set on its own
        // has no effect.
        if (authnContexts == null || authnContexts.isEmpty()) {
            return;
        }

        RequestedAuthnContext requestedAuthnContext = new RequestedAuthnContextBuilder().buildObject();
        requestedAuthnContext.setComparison(authnContextComparison);

        // Each configured string becomes one class reference in iteration order, so two configured
        // contexts yield two AuthnContextClassRef elements carrying those URIs.
        List<AuthnContextClassRef> contextClassRefs = requestedAuthnContext.getAuthnContextClassRefs();
        for (String context : authnContexts) {
            AuthnContextClassRef authnContextClassRef = new AuthnContextClassRefBuilder().buildObject();
            authnContextClassRef.setURI(context);
            contextClassRefs.add(authnContextClassRef);
        }

        request.setRequestedAuthnContext(requestedAuthnContext);
    }

    private void buildScoping(AuthnRequest request) {
        if (!includeScoping) {
            return;
        }
        // With no allowed IdPs the list is null, so the Scoping carries only the proxy count and
        // any requester IDs.
        IDPList idpList = buildIDPList();
        Scoping scoping = new ScopingBuilder().buildObject();
        scoping.setProxyCount(proxyCount);
        scoping.setIDPList(idpList);

        // Spring's isEmpty treats null as empty; each ID is appended to the list owned by the
        // Scoping object.
        if (!CollectionUtils.isEmpty(requesterIds)) {
            RequesterIDBuilder requesterIDBuilder = new RequesterIDBuilder();
            List<RequesterID> ids = scoping.getRequesterIDs();
            for (String id : requesterIds) {
                RequesterID requesterID = requesterIDBuilder.buildObject();
                requesterID.setURI(id);
                ids.add(requesterID);
            }
        }

        request.setScoping(scoping);
    }

    private IDPList buildIDPList() {
        // Returns null rather than an empty list, so no IDPList element is attached.
        if (allowedIDPs == null || allowedIDPs.isEmpty()) {
            return null;
        }
        IDPList idpList = new IDPListBuilder().buildObject();
        List<IDPEntry> entries = idpList.getIDPEntrys();

        for (String idp : allowedIDPs) {
            IDPEntry entry = new IDPEntryBuilder().buildObject();
            entry.setProviderID(idp);
            entries.add(entry);
        }

        return idpList;
    }

    public String getRelayState() {
        return relayState;
    }

    /**
     * True only for a non-null, non-empty value; a string of spaces still counts as present.
     */
    public boolean containRelayState() {
        if (this.relayState != null && !this.relayState.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public void setPassive(Boolean condition) {
        this.passive = condition;
    }

    public void setForceAuthn(Boolean condition) {
        this.forceAuthn = condition;
    }

    public void setBinding(String binding) {
        this.binding = binding;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setAuthnContexts(Collection<String> authnContexts) {
        this.authnContexts = authnContexts;
    }

    public void setNameID(String nameID) {
        this.nameID = nameID;
    }

    public void setAllowCreate(Boolean allowCreate) {
        this.allowCreate = allowCreate;
    }

    public void setAllowedIDPs(Set<String> allowedIDPs) {
        this.allowedIDPs = allowedIDPs;
    }

    public void setAuthnContextComparison(AuthnContextComparisonTypeEnumeration authnContextComparison) {
        this.authnContextComparison = authnContextComparison;
    }

    public void setIncludeScoping(boolean includeScoping) {
        this.includeScoping = includeScoping;
    }

    public void setProxyCount(Integer proxyCount) {
        this.proxyCount = proxyCount;
    }

    public void setRequesterIds(Set<String> requesterIds) {
        this.requesterIds = requesterIds;
    }

    public void setRelayState(String relayState) {
        this.relayState = relayState;
    }
}
