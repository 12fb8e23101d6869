package org.bravibex.tm.api.security.authentication;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Conditional;

/**
 * Matches when the setting {@code authentication.provider}, a comma-separated list, names the given
 * provider.
 */
@Target({ ElementType.TYPE, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Conditional(OnAuthProviderPropertyCondition.class)
public @interface ConditionalOnAuthProviderProperty {

	// One provider name, compared exactly with each trimmed entry of the setting.
	String value();
}
