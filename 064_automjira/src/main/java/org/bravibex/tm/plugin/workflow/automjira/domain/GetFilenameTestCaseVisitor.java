/*
 * Test case visitor that computes a file name. Keyword test cases get one from the file strategy
 * chosen by their project's BDD implementation technology, scripted test cases create their own,
 * and standard test cases are rejected with an IllegalArgumentException.
 */
package org.bravibex.tm.plugin.workflow.automjira.domain;

import org.bravibex.tm.core.foundation.lang.Wrapped;
import org.bravibex.tm.domain.testcase.KeywordTestCase;
import org.bravibex.tm.domain.testcase.ScriptedTestCase;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseVisitor;
import org.bravibex.tm.service.testcase.scripted.KeywordTestCaseToFileStrategy;

public class GetFilenameTestCaseVisitor implements TestCaseVisitor {

	private Wrapped<String> fileName = new Wrapped<>();

	@Override
	public void visit(TestCase testCase) {
		throw new IllegalArgumentException("File name is only available for non-standard test cases");
	}

	@Override
	public void visit(KeywordTestCase keywordTestCase) {
		fileName.setValue(KeywordTestCaseToFileStrategy.strategyFor(keywordTestCase.getProject().getBddImplementationTechnology()).createFilenameFor(keywordTestCase));
	}

	@Override
	public void visit(ScriptedTestCase scriptedTestCase) {
		fileName.setValue(scriptedTestCase.createFilename());
	}

	/**
	 * Returns whatever the last visit stored, so call it only after a visit has run.
	 */
	public String getFileName() {
		return fileName.getValue();
	}
}
