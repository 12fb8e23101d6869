package org.bravibex.tm.tools.unittest.permission;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.function.Executable;
import org.mockito.Mockito;
import org.springframework.security.access.AccessDeniedException;

/**
 * Declares, then runs, the permission checks of a controller endpoint.
 *
 * <p>
 * A guard is wrong either when it admits a caller it must reject, or when it rejects a caller it
 * must admit. The two failure modes are reported differently: a denial which does not happen, and
 * an admission which throws, the latter with the rejection as its cause.
 *
 * <p>
 * Besides the callers to deny or admit, an imperative guard can be declared through
 * {@link #guardedBy}: a permission check on a mock, stubbed to deny, whose denial the endpoint must
 * propagate.
 *
 * @see AbstractPermissionScenarioSupport
 * @see ControllablePermissionEvaluator
 */
public final class PermissionScenario {

	/** How a case sets up the context of the test for its caller. */
	interface Runtime {

		/**
		 * Makes the context answer for the given caller, whatever the caller of the previous case.
		 *
		 * @param stubbing sets up the collaborators -- runs *after* the context is reset.
		 */
		void reset(Caller caller, java.lang.Runnable stubbing);

	}

	/**
	 * The permission check of an imperative guard, made on a mock.
	 *
	 * <p>
	 * Typically {@code checkInvocation = permissionService -> permissionService.canXxx(...)}.
	 */
	private record ImperativeGuard<T>(T guardMock, Consumer<T> checkInvocation) {

		/** The permission check is stubbed to deny. */
		void stubDenial() {
			// Mockito's doThrow(...).when(mock) returns the mock in stubbing mode, so the
			// consumer's call on it defines the stub instead of invoking it.
			checkInvocation.accept(Mockito.doThrow(new AccessDeniedException("denied")).when(guardMock));
		}

		/** The permission check has to have been called. */
		void verifyInvoked() {
			// Same trick for verification: the consumer's call on the verifying proxy asserts that
			// the call was made.
			checkInvocation.accept(Mockito.verify(guardMock));
		}

	}

	/** A caller: who tries to call the endpoint, and what the permissions have to recognize. */
	public record Caller(String name, String[] authorities, boolean unauthenticated, boolean aclGranted) {

		/** An authenticated user with no authority, whom the ACL grants nothing. */
		public static Caller plainUser(String name) {
			// The ACL flag is read by AbstractPermissionScenarioSupport to set the answer of the
			// ControllablePermissionEvaluator for this caller.
			return new Caller(name, new String[0], false, false);
		}

		/** An authenticated user with no authority, whom the ACL grants the permission. */
		public static Caller aclHolder(String name) {
			return new Caller(name, new String[0], false, true);
		}

		public static Caller admin() {
			return new Caller("admin", new String[] { "ROLE_ADMIN" }, false, false);
		}

		public static Caller anonymous() {
			return new Caller("anonymous", new String[0], true, false);
		}

		public static Caller user(String name, String... authorities) {
			return new Caller(name, authorities, false, false);
		}

		@Override
		public String toString() {
			if (unauthenticated) {
				return "an anonymous caller";
			}
			return name
				+ (aclGranted ? " (ACL grants the permission)" : "")
				+ describeAuthorities();
		}

		private String describeAuthorities() {
			return authorities.length == 0 ? "" : " " + List.of(authorities);
		}

	}

	private final Runtime runtime;

	private final Executable endpointCall;

	private final List<Caller> denied = new ArrayList<>();
	private final List<Caller> allowed = new ArrayList<>();
	/**
	 * A plain user by default, so the imperative guard is reached by a caller that no declarative
	 * rule admits.
	 */
	private Caller imperativeCaller = Caller.plainUser("squashtm");
	private ImperativeGuard<?> imperativeGuard;

	private java.lang.Runnable stubbing = () -> {
	};
	private java.lang.Runnable onDenial = () -> {
	};
	private java.lang.Runnable onSuccess = () -> {
	};

	PermissionScenario(Runtime runtime, Executable endpointCall) {
		this.runtime = runtime;
		this.endpointCall = endpointCall;
	}

	/** The stubbing of the collaborators, replayed after the context is reset for each case. */
	public PermissionScenario stubbing(java.lang.Runnable collaboratorStubbing) {
		stubbing = collaboratorStubbing;
		return this;
	}

	/** Callers which must be denied. */
	public PermissionScenario denies(Caller... callers) {
		denied.addAll(List.of(callers));
		return this;
	}

	/** Callers which must be admitted. */
	public PermissionScenario allows(Caller... callers) {
		allowed.addAll(List.of(callers));
		return this;
	}

	/** The caller under which the imperative guard is checked. */
	public PermissionScenario as(Caller caller) {
		imperativeCaller = caller;
		return this;
	}

	/**
	 * Declares the permission check the endpoint must call, stubbed to deny the
	 * {@linkplain #as caller of the scenario}, then verified.
	 */
	public <T> PermissionScenario guardedBy(T guardMock, Consumer<T> checkInvocation) {
		imperativeGuard = new ImperativeGuard<>(guardMock, checkInvocation);
		return this;
	}

	/** The verifications run after every denial. */
	public PermissionScenario onDenial(java.lang.Runnable verifications) {
		onDenial = verifications;
		return this;
	}

	/** The verifications run after every case which goes through. */
	public PermissionScenario onSuccess(java.lang.Runnable verifications) {
		onSuccess = verifications;
		return this;
	}

	/** Plays the declared cases in a row. */
	public void check() {
		// Fails fast: an empty scenario would run nothing and report success.
		if (denied.isEmpty() && allowed.isEmpty() && imperativeGuard == null) {
			throw new IllegalStateException("a permission scenario with no case would silently pass; declare denies(...), allows(...) or guardedBy(...)");
		}
		denied.forEach(this::checkDenial);
		allowed.forEach(this::checkAdmission);
		if (imperativeGuard != null) {
			checkImperativeGuard();
		}
	}

	private void checkDenial(Caller caller) {
		// Each case resets the context first, so the cases are independent whatever their order.
		runtime.reset(caller, stubbing);
		Assertions.assertThrows(AccessDeniedException.class, endpointCall,
			() -> "the guard admitted " + caller + ", which it must reject");
		onDenial.run();
	}

	private void checkAdmission(Caller caller) {
		runtime.reset(caller, stubbing);
		try {
			endpointCall.execute();
		} catch (AccessDeniedException rejected) {
			throw new AssertionError("the guard rejected " + caller + ", which it must admit", rejected);
		} catch (Throwable thrownDownTheEndpoint) {
			// anything but a denial means the guard admitted the caller
		}
		onSuccess.run();
	}

	private void checkImperativeGuard() {
		// The guard is stubbed after the reset, since the reset would otherwise clear that stub.
		runtime.reset(imperativeCaller, stubbing);
		imperativeGuard.stubDenial();

		Assertions.assertThrows(AccessDeniedException.class, endpointCall,
			"the endpoint did not propagate the denial of its imperative permission check");

		// the denial must come from the declared permission check
		imperativeGuard.verifyInvoked();
		onDenial.run();
	}

}
