/*
 * Spring Data JPA repository for Team entities that finds teams by a member's login, by a list of
 * names, or by one name.
 */
package org.bravibex.tm.plugin.rest.repository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.users.Team;

public interface RestAdminTeamRepository extends JpaRepository<Team, Long> {

    /**
     * Joins each User to its teams collection and returns, one page at a time, the teams of the
     * user whose login matches.
     */
    @Query("select teams from User user join user.teams teams where user.login = :login")
    Page<Team> findTeamsByUserLogin(@Param("login") String login, Pageable pageRequest);

    List<Team> findByNameIn(List<String> teamNameList);

    /**
     * Returns null when no team has that name.
     */
    Team findByName(String name);
}
