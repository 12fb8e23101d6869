package org.bravibex.tm.service.annotation;

import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.stereotype.Component;

/**
 * Makes the @Configurable coercers without AspectJ weaving: a coercer made here gets its @Inject fields from the
 * application context, as the weaving would give them.
 */
@Component
public class ConfigurableCoercers {

	private final AutowireCapableBeanFactory beanFactory;

	public ConfigurableCoercers(AutowireCapableBeanFactory beanFactory) {
		this.beanFactory = beanFactory;
	}

	public <T extends IdsCoercer> T create(Class<T> coercerClass) {
		// createBean builds and autowires a new instance on each call and does not register it in
		// the context.
		return beanFactory.createBean(coercerClass);
	}
}
