package org.bravibex.tm.service.internal.testautomation.candidate;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.testautomation.TestCandidateAnalysis;
import org.bravibex.tm.domain.testcase.TestAutomationCandidate;
import org.bravibex.tm.service.internal.dto.testautomation.TestCandidateAnalysisDto;
import org.bravibex.tm.service.internal.repository.TestCandidateAnalysisDao;
import org.bravibex.tm.service.internal.repository.hibernate.utils.HibernateConfig;
import org.bravibex.tm.service.sse.ServerEventService;

/**
 * Processes chunks of test automation candidates in separate transactions.
 * This allows partial persistence: if one chunk fails, previous chunks remain committed.
 */
@Service
public class TestAutomationChunkProcessor {

	private static final Logger LOGGER = LoggerFactory.getLogger(TestAutomationChunkProcessor.class);

	@PersistenceContext
	private EntityManager entityManager;

	private final TestCandidateAnalysisDao testCandidateAnalysisDao;
	private final ServerEventService serverEventService;

	public TestAutomationChunkProcessor(TestCandidateAnalysisDao testCandidateAnalysisDao, ServerEventService serverEventService) {
		this.testCandidateAnalysisDao = testCandidateAnalysisDao;
		this.serverEventService = serverEventService;
	}

	/**
	 * Processes a chunk of candidates in a NEW transaction.
	 * This ensures that each chunk is committed independently.
	 *
	 * @param chunkToCreate List of candidates to create
	 * @param chunkToUpdate List of candidates to update
	 * @param analysisId the analysis ID
	 * @param totalProcessedAfterChunk total number of candidates processed after this chunk
	 * @param totalCandidates total number of candidates to process
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public void processChunk(
		List<TestAutomationCandidate> chunkToCreate,
		List<TestAutomationCandidate> chunkToUpdate,
		Long analysisId,
		int totalProcessedAfterChunk,
		int totalCandidates) {

		LOGGER.debug("Processing chunk in new transaction: {} creates, {} updates",
			chunkToCreate.size(), chunkToUpdate.size());

		// Batching lasts only for this call; the finally block turns it off again, so a size of 50
		// never leaks into other work sharing this EntityManager.
		HibernateConfig.enableBatch(this.entityManager, 50);
		try {
			// Updates are merged before new candidates are persisted; merge returns a managed copy
			// and the passed object stays detached.
			for (TestAutomationCandidate test : chunkToUpdate) {
				entityManager.merge(test);
			}

			for (TestAutomationCandidate test : chunkToCreate) {
				entityManager.persist(test);
			}

			// Flushing before the counter update makes a constraint failure surface here, rolling
			// back this chunk's inserts and its progress count together.
			entityManager.flush();

			// Update the number of processed test cases in the analysis
			this.testCandidateAnalysisDao.updateNbTestCaseProcessed(analysisId, totalProcessedAfterChunk);

			// Read back after the counter update so the event carries the analysis state of this
			// transaction; orElseThrow rolls back the whole chunk if the analysis row is gone.
			TestCandidateAnalysis analysis = this.testCandidateAnalysisDao.findById(analysisId).orElseThrow();
			TestCandidateAnalysisDto progressDto = this.createProgressDtoFromAnalysis(analysis, totalProcessedAfterChunk);
			// The event is sent before commit, so a failure at commit time leaves listeners with
			// progress that was never stored.
			this.serverEventService.sendEvent(analysisId.toString(), progressDto);

			LOGGER.debug("Chunk committed: {} candidates, total progress: {}/{}",
				chunkToCreate.size() + chunkToUpdate.size(), totalProcessedAfterChunk, totalCandidates);
		} finally {
			HibernateConfig.disableBatch(this.entityManager);
			// Clearing detaches every entity of the chunk, so the persistence context does not
			// grow across chunks; the caller's candidate objects stay detached afterwards.
			entityManager.clear();
		}
	}

	private TestCandidateAnalysisDto createProgressDtoFromAnalysis(TestCandidateAnalysis analysis, int nbProcessedTC) {
		// Names are sorted so that every progress event lists projects in the same order.
		List<String> projectNames = analysis.getProjects().stream()
			.map(GenericProject::getName)
			.sorted()
			.toList();

		return TestCandidateAnalysisDto.builder()
			.withAnalysisId(analysis.getId())
			.withProjectNames(projectNames)
			.withNbTotalCandidates(analysis.getNbOfTotalTestCases())
			.withNbProcessedCandidates(nbProcessedTC)
			.withStatus(analysis.getStatus())
			.withEvaluatedBy(analysis.getCreatedBy())
			.withCreatedOn(analysis.getCreatedOn())
			.withTerminatedOn(analysis.getTerminatedOn())
			.build();
	}
}
