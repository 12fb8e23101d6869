package org.bravibex.tm.service.internal.feature;

import java.lang.annotation.Annotation;

import org.aopalliance.intercept.MethodInterceptor;
import org.springframework.aop.Advisor;
import org.springframework.aop.support.ComposablePointcut;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.aop.support.annotation.AnnotationMatchingPointcut;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Role;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.security.access.AccessDeniedException;
import org.bravibex.tm.domain.license.UltimateLicenseAvailability;
import org.bravibex.tm.exception.artificialintelligence.server.UltimateLicenseNotAvailableException;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.annotation.IsPremiumLicenseAvailable;
import org.bravibex.tm.service.annotation.IsUltimateLicenseAvailable;
import org.bravibex.tm.service.feature.experimental.ExperimentalFeatureManager;

/**
 * Puts in force the annotations that gate a service method: an experimental feature that must be turned on, a
 * licence level that must be available.
 */
@Configuration(proxyBeanMethods = false)
@Role(BeanDefinition.ROLE_INFRASTRUCTURE)
public class FeatureGuardConfig {

	/**
	 * Static bean methods, so Spring can build the advisors early, while proxies are set up,
	 * without an instance of this configuration.
	 */
	@Bean
	@Role(BeanDefinition.ROLE_INFRASTRUCTURE)
	static Advisor experimentalFeatureAdvisor(@Lazy ExperimentalFeatureManager experimentalFeatureManager) {
		MethodInterceptor interceptor = invocation -> {
			// A merged lookup, so meta-annotations count too. The method's annotation wins over
			// its class's.
			ExperimentalFeatureEnabled enabled = AnnotatedElementUtils.findMergedAnnotation(invocation.getMethod(), ExperimentalFeatureEnabled.class);
			// getThis() can be null, so the class is read only when there is a target.
			if (enabled == null && invocation.getThis() != null) {
				enabled = AnnotatedElementUtils.findMergedAnnotation(invocation.getThis().getClass(), ExperimentalFeatureEnabled.class);
			}
			if (enabled != null) {
				// Checked on every call, before the method runs.
				experimentalFeatureManager.checkIfEnabled(enabled.value());
			}
			return invocation.proceed();
		};
		return new DefaultPointcutAdvisor(pointcut(ExperimentalFeatureEnabled.class), interceptor);
	}

	/**
	 * The premium plug-in checks its licence at start and shuts the program down without one: while it is loaded (and
	 * so tells the ultimate availability), a premium licence is there.
	 */
	@Bean
	@Role(BeanDefinition.ROLE_INFRASTRUCTURE)
	static Advisor premiumLicenseAdvisor(ObjectProvider<UltimateLicenseAvailability> licenses) {
		MethodInterceptor interceptor = invocation -> {
			// Only the presence of a bean counts here; its isAvailable value is not read.
			if (licenses.stream().findAny().isEmpty()) {
				throw new AccessDeniedException("This feature needs a valid premium licence");
			}
			return invocation.proceed();
		};
		return new DefaultPointcutAdvisor(pointcut(IsPremiumLicenseAvailable.class), interceptor);
	}

	@Bean
	@Role(BeanDefinition.ROLE_INFRASTRUCTURE)
	static Advisor ultimateLicenseAdvisor(ObjectProvider<UltimateLicenseAvailability> licenses) {
		MethodInterceptor interceptor = invocation -> {
			// An empty stream makes noneMatch true, so no bean at all also refuses. With several
			// beans, one available is enough.
			if (licenses.stream().noneMatch(UltimateLicenseAvailability::isAvailable)) {
				throw new UltimateLicenseNotAvailableException();
			}
			return invocation.proceed();
		};
		return new DefaultPointcutAdvisor(pointcut(IsUltimateLicenseAvailable.class), interceptor);
	}

	private static ComposablePointcut pointcut(Class<? extends Annotation> annotation) {
		// Matches a class carrying the annotation, inherited ones included, or a method carrying
		// it directly.
		return new ComposablePointcut(new AnnotationMatchingPointcut(annotation, true))
			.union(AnnotationMatchingPointcut.forMethodAnnotation(annotation));
	}
}
