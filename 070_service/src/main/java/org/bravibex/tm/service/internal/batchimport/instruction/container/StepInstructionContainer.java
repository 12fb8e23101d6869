package org.bravibex.tm.service.internal.batchimport.instruction.container;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.service.internal.batchimport.Batches;
import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.StepInstruction;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.ActionStepImportData;

/** Adds the action steps to their test cases, one project at a time. */
public class StepInstructionContainer extends InstructionContainer<StepInstruction> {

	public StepInstructionContainer(List<StepInstruction> instructions) {
		super(instructions);
	}

	@Override
	public void execute(Importer importer) {
		Map<Long, Batches<ActionStepImportData>> byProject = new LinkedHashMap<>();
		for (StepInstruction instruction : instructions) {
			Long testCaseId = importer.findTestCase(instruction.target());
			if (testCaseId == null) {
				importer.failure(instruction.target(), instruction.line(), "message.import.log.error.testCase.notFound");
				continue;
			}
			// Grouped by project because the step service takes one project per call.
			// LinkedHashMap keeps the projects in first-seen order. projectOf costs one query per
			// row.
			byProject.computeIfAbsent(importer.projectOf(testCaseId), id -> new Batches<>())
				.addBatch(testCaseId, new ActionStepImportData(instruction.step(), instruction.index(), Map.of()));
			// The ok entry is logged before the steps are written.
			importer.ok(instruction.target(), instruction.line());
		}
		byProject.forEach((projectId, batches) -> {
			// One id per batch, in batch order, so the ids line up with the batches passed beside
			// them.
			List<Long> testCaseIds = batches.getBatches().stream().map(batch -> batch.getTargetId()).toList();
			importer.testStepBatchImportService.addImportActionSteps(importer.loadProject(projectId), testCaseIds,
				batches.getBatches());
		});
	}
}
