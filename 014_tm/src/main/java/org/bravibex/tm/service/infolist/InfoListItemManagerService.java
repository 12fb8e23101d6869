package org.bravibex.tm.service.infolist;

/**
 * The items of the info lists.
 */
public interface InfoListItemManagerService {

	/**
	 * Deletes the item from its list; what held it gets the default item of the list.
	 *
	 * @throws IllegalArgumentException when the item is the default item of its list
	 */
	void removeInfoListItem(long infoListItemId, long infoListId);
}
