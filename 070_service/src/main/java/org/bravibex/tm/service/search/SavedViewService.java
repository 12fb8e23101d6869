package org.bravibex.tm.service.search;

import java.util.List;
import java.util.Optional;

import org.bravibex.tm.domain.search.SavedView;

/**
 * Saved search views, kept by workspace code, each with a name and a position.
 */
public interface SavedViewService {

	SavedView createSavedView(String workspaceCode, String name, SearchDefinition searchDefinition);

	List<SavedView> findSavedViews(String workspaceCode);

	long countSavedViews(String workspaceCode);

	/**
	 * Empty when the workspace has no view of that name.
	 */
	Optional<Long> findSavedViewId(String workspaceCode, String name);

	SavedView updateSavedViewDefinition(long savedViewId, SearchDefinition searchDefinition);

	SavedView renameSavedView(long savedViewId, String name);

	void deleteSavedView(long savedViewId);

	void moveSavedView(long savedViewId, int position);

	List<SearchScopeEntity> resolveScopeEntities(List<String> nodeReferences);
}
