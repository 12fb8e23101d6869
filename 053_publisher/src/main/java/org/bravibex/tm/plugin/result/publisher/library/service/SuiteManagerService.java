package org.bravibex.tm.plugin.result.publisher.library.service;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;

import java.sql.Timestamp;
import java.util.Base64;

import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.plugin.result.publisher.library.model.Attachment;
import org.bravibex.tm.plugin.result.publisher.library.model.AutomatedExecutionState;

/**
 * The automated suite side of a publication: its status, its Allure report, and the files published with a result,
 * stored in the database's attachment lists. A suite is known to the orchestrator by its UUID.
 */
@Service
@Transactional
public class SuiteManagerService {

	/** The column that JPA's schema update adds to the data model's table. */
	private static final Field<String> SUITE_UUID = DSL.field(DSL.name("UUID"), String.class);

	/**
	 * Extensions are cut to this many characters, e.g. "jsonlines2024" is stored as "jsonlines2".
	 */
	private static final int TYPE_LENGTH = 10;

	private final DSLContext dsl;

	public SuiteManagerService(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * Stores the file in the attachment list of the entity that it was published for.
	 */
	public void updateAttachments(Long attachmentListId, Attachment attachment, EntityReference entityReference) {
		// A file without content is stored empty rather than failing. The MIME decoder also
		// accepts line breaks in the Base64 text.
		byte[] content = attachment.getContent() == null ? new byte[0] : Base64.getMimeDecoder().decode(attachment.getContent());
		// The content row goes first, since the attachment row refers to its id.
		Long contentId = dsl.insertInto(ATTACHMENT_CONTENT).set(ATTACHMENT_CONTENT.STREAM_CONTENT, content)
			.returningResult(ATTACHMENT_CONTENT.ATTACHMENT_CONTENT_ID).fetchSingle().value1();
		String name = attachment.getName();
		// Last dot only: "archive.tar.gz" gets type "gz", and a name with no dot gets an empty
		// type.
		int dot = name.lastIndexOf('.');
		String type = dot < 0 ? "" : name.substring(dot + 1);
		// The size is the decoded byte count, not the length of the Base64 text.
		dsl.insertInto(ATTACHMENT).set(ATTACHMENT.NAME, name).set(ATTACHMENT.TYPE, type.substring(0, Math.min(TYPE_LENGTH, type.length())))
			.set(ATTACHMENT.SIZE, (long) content.length).set(ATTACHMENT.ADDED_ON, new Timestamp(System.currentTimeMillis()))
			.set(ATTACHMENT.CONTENT_ID, contentId).set(ATTACHMENT.ATTACHMENT_LIST_ID, attachmentListId).execute();
	}

	/**
	 * The suite takes the published status (LIGHT).
	 */
	public void forceExecutionStatus(String suiteId, AutomatedExecutionState state) {
		// Finds the suite by its UUID column, not its numeric id. An unknown UUID updates nothing.
		dsl.update(AUTOMATED_SUITE)
			.set(AUTOMATED_SUITE.EXECUTION_STATUS, state.getTfTestExecutionStatus().tfTestExecutionStatusToTmTestExecutionStatus().name())
			.where(SUITE_UUID.eq(suiteId)).execute();
	}

	/**
	 * Names each published file after the test plan item that it belongs to: "label_id_name".
	 */
	public void addItpiLabelAndIdToAttachmentName(long testId, AutomatedExecutionState state) {
		// With no files there is nothing to rename, and the label is not looked up.
		if (state.getAttachments() == null || state.getAttachments().isEmpty()) {
			return;
		}
		// fetchOne gives null when no item has the id, and the names then start with "null_".
		String label = dsl.select(TEST_PLAN_ITEM.LABEL).from(TEST_PLAN_ITEM).where(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(testId))
			.fetchOne(TEST_PLAN_ITEM.LABEL);
		// Label "item 1", id 7 and file "output.log" give "item 1_7_output.log". Renames in place,
		// so it has to run before the files are stored.
		state.getAttachments().forEach(attachment -> attachment.setName(label + "_" + testId + "_" + attachment.getName()));
	}

	/**
	 * Stores the run's Allure report in the suite's attachment list, made when the suite has none yet.
	 */
	public void attachAllureReportToAutomatedSuite(String suiteId, Attachment allureReport) {
		// An unknown UUID fails rather than leaving the report attached to nothing.
		Long listId = dsl.select(AUTOMATED_SUITE.ATTACHMENT_LIST_ID).from(AUTOMATED_SUITE).where(SUITE_UUID.eq(suiteId)).fetchOptional()
			.orElseThrow(() -> new IllegalArgumentException("No automated suite " + suiteId)).value1();
		// On first use a list is made and linked to the suite, so later reports go into the same
		// list.
		if (listId == null) {
			listId = dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1();
			dsl.update(AUTOMATED_SUITE).set(AUTOMATED_SUITE.ATTACHMENT_LIST_ID, listId).where(SUITE_UUID.eq(suiteId)).execute();
		}
		updateAttachments(listId, allureReport, null);
	}
}
