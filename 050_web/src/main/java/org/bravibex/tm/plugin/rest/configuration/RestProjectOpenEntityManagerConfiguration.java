package org.bravibex.tm.plugin.rest.configuration;

import jakarta.persistence.EntityManagerFactory;

import org.springframework.context.annotation.Configuration;
import org.springframework.orm.jpa.support.OpenEntityManagerInViewInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.bravibex.tm.plugin.rest.core.configuration.RestApiConfiguration;

/**
 * The project routes answer with the project that they changed, read after their transaction: its entity manager
 * stays open until the answer is written.
 */
@Configuration
public class RestProjectOpenEntityManagerConfiguration implements WebMvcConfigurer {

	private final EntityManagerFactory entityManagerFactory;

	public RestProjectOpenEntityManagerConfiguration(EntityManagerFactory entityManagerFactory) {
		this.entityManagerFactory = entityManagerFactory;
	}

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		OpenEntityManagerInViewInterceptor interceptor = new OpenEntityManagerInViewInterceptor();
		interceptor.setEntityManagerFactory(entityManagerFactory);
		registry.addWebRequestInterceptor(interceptor).addPathPatterns(RestApiConfiguration.BASE_PATH + "/projects/**");
	}
}
