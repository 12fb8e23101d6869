package org.bravibex.tm.service.testcase;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.testcase.TestCase;

/** Adds test cases to the nodes of a project's test case library and names the content of those nodes. */
public interface TestCaseLibraryNavigationService {

	/** Creates the new test cases at the root of the library, after its content, bound to the milestones. */
	void addTestCasesToLibrary(Long libraryId, List<TestCase> testCases, List<Long> milestoneIds);

	/** Creates the new test cases in the folder, after its content, bound to the milestones. */
	void addTestCasesToFolder(Long folderId, List<TestCase> testCases, List<Long> milestoneIds);

	/** The names of the nodes at the root of the library. */
	List<String> findContentNamesByLibraryId(Long libraryId);

	/** The names of the nodes in each folder, by folder id. */
	Map<Long, List<String>> findContentNamesByFolderIds(List<Long> folderIds);
}
