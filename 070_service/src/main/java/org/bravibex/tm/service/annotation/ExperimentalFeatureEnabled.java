package org.bravibex.tm.service.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;

/**
 * The method runs only when the experimental feature is turned on (setting squashtm.feature.experimental.<NAME>=true); otherwise it is refused.
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface ExperimentalFeatureEnabled {

	// The feature that must be turned on. On a type it covers every method, and subclasses inherit
	// it through @Inherited.
	ExperimentalFeature value();
}
