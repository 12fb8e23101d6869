package org.bravibex.tm.domain.customfield;

public enum BindableEntity {
    /**
     * Stored by name in CUSTOM_FIELD_BINDING.BOUND_ENTITY, so renaming a constant breaks stored
     * bindings.
     */
    CAMPAIGN, EXECUTION, EXECUTION_STEP, ITERATION, REQUIREMENT_VERSION, TEST_CASE, TEST_STEP
}
