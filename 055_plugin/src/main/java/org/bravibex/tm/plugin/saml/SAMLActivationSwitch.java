package org.bravibex.tm.plugin.saml;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;

/**
 * Every annotated configuration loads only when saml.enabled is exactly "true"; missing or any
 * other value leaves SAML off.
 */
@ConditionalOnProperty(name = "saml.enabled", havingValue = "true", matchIfMissing = false)
public @interface SAMLActivationSwitch {}
