/*
 * Carries out team and user administration, with every public method requiring ROLE_ADMIN and
 * running in the class-level transaction. Lookups go to the user manager service or to dedicated
 * team and user repositories. Adding members changes Team entities directly and then recomputes
 * ACL-derived permissions per user. Removing members goes to the team or user modification
 * services by id. The membership methods turn failures inside them into EntityNotFoundException,
 * the add methods for any exception and the remove methods only for ClassCastException.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import jakarta.inject.Inject;
import jakarta.persistence.EntityNotFoundException;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.users.Team;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.plugin.rest.admin.service.RestAdminPartyService;
import org.bravibex.tm.plugin.rest.repository.RestAdminTeamRepository;
import org.bravibex.tm.plugin.rest.repository.RestAdminUserRepository;
import org.bravibex.tm.plugin.rest.repository.RestUserRepository;
import org.bravibex.tm.service.security.acls.model.ObjectAclService;
import org.bravibex.tm.service.user.TeamModificationService;
import org.bravibex.tm.service.user.UserManagerService;

/**
 * This implementation defines the administration operations about {@link Team} and {@link User} entities.
 */
@Service
@Transactional
public class RestAdminPartyServiceImpl implements RestAdminPartyService {

    @Inject
    private UserManagerService userManagerService;
    @Inject
    private TeamModificationService teamModificationService;
    @Inject
    private RestAdminTeamRepository teamDao;
    @Inject
    private RestAdminUserRepository userDao;
    @Inject
    private RestUserRepository simpleUserDao;
    @Inject
    private ObjectAclService aclService;

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public User findUserByLogin(String login) {

        User user = userManagerService.findByLogin(login);
        return user;
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public Page<Team> findTeamsByUserLogin(String userLogin, Pageable pageable) {
        Page<Team> foundTeams = teamDao.findTeamsByUserLogin(userLogin, pageable);
        return foundTeams;
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public void addMembersToTeam(String teamName, List<String> userLogins) {
        try {
            Team team = teamDao.findByName(teamName);
            List<User> users = userDao.findByLoginIn(userLogins);
            // No explicit save follows; the Team was loaded from the repository inside the
            // class-level transaction, so the new membership is written when that transaction
            // commits.
            team.addMembers(users);

            // update permission
            users.forEach(user -> aclService.updateDerivedPermissions(user.getId()));
        } catch (Exception e) {
            // Any exception in the block is reported as a missing team, including one from the
            // user lookup or the permission update.
            throw new EntityNotFoundException("The team with name: " + teamName + " does not exist.");
        }
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public void removeMembersFromTeam(String teamName, List<String> userLogins) {
        try {
            Team team = teamDao.findByName(teamName);
            List<User> users = userDao.findByLoginIn(userLogins);
            // Reduces the users found to ids, because the team modification service removes
            // members by id.
            List<Long> userIds = users.stream().map(user -> user.getId()).collect(Collectors.toList());
            teamModificationService.removeMembers(team.getId(), userIds);
        } catch (ClassCastException e) {
            // Only ClassCastException is translated; any other exception from the block, such as
            // one raised by team.getId(), propagates unchanged.
            throw new EntityNotFoundException("The team with name: " + teamName + " does not exist.");
        }
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public void addTeamsToUser(String userLogin, List<String> teamNames) {
        try {
            // Reuses this class's own login lookup to get the user.
            User user = findUserByLogin(userLogin);
            List<Team> teams = teamDao.findByNameIn(teamNames);
            // Adds the user on the Team side of each named team, then recomputes that single
            // user's derived permissions once.
            teams.forEach(team -> team.addMember(user));

            // update permission
            aclService.updateDerivedPermissions(user.getId());
        } catch (Exception e) {
            // As in addMembersToTeam, any exception in the block, including one from the team
            // lookup or the permission update, is reported as a missing user.
            throw new EntityNotFoundException("The user with login : " + userLogin + " does not exist.");
        }
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public void disassociateUserFromTeams(String userLogin, List<String> teamNames) {
        try {
            User user = findUserByLogin(userLogin);
            List<Team> teams = teamDao.findByNameIn(teamNames);
            // Reduces the teams found to ids, because the user manager service detaches teams by
            // id.
            List<Long> teamIds = teams.stream().map(team -> team.getId()).collect(Collectors.toList());
            userManagerService.deassociateTeams(user.getId(), teamIds);
        } catch (ClassCastException e) {
            // Only ClassCastException is translated; other exceptions propagate unchanged.
            throw new EntityNotFoundException("The user with login : " + userLogin + " does not exist.");
        }
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public Page<User> findAllTeamMembers(String teamName, Pageable pageable) {
        // No exception translation here. The team returned by findByName is dereferenced directly
        // to page its members by team id.
        Team team = teamDao.findByName(teamName);
        return simpleUserDao.findMembersByTeamId(team.getId(), pageable);
    }
}
