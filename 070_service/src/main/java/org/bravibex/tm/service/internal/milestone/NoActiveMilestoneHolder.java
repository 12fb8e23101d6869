package org.bravibex.tm.service.internal.milestone;

import java.util.Optional;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.service.milestone.ActiveMilestoneHolder;

/** Milestone mode is not built: no milestone is ever active, so new entities are bound to none. */
@Component
public class NoActiveMilestoneHolder implements ActiveMilestoneHolder {

	@Override
	public Optional<Milestone> getActiveMilestone() {
		// Every caller takes the empty branch, so code that binds to an active milestone never
		// runs with this holder.
		return Optional.empty();
	}
}
