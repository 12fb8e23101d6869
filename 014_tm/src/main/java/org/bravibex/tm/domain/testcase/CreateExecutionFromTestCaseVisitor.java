package org.bravibex.tm.domain.testcase;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.springframework.context.MessageSource;
import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.infolist.DenormalizedNature;
import org.bravibex.tm.domain.infolist.DenormalizedType;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.security.UserContextHolder;

/**
 * Makes a new execution of the test case that it visits, with the dataset of the test plan item (or none): a copy of
 * the test case's fields as they are now, ready to run.
 */
public class CreateExecutionFromTestCaseVisitor {

	private final Dataset dataset;

	private final MessageSource messageSource;

	private final Locale locale;

	private Execution createdExecution;

	public CreateExecutionFromTestCaseVisitor(Dataset dataset, MessageSource messageSource, Locale locale) {
		this.dataset = dataset;
		this.messageSource = messageSource;
		this.locale = locale;
	}

	/**
	 * Each call builds a new execution and replaces the previous one. Fields are copied as they
	 * stand now, so later edits to the test case do not reach this execution.
	 */
	public void visit(TestCase testCase) {
		Execution execution = new Execution();
		execution.setName(testCase.getName());
		execution.setReference(testCase.getReference());
		execution.setPrerequisite(testCase.getPrerequisite());
		execution.setTcdescription(testCase.getDescription());
		execution.setImportance(testCase.getImportance());
		// This is the test case's status; the run status is set on its own, to READY.
		execution.setStatus(testCase.getStatus());
		// Nature and type are kept as copies of label, code and icon; a null item gives null.
		execution.setNature(denormalized(testCase.getNature(), DenormalizedNature::new));
		execution.setType(denormalized(testCase.getType(), DenormalizedType::new));
		execution.setUnsafeExecutionStatus(ExecutionStatus.READY);
		// Only the dataset's name is kept, and no dataset gives a null label.
		execution.setUnsafeDatasetLabel(dataset == null ? null : dataset.getName());
		execution.setReferencedTestCase(testCase);
		// Falls back to "system" when the context holds no user name.
		execution.setCreatedBy(Objects.requireNonNullElse(UserContextHolder.getUsername(), "system"));
		execution.setCreatedOn(new Date());
		createdExecution = execution;
	}

	/**
	 * Null until visit has run.
	 */
	public Execution getCreatedExecution() {
		return createdExecution;
	}

	private static <D> D denormalized(InfoListItem item, DenormalizedFactory<D> factory) {
		return item == null ? null : factory.make(item.getLabel(), item.getCode(), item.getIconName());
	}

	private interface DenormalizedFactory<D> {
		D make(String label, String code, String iconName);
	}
}
