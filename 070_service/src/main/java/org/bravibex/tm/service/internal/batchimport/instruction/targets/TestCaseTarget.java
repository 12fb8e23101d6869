package org.bravibex.tm.service.internal.batchimport.instruction.targets;

import org.bravibex.tm.service.importer.EntityType;
import org.bravibex.tm.service.importer.Target;

/** A test case by its path: /project name/test case name (folders in between). */
public record TestCaseTarget(String path) implements Target {

	@Override
	public EntityType getType() {
		return EntityType.TEST_CASE;
	}

	private String[] segments() {
		// Unlike requirement paths, "\/" has no escape meaning here: every '/' splits.
		return path.replaceFirst("^/", "").split("/");
	}

	public String getProject() {
		return segments()[0];
	}

	public String getName() {
		String[] segments = segments();
		return segments[segments.length - 1];
	}

	/** Directly in the project's library, in no folder. */
	public boolean isRootOfLibrary() {
		// "/p/t" gives [p, t], which is at the root. "/p/f/t" gives three segments, which is
		// inside a folder.
		return segments().length == 2;
	}
}
