package org.bravibex.tm.domain.artificialintelligence;

/** The kinds of test case that the AI generation writes, each served by its own use of the AI servers. */
public enum AiTestCaseGenerationFormat {
	CLASSIC(AiUseName.CLASSIC_TEST_CASE_GENERATION);

	private final AiUseName aiUseName;

	AiTestCaseGenerationFormat(AiUseName aiUseName) {
		this.aiUseName = aiUseName;
	}

	/**
	 * Names the AI_USAGE row whose server and prompt set serve this format.
	 */
	public AiUseName toAiUseName() {
		return aiUseName;
	}
}
