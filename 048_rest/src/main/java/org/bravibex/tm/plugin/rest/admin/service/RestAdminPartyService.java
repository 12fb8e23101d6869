package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.users.Team;
import org.bravibex.tm.domain.users.User;

/**
 * This interface defines the administration operations about {@link Team} and {@link User} entities.
 *
 */
public interface RestAdminPartyService {

    /**
     * To find a user by login.
     *
     * @param login {@link String}
     * @return {@link User}
     */
    User findUserByLogin(String login);

    /**
     * To find teams linked to a user by given login.
     *
     * @param userLogin {@link String}
     * @param pageable  {@link Pageable}
     */
    Page<Team> findTeamsByUserLogin(String userLogin, Pageable pageable);

    /**
     * To add a list of users to a team.
     *
     * @param teamName   {@link String}
     * @param userLogins {@link List< String >}
     */
    void addMembersToTeam(String teamName, List<String> userLogins);


    /**
     *To remove a list of users from a team.
     *
     * @param teamName   {@link String}
     * @param userLogins {@link List< String >}
     */
    void removeMembersFromTeam(String teamName, List<String> userLogins);

    /**
     * To add a user to a list of teams.
     *
     * @param userLogin {@link String}
     * @param teamNames {@link List< String >}
     */
    void addTeamsToUser(String userLogin, List<String> teamNames);

    /**
     * To remove a user from a list of teams.
     *
     * @param userLogin {@link String}
     * @param teamNames {@link List< String >}
     */
    void disassociateUserFromTeams(String userLogin, List<String> teamNames);


    /**
     * To find a list of users by team name.
     *
     * @param teamName {@link String}
     * @param pageable {@link Pageable}
     */
    Page<User> findAllTeamMembers(String teamName, Pageable pageable);

}
