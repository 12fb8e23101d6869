package org.bravibex.tm.service.internal.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.users.User;

public interface UserDao extends JpaRepository<User, Long> {

	/**
	 * Derived query on the exact login; it returns null when no user has that login.
	 */
	User findUserByLogin(String login);

	/**
	 * The left join keeps users with no group, and it loads the group in the same query.
	 */
	@Query("select u from User u left join fetch u.group where u.id = :userId")
	Optional<User> findByIdWithGroup(@Param("userId") long userId);

	@Query("select count(u) from User u where u.active = true")
	int countAllActiveUsers();
}
