package org.bravibex.tm.domain.environmentvariable;

/** What an environment variable is bound to (ENVIRONMENT_VARIABLE_BINDING.ENTITY_TYPE). */
public enum EVBindableEntity {
	/**
	 * The only two kinds of entity that can hold environment variable bindings.
	 */
	PROJECT,
	TEST_AUTOMATION_SERVER
}
