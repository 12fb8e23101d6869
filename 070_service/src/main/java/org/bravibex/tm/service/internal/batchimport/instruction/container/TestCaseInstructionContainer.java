package org.bravibex.tm.service.internal.batchimport.instruction.container;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jooq.Record2;
import org.bravibex.tm.service.internal.batchimport.Batch;
import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.TestCaseInstruction;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.TestCaseImportData;

/** Creates the test cases at the root of their project's library. */
public class TestCaseInstructionContainer extends InstructionContainer<TestCaseInstruction> {

	public TestCaseInstructionContainer(List<TestCaseInstruction> instructions) {
		super(instructions);
	}

	@Override
	public void execute(Importer importer) {
		Map<Record2<Long, Long>, Batch<TestCaseImportData>> batchesByProject = new LinkedHashMap<>();
		Map<TestCaseInstruction, TestCaseImportData> accepted = new LinkedHashMap<>();
		for (TestCaseInstruction instruction : instructions) {
			Record2<Long, Long> project = importer.findProject(instruction.target().getProject());
			if (project == null) {
				importer.failure(instruction.target(), instruction.line(), "message.import.log.error.project.notFound");
			} else if (!instruction.target().isRootOfLibrary()) {
				importer.failure(instruction.target(), instruction.line(), "message.import.log.error.folders.notSupported");
			} else if (importer.findTestCase(instruction.target()) != null) {
				importer.failure(instruction.target(), instruction.line(), "message.import.log.error.testCase.alreadyExists");
			} else {
				TestCaseImportData data = new TestCaseImportData(instruction.testCase());
				// Keyed by the whole project record (id, library id). value2 is the library that
				// the test cases are added to.
				batchesByProject.computeIfAbsent(project, p -> new Batch<>(p.value2())).addEntity(data);
				accepted.put(instruction, data);
				// -1 marks the path as taken, so a duplicate row later in the list fails as
				// already existing. The real id replaces it below.
				importer.created(instruction.target(), -1L);
			}
		}
		// Every batch is written before any id is read, because ids exist only after the service
		// persists the test cases.
		batchesByProject.forEach((project, batch) ->
			importer.testCaseImportService.addTestCasesToLibrary(batch.getTargetId(), batch, importer.loadProject(project.value1())));
		accepted.forEach((instruction, data) -> {
			// Rows are logged ok only after all the writes. If a write throws, no accepted row
			// gets an entry.
			importer.created(instruction.target(), data.testCase().getId());
			importer.ok(instruction.target(), instruction.line());
		});
	}
}
