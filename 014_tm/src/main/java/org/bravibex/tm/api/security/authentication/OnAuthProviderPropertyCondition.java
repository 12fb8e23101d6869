package org.bravibex.tm.api.security.authentication;

import java.util.Arrays;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

/**
 * Backs ConditionalOnAuthProviderProperty.
 */
public class OnAuthProviderPropertyCondition implements Condition {

	public static final String PROVIDERS_PROPERTY = "authentication.provider";

	/**
	 * With the setting unset, only the internal provider is enabled.
	 */
	public static final String DEFAULT_PROVIDERS = "internal";

	@Override
	public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
		String provider = (String) metadata.getAnnotationAttributes(ConditionalOnAuthProviderProperty.class.getName()).get("value");
		return isEnabled(context.getEnvironment().getProperty(PROVIDERS_PROPERTY, DEFAULT_PROVIDERS), provider);
	}

	public static boolean isEnabled(String providers, String provider) {
		// Whole entries, case-sensitive: "internal, ldap" enables ldap but not LDAP or lda.
		return Arrays.stream(providers.split(",")).map(String::trim).anyMatch(provider::equals);
	}
}
