/*
 * Declares paged, sorted reading of an action word's implementation records, and a count of those
 * records for the same action word.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal.repository;

import java.util.List;

import org.bravibex.tm.core.foundation.collection.PagingAndSorting;
import org.bravibex.tm.plugin.workspace.actionword.service.dto.ActionWordImplementationDto;

public interface ActionWordImplementationDao {

	List<ActionWordImplementationDto> findAllByActionWord(long actionWordId, PagingAndSorting pagingAndSorting);

	long countByActionWord(long actionWordId);
}
