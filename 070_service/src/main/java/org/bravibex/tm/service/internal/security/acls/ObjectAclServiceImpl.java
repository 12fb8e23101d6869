package org.bravibex.tm.service.internal.security.acls;

import org.springframework.stereotype.Service;
import org.bravibex.tm.service.security.acls.model.ObjectAclService;

/**
 * The permissions of a user are read from ACL_RESPONSIBILITY_SCOPE_ENTRY for the user and for his teams
 * (CORE_TEAM_MEMBER) whenever they are checked, so a change of teams holds at once and there is no derived copy
 * to bring up to date.
 */
@Service
public class ObjectAclServiceImpl implements ObjectAclService {

	/**
	 * Callers may invoke this after any change of teams: it reads and writes nothing, so it cannot
	 * fail.
	 */
	@Override
	public void updateDerivedPermissions(long userId) {
		// nothing stored: see the class comment
	}
}
