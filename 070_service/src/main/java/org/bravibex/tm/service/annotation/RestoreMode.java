package org.bravibex.tm.service.annotation;

/**
 * Which deleted nodes of a scope a {@link TransientlyRestore} method brings back while it runs.
 */
public enum RestoreMode {
	/** The deleted nodes held directly by the scoped libraries and folders, wherever they sit. */
	NESTED,
	/** The deleted nodes held by the scoped libraries and folders after their last live node. */
	LAST,
	/** Every deleted node of the scope, the scoped nodes and all their descendants. */
	ALL
}
