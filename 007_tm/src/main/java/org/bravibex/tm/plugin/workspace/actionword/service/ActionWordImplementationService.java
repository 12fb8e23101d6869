package org.bravibex.tm.plugin.workspace.actionword.service;

import java.util.List;

import org.bravibex.tm.core.foundation.collection.PagedCollectionHolder;
import org.bravibex.tm.core.foundation.collection.PagingAndSorting;
import org.bravibex.tm.plugin.workspace.actionword.service.dto.ActionWordImplementationDto;

/**
 * Paged view of an action word's latest implementations; the holder returns one page together with
 * the overall total, so callers can paginate.
 */
public interface ActionWordImplementationService {

	/**
	 * Will fetch all last implementation for a given action word id
	 * a view can fetch it with a pagination
	 * the result is returned into a {@link PagedCollectionHolder}
	 *
	 * @param id the action word id
	 * @param pagingAndSorting the pagination options
	 * @return The Implementations PagedCollectionHolder
	 */
	PagedCollectionHolder<List<ActionWordImplementationDto>> findAllByActionWord(long id, PagingAndSorting pagingAndSorting);
}
