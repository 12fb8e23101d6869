package org.bravibex.tm.service.internal.user;

import jakarta.persistence.EntityNotFoundException;

import org.hibernate.Hibernate;
import org.springframework.beans.factory.annotation.Autowired;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.exception.user.LoginAlreadyExistsException;
import org.bravibex.tm.service.internal.repository.TeamDao;
import org.bravibex.tm.service.internal.repository.UserDao;

import static org.bravibex.tm.jooq.domain.Tables.ACL_RESPONSIBILITY_SCOPE_ENTRY;
import static org.bravibex.tm.jooq.domain.Tables.AUTH_USER;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP_AUTHORITY;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP_MEMBER;
import static org.bravibex.tm.jooq.domain.Tables.CORE_PARTY;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;

import java.sql.Timestamp;
import java.time.Instant;
import java.util.List;
import java.util.Objects;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.service.feature.FeatureManager;
import org.bravibex.tm.service.user.UserAdministrationService;
import org.bravibex.tm.service.user.UserManagerService;

@Service
@Transactional
public class UserManagerServiceImpl implements UserManagerService, UserAdministrationService {

	static final String USER_GROUP = "bravibex.authz.group.tm.User";

	static final String USER_ROLE = "ROLE_TM_USER";

	private final DSLContext dsl;

	private final FeatureManager features;

	private UserDao userDao;

	private TeamDao teamDao;

	public UserManagerServiceImpl(DSLContext dsl, FeatureManager features) {
		this.dsl = dsl;
		this.features = features;
	}

	@Autowired
	void setDaos(UserDao userDao, TeamDao teamDao) {
		this.userDao = userDao;
		this.teamDao = teamDao;
	}

	@Override
	@Transactional(readOnly = true)
	public String findCaseAwareLogin(String login) {
		// Matches while ignoring case; the exact login is preferred below.
		List<String> logins = dsl.select(CORE_USER.LOGIN).from(CORE_USER)
			.where(DSL.lower(CORE_USER.LOGIN).eq(DSL.lower(DSL.val(login))))
			.fetch(CORE_USER.LOGIN);
		if (logins.contains(login)) {
			return login;
		}
		// A case-insensitive match counts only with the feature on and exactly one match. If "Bob"
		// and "BOB" both exist, "bob" returns null.
		return features.isEnabled(FeatureManager.Feature.CASE_INSENSITIVE_LOGIN) && logins.size() == 1 ? logins.getFirst() : null;
	}

	@Override
	public void createUserFromLogin(String login) {
		createUserWithoutCredentials(User.createFromLogin(login), USER_GROUP);
	}

	@Override
	@Transactional(readOnly = true)
	public void checkLoginAvailability(String login) {
		// Uses the same lookup as login. With case-insensitive logins on, "Bob" is taken when
		// "bob" exists.
		if (findCaseAwareLogin(login) != null) {
			throw new LoginAlreadyExistsException(login);
		}
	}

	@Override
	public void createUserWithoutCredentials(User user, String usersGroupQualifiedName) {
		// The party row comes first; the user and its group membership both use its generated id.
		Long partyId = dsl.insertInto(CORE_PARTY).defaultValues().returningResult(CORE_PARTY.PARTY_ID).fetchOne().value1();
		dsl.insertInto(CORE_USER)
			.set(CORE_USER.PARTY_ID, partyId)
			.set(CORE_USER.LOGIN, user.getLogin())
			.set(CORE_USER.FIRST_NAME, user.getFirstName())
			.set(CORE_USER.LAST_NAME, user.getLastName())
			.set(CORE_USER.EMAIL, user.getEmail())
			.set(CORE_USER.ACTIVE, user.getActive())
			.set(CORE_USER.CREATED_BY, user.getLogin())
			.set(CORE_USER.CREATED_ON, Timestamp.from(Instant.now()))
			.execute();
		// The default group is created on demand. Any other group must already exist: fetchSingle
		// throws when none or several match.
		Long groupId = USER_GROUP.equals(usersGroupQualifiedName) ? findOrCreateUserGroup()
			: dsl.select(CORE_GROUP.ID).from(CORE_GROUP).where(CORE_GROUP.QUALIFIED_NAME.eq(usersGroupQualifiedName)).fetchSingle(CORE_GROUP.ID);
		dsl.insertInto(CORE_GROUP_MEMBER)
			.set(CORE_GROUP_MEMBER.PARTY_ID, partyId)
			.set(CORE_GROUP_MEMBER.GROUP_ID, groupId)
			.execute();
	}

	@Override
	public void createUserFromAuthentication(String login, String firstName, String lastName, String email) {
		// The user first gets the default group. Then a null first name or e-mail becomes "", and
		// a null or blank last name becomes the login.
		createUserFromLogin(login);
		dsl.update(CORE_USER)
			.set(CORE_USER.FIRST_NAME, Objects.toString(firstName, ""))
			.set(CORE_USER.LAST_NAME, lastName == null || lastName.isBlank() ? login : lastName)
			.set(CORE_USER.EMAIL, Objects.toString(email, ""))
			.where(CORE_USER.LOGIN.eq(login))
			.execute();
		// Adds the AUTH_USER row that the user details queries read, active and with an empty
		// password.
		dsl.insertInto(AUTH_USER).set(AUTH_USER.LOGIN, login).set(AUTH_USER.PASSWORD, "").set(AUTH_USER.ACTIVE, true).execute();
	}

	/**
	 * Creates the group, with its ROLE_TM_USER authority, the first time it is needed.
	 */
	private Long findOrCreateUserGroup() {
		Long groupId = dsl.select(CORE_GROUP.ID).from(CORE_GROUP).where(CORE_GROUP.QUALIFIED_NAME.eq(USER_GROUP)).fetchOne(CORE_GROUP.ID);
		if (groupId == null) {
			groupId = dsl.insertInto(CORE_GROUP).set(CORE_GROUP.QUALIFIED_NAME, USER_GROUP).returningResult(CORE_GROUP.ID).fetchOne().value1();
			dsl.insertInto(CORE_GROUP_AUTHORITY).set(CORE_GROUP_AUTHORITY.GROUP_ID, groupId).set(CORE_GROUP_AUTHORITY.AUTHORITY, USER_ROLE).execute();
		}
		return groupId;
	}

	@Override
	@Transactional(readOnly = true)
	public int countAllActiveUsersAssignedToAtLeastOneProject() {
		// Counts distinct party ids, so a user with several scope entries counts once.
		return dsl.fetchCount(DSL.selectDistinct(CORE_USER.PARTY_ID).from(CORE_USER)
			.join(ACL_RESPONSIBILITY_SCOPE_ENTRY).on(ACL_RESPONSIBILITY_SCOPE_ENTRY.PARTY_ID.eq(CORE_USER.PARTY_ID))
			.where(CORE_USER.ACTIVE.isTrue()));
	}

	@Override
	@Transactional(readOnly = true)
	public int countAllActiveUsers() {
		return userDao.countAllActiveUsers();
	}

	@Override
	@Transactional(readOnly = true)
	public User findByLogin(String login) {
		User user = userDao.findUserByLogin(login);
		if (user != null) {
			// Teams are loaded while the session is open, so callers can read them after the
			// transaction.
			Hibernate.initialize(user.getTeams());
		}
		return user;
	}

	@Override
	public void deassociateTeams(long userId, List<Long> teamIds) {
		User user = userDao.findById(userId).orElseThrow(() -> new EntityNotFoundException("No user with id " + userId));
		// Unknown team ids are skipped; an unknown user id throws EntityNotFoundException before
		// any team is touched.
		teamDao.findAllById(teamIds).forEach(team -> team.removeMember(user));
	}
}
