package org.bravibex.tm.service.internal.search;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.search.SavedView;
import org.bravibex.tm.domain.search.SavedViewWorkspace;
import org.bravibex.tm.service.internal.repository.SavedViewDao;

/**
 * Keeps the positions of a user's saved views in one workspace at 0..n-1.
 */
@Repository
public class SavedViewPositionDao {

	private final SavedViewDao savedViewDao;

	public SavedViewPositionDao(SavedViewDao savedViewDao) {
		this.savedViewDao = savedViewDao;
	}

	public void renumberPositions(Long partyId, SavedViewWorkspace workspace) {
		renumber(savedViewDao.findAllByPartyIdAndWorkspaceOrderByPosition(partyId, workspace));
	}

	/**
	 * Moves the view to the position, clamped to the list, and shifts the others.
	 */
	public void moveSavedView(Long partyId, SavedViewWorkspace workspace, long savedViewId, int position) {
		List<SavedView> views = new ArrayList<>(savedViewDao.findAllByPartyIdAndWorkspaceOrderByPosition(partyId, workspace));
		// A view id that is not in this user's list for the workspace throws
		// NoSuchElementException.
		SavedView moved = views.stream().filter(view -> view.getId() == savedViewId).findFirst().orElseThrow();
		views.remove(moved);
		// The clamp uses the size after removal. E.g. position 10 in a list of 5 gives index 4,
		// last. A negative position puts the view first.
		views.add(Math.clamp(position, 0, views.size()), moved);
		renumber(views);
	}

	/**
	 * Every position is rewritten as its index, which closes any gaps.
	 */
	private static void renumber(List<SavedView> views) {
		for (int index = 0; index < views.size(); index++) {
			views.get(index).setPosition(index);
		}
	}
}
