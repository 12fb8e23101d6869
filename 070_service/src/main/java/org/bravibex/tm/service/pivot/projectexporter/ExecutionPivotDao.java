package org.bravibex.tm.service.pivot.projectexporter;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.service.internal.dto.export.ExportCufDto;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.ExecutionPivot;

/**
 * Reads the manual executions of projects for the pivot export (automated executions stay out):
 * each execution with its steps, issues, session and custom field values, and the content of
 * their attachments.
 */
public interface ExecutionPivotDao {
	/**
	 * True when any of these projects has a manual execution to export, so a caller can skip the
	 * execution part.
	 */
	boolean hasExecutionByProjectId(Collection<Long> projectIds);

	/** Hands each execution, whole, to the consumer, in test plan item then execution order. */
	void getExecutionByProjectId(
			Collection<Long> projectIds,
			Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity,
			Consumer<ExecutionPivot> writingToJsonConsumer);

	/** The consumer takes the attachment's path in the archive and its content. */
	void writeExecutionAttachments(Collection<Long> projectIds, BiConsumer<String, byte[]> writingAttachmentConsumer);

	/**
	 * The consumer takes the attachment's path in the archive and its content, as for execution
	 * attachments.
	 */
	void writeExecutionStepAttachments(Collection<Long> projectIds, BiConsumer<String, byte[]> writingAttachmentConsumer);

	/**
	 * The consumer takes the attachment's path in the archive and its content.
	 */
	void writeSessionNoteAttachments(Collection<Long> projectIds, BiConsumer<String, byte[]> writingAttachmentConsumer);
}
