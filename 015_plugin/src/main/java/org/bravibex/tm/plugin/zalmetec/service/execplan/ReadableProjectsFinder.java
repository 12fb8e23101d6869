/*
 * Resolves the current user through the account service and returns the ids of the projects that
 * the project finder reports as readable for that user. Both collaborators arrive through the
 * constructor, and every call runs in a read-only transaction, so the lookup makes no writes.
 */
package org.bravibex.tm.plugin.zalmetec.service.execplan;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.service.internal.dto.UserDto;
import org.bravibex.tm.service.project.CustomProjectFinder;
import org.bravibex.tm.service.user.UserAccountService;

@Service("squash.tm.plugin.zalmetec.ReadableProjectsFinder")
@Transactional(readOnly = true)
public class ReadableProjectsFinder {

    private final UserAccountService userAccountService;

    private final CustomProjectFinder projectFinder;

    public ReadableProjectsFinder(UserAccountService userAccountService, CustomProjectFinder projectFinder) {
        this.userAccountService = userAccountService;
        this.projectFinder = projectFinder;
    }

    public List<Long> findAllReadableProjectIdsForCurrentUser(){
        UserDto currentUser = userAccountService.findCurrentUserDto();
        return projectFinder.findAllReadableIds(currentUser);
    }

}
