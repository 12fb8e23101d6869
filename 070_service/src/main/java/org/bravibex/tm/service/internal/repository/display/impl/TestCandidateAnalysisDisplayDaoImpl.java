package org.bravibex.tm.service.internal.repository.display.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testautomation.TestCandidateAnalysis;
import org.bravibex.tm.service.internal.dto.testautomation.TestAutomationProjectAnalysisStatusDto;
import org.bravibex.tm.service.internal.repository.display.TestCandidateAnalysisDisplayDao;

@Repository
public class TestCandidateAnalysisDisplayDaoImpl implements TestCandidateAnalysisDisplayDao {

	@PersistenceContext
	private EntityManager entityManager;

	@Override
	public List<TestAutomationProjectAnalysisStatusDto> findAnalysisStatusByProjectIds(List<Long> projectIds) {
		// Returns early so that no JPQL query with an empty IN list is run.
		if (projectIds.isEmpty()) {
			return List.of();
		}
		// Rows come newest first, with the id breaking ties on createdOn. The first row seen for a
		// project is therefore its latest analysis, and the seen set drops the older ones.
		// Projects with no analysis do not appear in the result.
		List<Object[]> rows = entityManager.createQuery(
				"select p, a from TestCandidateAnalysis a join a.projects p where p.id in :ids order by a.createdOn desc, a.id desc",
				Object[].class)
			.setParameter("ids", projectIds).getResultList();
		List<TestAutomationProjectAnalysisStatusDto> result = new ArrayList<>();
		Set<Long> seen = new HashSet<>();
		for (Object[] row : rows) {
			Project project = (Project) row[0];
			TestCandidateAnalysis analysis = (TestCandidateAnalysis) row[1];
			if (seen.add(project.getId())) {
				result.add(new TestAutomationProjectAnalysisStatusDto(project.getId(), project.getName(), analysis.getId(),
					analysis.getStatus(), analysis.getCreatedOn(), analysis.getTerminatedOn()));
			}
		}
		return result;
	}
}
