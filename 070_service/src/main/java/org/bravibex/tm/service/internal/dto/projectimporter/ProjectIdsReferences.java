package org.bravibex.tm.service.internal.dto.projectimporter;

/** A project that an import writes into. */
public class ProjectIdsReferences {

	/**
	 * Fixed at construction and not checked: a null id passes.
	 */
	private final Long id;

	public ProjectIdsReferences(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}
}
