/*
 * Meta-annotation that registers the annotated type only when the property saml.enabled equals
 * "true". If the property is missing, the type is skipped.
 */
package org.bravibex.tm.plugin.saml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@ConditionalOnProperty(name = "saml.enabled", havingValue = "true", matchIfMissing = false)
public @interface SAMLActivationSwitch {}
