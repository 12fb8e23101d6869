package org.bravibex.tm.plugin.rest.admin;

import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.access.expression.method.DefaultMethodSecurityExpressionHandler;
import org.springframework.security.access.expression.method.MethodSecurityExpressionHandler;
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.bravibex.tm.plugin.rest.admin.controller.RestLogController;
import org.bravibex.tm.service.system.LogFileDownloadService;
import org.bravibex.tm.tools.unittest.permission.AbstractPermissionScenarioSupport;
import org.bravibex.tm.tools.unittest.permission.AutoMockedBeans;
import org.bravibex.tm.tools.unittest.permission.ControllablePermissionEvaluator;
import org.bravibex.tm.tools.unittest.permission.PermissionScenario.Caller;

/**
 * The log routes' guard, through the permission test support: the controller's own method security among mocks.
 */
@SpringJUnitConfig
class RestLogControllerPermissionTest extends AbstractPermissionScenarioSupport {

	/**
	 * Only the controller is built, with method security on. The permission evaluator is one the
	 * scenarios can steer.
	 */
	@Configuration
	@EnableMethodSecurity
	static class Wiring {

		@Bean
		static AutoMockedBeans controllerUnderTest() {
			return AutoMockedBeans.wiring(RestLogController.class);
		}

		@Bean
		static ControllablePermissionEvaluator permissionEvaluator() {
			return new ControllablePermissionEvaluator();
		}

		@Bean
		static MethodSecurityExpressionHandler expressionHandler(ControllablePermissionEvaluator permissionEvaluator) {
			DefaultMethodSecurityExpressionHandler handler = new DefaultMethodSecurityExpressionHandler();
			handler.setPermissionEvaluator(permissionEvaluator);
			return handler;
		}
	}

	@Autowired
	RestLogController controller;

	/**
	 * This must be a mock, because the checks below verify calls on it.
	 */
	@Autowired
	LogFileDownloadService logFileDownloadService;

	@Test
	void logsDeniedToAPlainUserAllowedToAnAdministrator() {
		// Even a holder of ACL rights is refused; only the administrator passes. A refusal must
		// happen before the download service is touched.
		endpoint(controller::getLogs)
			.denies(Caller.plainUser("jdoe"), Caller.aclHolder("jdoe"), Caller.anonymous())
			.allows(Caller.admin())
			.onDenial(() -> verifyNoInteractions(logFileDownloadService))
			.onSuccess(() -> verify(logFileDownloadService).getAllLogFileNames())
			.check();
	}
}
