package org.bravibex.tm.service.internal.repository;

/** Queries on requirement versions that Spring Data does not derive (implemented by CustomRequirementVersionDaoImpl). */
public interface CustomRequirementVersionDao {

	/** The project of the version's requirement, null for an unknown version. */
	ProjectIdAndName findProjectIdAndNameByRequirementVersionId(Long requirementVersionId);

	/**
	 * Null for an unknown version, as with the method above.
	 */
	Long findProjectIdByRequirementVersionId(Long requirementVersionId);

	/**
	 * The id and the name of a project.
	 */
	record ProjectIdAndName(Long projectId, String projectName) {
	}
}
