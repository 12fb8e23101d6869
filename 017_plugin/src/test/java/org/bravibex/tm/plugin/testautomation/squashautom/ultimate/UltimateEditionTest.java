package org.bravibex.tm.plugin.testautomation.squashautom.ultimate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.time.Duration;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.boot.test.util.TestPropertyValues;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.bravibex.tm.Application;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.StartTestExecutionProvider;

/**
 * The program with the ultimate edition, in a context that publishes no ready event: the connector is there, and its
 * licence check shuts the program down when it is ready.
 */
class UltimateEditionTest {

	@Test
	void connectorIsLoadedAndTheLicenceCheckShutsTheProgramDownWhenReady() {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		// A random UUID gives each run its own in-memory H2 database, so schemas built by other
		// contexts in the same JVM never leak in. The plugins path points at target/no-licence,
		// which is the licence check's input here.
		TestPropertyValues.of("spring.datasource.url=jdbc:h2:mem:" + UUID.randomUUID() + ";CASE_INSENSITIVE_IDENTIFIERS=TRUE",
			"spring.jpa.hibernate.ddl-auto=update", "spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy=fix",
			"squash.path.plugins-path=target/no-licence").applyTo(context);
		context.register(Application.class);
		context.refresh();
		assertThat(context.getBean(StartTestExecutionProvider.class)).isNotNull();

		// The context is refreshed by hand, not through SpringApplication.run, so nothing
		// publishes the ready event. It is built here, and the SpringApplication serves only as
		// its source.
		ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], context, Duration.ZERO);

		// The validator is invoked directly, so its exception reaches the test instead of an event
		// multicaster.
		assertThatThrownBy(() -> context.getBean(PluginValidator.class).onApplicationEvent(ready))
			.isInstanceOf(SquashLicenseValidatorException.class).hasMessageContaining("shutting down");
		// A thrown exception is not enough: the failed check must also have closed the context.
		assertThat(context.isActive()).isFalse();
	}
}
