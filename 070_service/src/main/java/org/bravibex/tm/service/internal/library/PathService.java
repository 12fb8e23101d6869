package org.bravibex.tm.service.internal.library;

import java.util.List;

/** The paths of library nodes: /project name/folder/.../node name. */
public interface PathService {

	/** The path of each test case, in the order of the ids. */
	List<String> buildTestCasesPaths(List<Long> testCaseIds);

	/** The folders of a test case: folder/.../folder, without its project and name; null for none. */
	String buildTestCaseFoldersPath(Long testCaseId);

	/** The path of each requirement library node, in the order of the ids; null for an unknown id. */
	List<String> buildRequirementsPaths(List<Long> nodeIds);
}
