package org.bravibex.tm.service.internal.deletion.restoration.testcase;

import org.jooq.DSLContext;
import org.springframework.stereotype.Component;
import org.bravibex.tm.service.internal.deletion.NodeScope;

/**
 * Gives the handler that transiently restores the deleted test case library nodes of a scope.
 */
@Component
public class JdbcTestCaseNodeRestorationFactory {

	private final DSLContext dsl;

	public JdbcTestCaseNodeRestorationFactory(DSLContext dsl) {
		this.dsl = dsl;
	}

	public JdbcTestCaseNodeRestorationHandler build(NodeScope scope) {
		// A new handler is made for each scope; it keeps only the scope and the context.
		return new JdbcTestCaseNodeRestorationHandler(dsl, scope);
	}
}
