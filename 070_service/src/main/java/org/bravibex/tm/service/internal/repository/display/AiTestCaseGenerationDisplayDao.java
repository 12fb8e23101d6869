package org.bravibex.tm.service.internal.repository.display;

import java.util.Collection;
import java.util.List;

import org.bravibex.tm.service.internal.dto.AiLinkedRequirementLinkType;

/** Read-only queries of the AI test case generation view. */
public interface AiTestCaseGenerationDisplayDao {

	/**
	 * The requirement versions linked to a version: the current versions of its requirement's parent requirement
	 * (PARENT) and child requirements (CHILD) in the requirement tree, then the versions that its version links name,
	 * as RELATED, PARENT, CHILD or DUPLICATE when the link's role code is one of those, else as CUSTOM with the role's
	 * label. A version comes once, by the first of these that names it.
	 */
	List<AiLinkedRequirementVersionData> findLinkedRequirementDisplayData(Long requirementVersionId);

	/** The custom field values of the test cases, in the order of the fields' bindings. */
	List<TestCaseCustomFieldValue> findTestCaseCustomFieldValues(Collection<Long> testCaseIds);

	/**
	 * value holds the short value, or the large one when the short value is null.
	 */
	record TestCaseCustomFieldValue(Long testCaseId, String code, String label, String value) {
	}

	/**
	 * role is only set for CUSTOM links. libraryId is the requirement library of the version's
	 * project.
	 */
	record AiLinkedRequirementVersionData(Long versionId, Long requirementId, AiLinkedRequirementLinkType linkType,
			String role, String reference, String name, String description, String criticality, Long libraryId) {
	}
}
