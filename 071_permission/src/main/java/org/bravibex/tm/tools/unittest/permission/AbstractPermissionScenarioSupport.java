package org.bravibex.tm.tools.unittest.permission;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.function.Executable;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Scenario-aware superclass for the permission tests of the controllers.
 *
 * <p>
 * Extends the caller-switching of {@link PermissionTestSupport} with the two things
 * {@link PermissionScenario} needs to iterate: every mock of the context reset before each caller,
 * and the ACL answer of the {@link ControllablePermissionEvaluator} set for that caller.
 *
 * @see PermissionScenario
 */
public abstract class AbstractPermissionScenarioSupport extends PermissionTestSupport {

	@Autowired
	private ApplicationContext applicationContext;

	@Autowired
	private ControllablePermissionEvaluator permissionEvaluator;

	/**
	 * Starts a permission scenario on the given call to the endpoint under test, for instance:
	 * {@code endpoint(() -> ...).denies(Caller.plainUser(LOGIN)).allows(Caller.admin()).check();}.
	 *
	 * @param endpointCall the call to guard.
	 */
	protected PermissionScenario endpoint(Executable endpointCall) {
		return new PermissionScenario(this::applyCaller, endpointCall);
	}

	/** Before each test, no mock keeps any state and the ACL grants nothing. */
	@BeforeEach
	protected void resetContext() {
		// Mocks are singletons shared by every test of the context, so stubbings and recorded
		// calls of a previous test would otherwise leak into this one.
		resetMocks();
		// Starts from a denying ACL, so a test that never declares a caller cannot pass through an
		// ACL answer left over by another test.
		permissionEvaluator.setGranted(false);
	}

	private void applyCaller(PermissionScenario.Caller caller, java.lang.Runnable stubbing) {
		// Each case of a scenario starts from blank mocks, so the verifications of one caller
		// never count the calls made under the previous one.
		resetMocks();
		// Cleared before authenticating, so nothing of the previous caller's authentication
		// survives into this one.
		SecurityContextHolder.clearContext();

		permissionEvaluator.setGranted(caller.aclGranted());
		if (caller.unauthenticated()) {
			authenticateAnonymous();
		} else {
			authenticateAs(caller.name(), caller.authorities());
		}

		// Runs last, after the reset above, otherwise the reset would wipe the stubbing of the
		// collaborators.
		stubbing.run();
	}

	private void resetMocks() {
		// Scans every bean of the context rather than a fixed list, so mocks registered by
		// AutoMockedBeans are reset as well.
		Object[] mocks = applicationContext.getBeansOfType(Object.class).values().stream()
			.filter(bean -> Mockito.mockingDetails(bean).isMock())
			.toArray();
		// Guarded because a context without any mock has nothing to reset.
		if (mocks.length > 0) {
			Mockito.reset(mocks);
		}
	}

}
