package org.bravibex.tm.service.internal.repository;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testautomation.TestCandidateAnalysis;

public interface TestCandidateAnalysisDao extends JpaRepository<TestCandidateAnalysis, Long> {

	boolean existsByIdAndCreatedBy(Long id, String createdBy);

	/**
	 * The user's latest analysis. The id breaks ties between analyses created at the same instant.
	 */
	Optional<TestCandidateAnalysis> findTopByCreatedByOrderByCreatedOnDescIdDesc(String createdBy);

	@Query("select p from Project p where p.id in :ids")
	Set<Project> findProjectsByIds(@Param("ids") Collection<Long> ids);
}
