package org.bravibex.tm.service.internal.dto.projectimporter;

/** The project(s) that an import writes into: one target project, or none when it makes its projects itself. */
public class PivotProjectResolver {

	private final ProjectIdsReferences defaultReferences;

	public PivotProjectResolver(ProjectIdsReferences defaultReferences) {
		this.defaultReferences = defaultReferences;
	}

	/** The target project; null when the import has none. */
	public ProjectIdsReferences getDefaultReferences() {
		return defaultReferences;
	}

	/** True when the import writes into several projects rather than into one target project. */
	public boolean isMultiProject() {
		// The only test is defaultReferences. A resolver built with null, as PivotImportMetadata's
		// default is, counts as multi-project.
		return defaultReferences == null;
	}
}
