package org.bravibex.tm.service.infolist;

/**
 * Which info list a project uses for the categories of its requirements, and the natures and types of its test
 * cases. On a change, the requirements or test cases of the project take the default item of the new list.
 */
public interface InfoListBindingManagerService {

	/**
	 * Both ids are primitives, so neither can be null. A change resets the project's requirement
	 * categories to the new list's default item.
	 */
	void bindListToProjectReqCategory(long infoListId, long projectId);

	void bindListToProjectTcNature(long infoListId, long projectId);

	void bindListToProjectTcType(long infoListId, long projectId);
}
