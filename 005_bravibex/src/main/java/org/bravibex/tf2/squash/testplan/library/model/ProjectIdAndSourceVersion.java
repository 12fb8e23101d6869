/*
 * Pairs a Squash TM project id with a repository version so the pair can serve as a key in hash
 * maps and sets. Equality and hash both use the two fields.
 */
package org.bravibex.tf2.squash.testplan.library.model;

import java.util.Objects;

public class ProjectIdAndSourceVersion {

	private final Long tmProjectId;

	private final SourceVersion scmRepository;

	public ProjectIdAndSourceVersion(Long tmProjectId, SourceVersion scmRepository){
		// The project id may be null; Objects.equals and Objects.hash treat null safely.
		this.tmProjectId = tmProjectId;
		this.scmRepository = Objects.requireNonNull(scmRepository);
	}


	@Override
	public boolean equals(Object o) {

		if (this == o){
			return true;
		}

		if (o == null || getClass() != o.getClass()){
			return false;
		}

		ProjectIdAndSourceVersion that = (ProjectIdAndSourceVersion) o;

		return Objects.equals(tmProjectId, that.tmProjectId) && scmRepository.equals(that.scmRepository);
	}

	@Override
	public int hashCode() {
		return Objects.hash(tmProjectId, scmRepository);
	}

	public Long getTmProjectId() {
		return tmProjectId;
	}

	public SourceVersion getScmRepository() {
		return scmRepository;
	}
}
