/*
 * Answers a paged request for an action word's implementations by fetching one page from the DAO
 * and, separately, the total count. It then wraps both in a paged holder with the original paging
 * options. Both DAO calls run in the same read-only transaction opened by the class-level
 * annotation.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal;

import java.util.List;

import jakarta.inject.Inject;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.collection.PagedCollectionHolder;
import org.bravibex.tm.core.foundation.collection.PagingAndSorting;
import org.bravibex.tm.core.foundation.collection.PagingBackedPagedCollectionHolder;
import org.bravibex.tm.plugin.workspace.actionword.service.ActionWordImplementationService;
import org.bravibex.tm.plugin.workspace.actionword.service.dto.ActionWordImplementationDto;
import org.bravibex.tm.plugin.workspace.actionword.service.internal.repository.ActionWordImplementationDao;

@Service
@Transactional(readOnly = true)
public class ActionWordImplementationServiceImpl implements ActionWordImplementationService {

	@Inject
	private ActionWordImplementationDao actionWordImplementationDao;

	@Override
	public PagedCollectionHolder<List<ActionWordImplementationDto>> findAllByActionWord(long id, PagingAndSorting pagingAndSorting) {

		List<ActionWordImplementationDto> implementations = actionWordImplementationDao
				.findAllByActionWord(id, pagingAndSorting);

		// The count ignores paging, so with 25 implementations and pages of 10 the list holds at
		// most 10 rows while the count stays 25.
		long implementationCount = actionWordImplementationDao.countByActionWord(id);

		// The original paging options are passed back so the holder can pair the page's rows with
		// the total count.
		return new PagingBackedPagedCollectionHolder<>(pagingAndSorting, implementationCount, implementations);
	}

}
