package org.bravibex.tm.service.testcase.scripted;

import org.bravibex.tm.domain.bdd.BddImplementationTechnology;
import org.bravibex.tm.domain.testcase.KeywordTestCase;

/**
 * The script file of a keyword test case, after the technology that runs it: a Robot Framework file or a Cucumber
 * feature, named {@code <id>_<name>} like the scripted test cases.
 */
public enum KeywordTestCaseToFileStrategy {
	ROBOT(".robot"),
	CUCUMBER(".feature");

	private final String extension;

	KeywordTestCaseToFileStrategy(String extension) {
		this.extension = extension;
	}

	public static KeywordTestCaseToFileStrategy strategyFor(BddImplementationTechnology technology) {
		// Any technology but ROBOT, null included, gives a Cucumber feature.
		return technology == BddImplementationTechnology.ROBOT ? ROBOT : CUCUMBER;
	}

	public String createFilenameFor(KeywordTestCase testCase) {
		// Each character other than a letter, digit, underscore or hyphen becomes an underscore:
		// id 12 named "Log in!" gives 12_Log_in_.robot.
		return testCase.getId() + "_" + testCase.getName().replaceAll("[^\\w-]", "_") + extension;
	}
}
