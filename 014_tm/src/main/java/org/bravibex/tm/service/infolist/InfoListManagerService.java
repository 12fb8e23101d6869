package org.bravibex.tm.service.infolist;

import java.util.List;

import org.bravibex.tm.domain.infolist.InfoList;

/**
 * The administration of the info lists.
 */
public interface InfoListManagerService {

	/**
	 * Records a new list with its items.
	 *
	 * @throws org.bravibex.tm.exception.customfield.CodeAlreadyExistsException when a list or an item has a code in use
	 */
	InfoList persist(InfoList infoList);

	/**
	 * Deletes the lists with their items; the projects that use one of them get the built-in list of that role back,
	 * and what held one of its items gets the default item of that list.
	 */
	void remove(List<Long> infoListIds);

	/**
	 * Records a new list with its items, with no check of the caller's rights (an import that was checked already).
	 */
	InfoList persistUnsecured(InfoList infoList);
}
