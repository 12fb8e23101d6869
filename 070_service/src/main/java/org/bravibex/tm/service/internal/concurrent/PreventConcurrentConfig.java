package org.bravibex.tm.service.internal.concurrent;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.aop.Advisor;
import org.springframework.aop.support.AopUtils;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.aop.support.annotation.AnnotationMatchingPointcut;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Role;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.bravibex.tm.service.annotation.BatchPreventConcurrent;
import org.bravibex.tm.service.annotation.Id;
import org.bravibex.tm.service.annotation.IdCoercer;
import org.bravibex.tm.service.annotation.Ids;
import org.bravibex.tm.service.annotation.PreventConcurrent;
import org.bravibex.tm.service.concurrent.EntityLockRef;
import org.bravibex.tm.service.concurrent.EntityLockService;

/**
 * Puts {@link PreventConcurrent} and {@link BatchPreventConcurrent} in force: before the method runs, the locks of
 * its entities are taken in the current transaction. The transaction advice is ordered before this one, so that
 * the locks are taken inside the method's own transaction.
 */
@Configuration(proxyBeanMethods = false)
@Role(BeanDefinition.ROLE_INFRASTRUCTURE)
@EnableTransactionManagement(proxyTargetClass = true, order = Ordered.LOWEST_PRECEDENCE - 1)
public class PreventConcurrentConfig {

	@Bean
	@Role(BeanDefinition.ROLE_INFRASTRUCTURE)
	static Advisor preventConcurrentAdvisor(@Lazy EntityLockService entityLockService, BeanFactory beanFactory) {
		MethodInterceptor interceptor = invocation -> {
			Method method = targetMethod(invocation);
			// The lookup is on the target class's method, so an annotation declared on the
			// implementation is found behind an interface proxy.
			PreventConcurrent annotation = AnnotatedElementUtils.findMergedAnnotation(method, PreventConcurrent.class);
			// An empty paramName takes the first @Id parameter. A named one picks among several
			// @Id parameters.
			int index = parameterIndex(method, Id.class, annotation.paramName());
			Object id = invocation.getArguments()[index];
			Class<? extends IdCoercer> coercerType = annotation.coercer();
			// The default coercer type, IdCoercer itself, means no coercion: the argument is cast
			// as it is and must already be Serializable.
			Serializable coerced = coercerType == IdCoercer.class
				? (Serializable) id
				: coercer(beanFactory, coercerType).coerce(id);
			// The lock is taken before the method body, inside the transaction the transaction
			// advice has opened.
			entityLockService.lock(new EntityLockRef(annotation.entityType(), coerced));
			return invocation.proceed();
		};
		return advisor(PreventConcurrent.class, interceptor);
	}

	@Bean
	@Role(BeanDefinition.ROLE_INFRASTRUCTURE)
	static Advisor batchPreventConcurrentAdvisor(@Lazy EntityLockService entityLockService) {
		MethodInterceptor interceptor = invocation -> {
			Method method = targetMethod(invocation);
			BatchPreventConcurrent annotation = AnnotatedElementUtils.findMergedAnnotation(method, BatchPreventConcurrent.class);
			// The first @Ids parameter is used; no name applies.
			Object ids = invocation.getArguments()[parameterIndex(method, Ids.class, "")];
			List<EntityLockRef> refs = new ArrayList<>();
			// A null ids argument locks nothing. Any other non-collection must be an array, or
			// Array.getLength throws IllegalArgumentException.
			if (ids instanceof Collection<?> collection) {
				collection.forEach(id -> refs.add(new EntityLockRef(annotation.entityType(), (Serializable) id)));
			} else if (ids != null) {
				for (int i = 0; i < Array.getLength(ids); i++) {
					refs.add(new EntityLockRef(annotation.entityType(), (Serializable) Array.get(ids, i)));
				}
			}
			entityLockService.lockAll(refs);
			return invocation.proceed();
		};
		return advisor(BatchPreventConcurrent.class, interceptor);
	}

	private static DefaultPointcutAdvisor advisor(Class<? extends Annotation> annotation, MethodInterceptor interceptor) {
		DefaultPointcutAdvisor advisor = new DefaultPointcutAdvisor(AnnotationMatchingPointcut.forMethodAnnotation(annotation), interceptor);
		// This runs after the transaction advice, whose order is LOWEST_PRECEDENCE - 1, so the
		// locks belong to the method's transaction.
		advisor.setOrder(Ordered.LOWEST_PRECEDENCE);
		return advisor;
	}

	private static <T extends IdCoercer> T coercer(BeanFactory beanFactory, Class<T> type) {
		// A bean of the coercer type is used when there is one. Otherwise a new instance is made
		// on each call with its no-argument constructor.
		return beanFactory.getBeanProvider(type).getIfAvailable(() -> BeanUtils.instantiateClass(type));
	}

	private static Method targetMethod(MethodInvocation invocation) {
		// This resolves the implementing class's method, so annotations there are seen when the
		// invoked method is an interface one.
		Class<?> targetClass = invocation.getThis() == null ? null : AopUtils.getTargetClass(invocation.getThis());
		return AopUtils.getMostSpecificMethod(invocation.getMethod(), targetClass);
	}

	/**
	 * The index of the parameter marked [marker] (and named [name], for a named {@link Id}).
	 */
	private static int parameterIndex(Method method, Class<? extends Annotation> marker, String name) {
		Annotation[][] annotations = method.getParameterAnnotations();
		for (int i = 0; i < annotations.length; i++) {
			for (Annotation annotation : annotations[i]) {
				// The cast to Id happens only for a non-empty name, so a name must only be given
				// with the Id marker.
				if (marker.isInstance(annotation) && (name.isEmpty() || ((Id) annotation).value().equals(name))) {
					return i;
				}
			}
		}
		throw new IllegalStateException(method + " marks no parameter @" + marker.getSimpleName() + " " + name);
	}
}
