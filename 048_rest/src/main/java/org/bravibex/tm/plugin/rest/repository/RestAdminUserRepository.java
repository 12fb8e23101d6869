/*
 * Spring Data JPA repository for User entities, also fetching users whose login is in a given
 * list.
 */
package org.bravibex.tm.plugin.rest.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.users.User;

public interface RestAdminUserRepository extends JpaRepository<User, Long> {

    List<User> findByLoginIn(List<String> loginList);
}
