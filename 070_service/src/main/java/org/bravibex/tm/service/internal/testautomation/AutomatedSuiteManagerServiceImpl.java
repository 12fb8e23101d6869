package org.bravibex.tm.service.internal.testautomation;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_EXECUTION_STEPS;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_STEP;
import static org.bravibex.tm.jooq.domain.Tables.KEYWORD_EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.SCRIPTED_EXECUTION;
import static org.bravibex.tm.jooq.domain.tables.AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER;
import static org.bravibex.tm.jooq.domain.tables.AutomatedSuite.AUTOMATED_SUITE;
import static org.bravibex.tm.jooq.domain.tables.AutomatedSuiteWorkflows.AUTOMATED_SUITE_WORKFLOWS;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.service.internal.repository.hibernate.AutomatedSuiteCleanupDao;
import org.bravibex.tm.service.testautomation.AutomatedSuiteManagerService;

/**
 * Deletes automated suites with their executions, execution steps and attachments, and prunes execution attachments.
 * Each call is one transaction.
 */
@Service
@Transactional
public class AutomatedSuiteManagerServiceImpl implements AutomatedSuiteManagerService {

	private final DSLContext dsl;
	private final AutomatedSuiteCleanupDao cleanupDao;

	public AutomatedSuiteManagerServiceImpl(DSLContext dsl, AutomatedSuiteCleanupDao cleanupDao) {
		this.dsl = dsl;
		this.cleanupDao = cleanupDao;
	}

	@Override
	public void cleanOldSuitesForProject(long projectId) {
		// The suites are chosen by the cleanup DAO; this method only deletes them.
		cleanAutomatedSuitesOfProject(projectId, cleanupDao.getOldAutomatedSuiteIdsByProjectId(projectId));
	}

	@Override
	public void cleanAutomatedSuitesOfProject(long projectId, List<Long> suiteIds) {
		if (suiteIds.isEmpty()) {
			return;
		}
		// Execution and step ids are read before any delete, because the deletes remove the links
		// they are read through.
		List<Long> executionIds = dsl.select(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID).from(AUTOMATED_EXECUTION_EXTENDER)
				.where(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID.in(suiteIds)).fetch(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID);
		List<Long> stepIds = executionIds.isEmpty() ? List.of()
				: dsl.select(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID).from(EXECUTION_EXECUTION_STEPS)
						.where(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.in(executionIds)).fetch(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID);

		// Attachment lists are collected before their owners are deleted, and are deleted last,
		// after nothing points to them.
		List<Long> attachmentListIds = new ArrayList<>();
		attachmentListIds.addAll(dsl.select(AUTOMATED_SUITE.ATTACHMENT_LIST_ID).from(AUTOMATED_SUITE)
				.where(AUTOMATED_SUITE.SUITE_ID.in(suiteIds)).fetch(AUTOMATED_SUITE.ATTACHMENT_LIST_ID));
		if (!executionIds.isEmpty()) {
			attachmentListIds.addAll(dsl.select(EXECUTION.ATTACHMENT_LIST_ID).from(EXECUTION)
					.where(EXECUTION.EXECUTION_ID.in(executionIds)).fetch(EXECUTION.ATTACHMENT_LIST_ID));
		}
		if (!stepIds.isEmpty()) {
			attachmentListIds.addAll(dsl.select(EXECUTION_STEP.ATTACHMENT_LIST_ID).from(EXECUTION_STEP)
					.where(EXECUTION_STEP.EXECUTION_STEP_ID.in(stepIds)).fetch(EXECUTION_STEP.ATTACHMENT_LIST_ID));
		}
		// Owners without an attachment list give null ids, which are dropped here.
		attachmentListIds.removeIf(id -> id == null);

		// Link and child rows go before their parents: extenders and workflows, then step links
		// and steps, then keyword and scripted executions, then executions, then the suites.
		dsl.deleteFrom(AUTOMATED_EXECUTION_EXTENDER).where(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID.in(suiteIds)).execute();
		dsl.deleteFrom(AUTOMATED_SUITE_WORKFLOWS).where(AUTOMATED_SUITE_WORKFLOWS.SUITE_ID.in(suiteIds)).execute();
		if (!executionIds.isEmpty()) {
			dsl.deleteFrom(EXECUTION_EXECUTION_STEPS).where(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.in(executionIds)).execute();
			if (!stepIds.isEmpty()) {
				dsl.deleteFrom(EXECUTION_STEP).where(EXECUTION_STEP.EXECUTION_STEP_ID.in(stepIds)).execute();
			}
			dsl.deleteFrom(KEYWORD_EXECUTION).where(KEYWORD_EXECUTION.EXECUTION_ID.in(executionIds)).execute();
			dsl.deleteFrom(SCRIPTED_EXECUTION).where(SCRIPTED_EXECUTION.EXECUTION_ID.in(executionIds)).execute();
			dsl.deleteFrom(EXECUTION).where(EXECUTION.EXECUTION_ID.in(executionIds)).execute();
		}
		dsl.deleteFrom(AUTOMATED_SUITE).where(AUTOMATED_SUITE.SUITE_ID.in(suiteIds)).execute();
		// With no list ids, this IN matches nothing and no attachment is deleted.
		deleteAttachments(ATTACHMENT.ATTACHMENT_LIST_ID.in(attachmentListIds));
		if (!attachmentListIds.isEmpty()) {
			dsl.deleteFrom(ATTACHMENT_LIST).where(ATTACHMENT_LIST.ATTACHMENT_LIST_ID.in(attachmentListIds)).execute();
		}
	}

	@Override
	public void pruneAttachments(long projectId, boolean complete) {
		List<Long> suiteIds = cleanupDao.getOldAutomatedSuiteIdsByProjectId(projectId);
		if (suiteIds.isEmpty()) {
			return;
		}
		String success = ExecutionStatus.SUCCESS.name();
		// complete selects every execution and step of the old suites. Otherwise only successful
		// executions, and only successful steps of successful executions, lose their attachments.
		Condition passedExecution = complete ? DSL.noCondition() : EXECUTION.EXECUTION_STATUS.eq(success);
		Condition passedStep = complete ? DSL.noCondition() : passedExecution.and(EXECUTION_STEP.EXECUTION_STATUS.eq(success));
		var executionLists = dsl.select(EXECUTION.ATTACHMENT_LIST_ID).from(AUTOMATED_EXECUTION_EXTENDER)
				.innerJoin(EXECUTION).on(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
				.where(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID.in(suiteIds)).and(passedExecution);
		var stepLists = dsl.select(EXECUTION_STEP.ATTACHMENT_LIST_ID).from(AUTOMATED_EXECUTION_EXTENDER)
				.innerJoin(EXECUTION).on(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
				.innerJoin(EXECUTION_EXECUTION_STEPS).on(EXECUTION.EXECUTION_ID.eq(EXECUTION_EXECUTION_STEPS.EXECUTION_ID))
				.innerJoin(EXECUTION_STEP).on(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID.eq(EXECUTION_STEP.EXECUTION_STEP_ID))
				.where(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID.in(suiteIds)).and(passedStep);
		// Null list ids match nothing in the IN below.
		List<Long> listIds = new ArrayList<>(executionLists.fetch(EXECUTION.ATTACHMENT_LIST_ID));
		listIds.addAll(stepLists.fetch(EXECUTION_STEP.ATTACHMENT_LIST_ID));
		// Only attachments and their unshared contents are removed. The attachment lists and their
		// owners stay.
		deleteAttachments(ATTACHMENT.ATTACHMENT_LIST_ID.in(listIds));
	}

	@Override
	public void pruneSelectedAttachments(List<Long> attachmentIds) {
		// An empty id list deletes nothing.
		deleteAttachments(ATTACHMENT.ATTACHMENT_ID.in(attachmentIds));
	}

	private void deleteAttachments(Condition which) {
		// Content ids must be read before the attachment rows that refer to them are deleted.
		Collection<Long> contentIds = dsl.select(ATTACHMENT.CONTENT_ID).from(ATTACHMENT).where(which).fetch(ATTACHMENT.CONTENT_ID);
		dsl.deleteFrom(ATTACHMENT).where(which).execute();
		contentIds.removeIf(id -> id == null);
		if (!contentIds.isEmpty()) {
			// contents still used by another attachment stay
			dsl.deleteFrom(ATTACHMENT_CONTENT).where(ATTACHMENT_CONTENT.ATTACHMENT_CONTENT_ID.in(contentIds))
					.andNotExists(DSL.selectOne().from(ATTACHMENT).where(ATTACHMENT.CONTENT_ID.eq(ATTACHMENT_CONTENT.ATTACHMENT_CONTENT_ID)))
					.execute();
		}
	}
}
