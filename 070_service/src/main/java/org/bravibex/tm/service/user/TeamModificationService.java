package org.bravibex.tm.service.user;

import java.util.List;

/**
 * Changes to the members of teams.
 */
public interface TeamModificationService {

	void removeMembers(long teamId, List<Long> memberIds);
}
