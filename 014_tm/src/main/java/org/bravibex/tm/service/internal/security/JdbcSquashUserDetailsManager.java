package org.bravibex.tm.service.internal.security;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.security.core.GrantedAuthority;

import org.springframework.security.provisioning.JdbcUserDetailsManager;

/**
 * The accounts of the user tables: the login and password of AUTH_USER, and the authorities of the
 * groups that the user belongs to.
 */
public class JdbcSquashUserDetailsManager extends JdbcUserDetailsManager implements SquashUserDetailsManager {

	private static final String USER_BY_LOGIN = "select LOGIN, PASSWORD, ACTIVE from AUTH_USER where LOGIN = ?";

	private static final String CREATE_USER = "insert into AUTH_USER (LOGIN, PASSWORD, ACTIVE) values (?, ?, ?)";

	/**
	 * Spring reads the authority from the third column, so the order of the selected columns
	 * matters.
	 */
	private static final String GROUP_AUTHORITIES_BY_LOGIN = "select g.ID, g.QUALIFIED_NAME, ga.AUTHORITY from CORE_GROUP g "
		+ "join CORE_GROUP_AUTHORITY ga on ga.GROUP_ID = g.ID "
		+ "join CORE_GROUP_MEMBER gm on gm.GROUP_ID = g.ID "
		+ "join CORE_USER u on u.PARTY_ID = gm.PARTY_ID where u.LOGIN = ?";

	/**
	 * Spring reads the authority from the second column of this query.
	 */
	private static final String PARTY_AUTHORITIES_BY_LOGIN = "select u.LOGIN, pa.AUTHORITY from CORE_PARTY_AUTHORITY pa "
		+ "join CORE_USER u on u.PARTY_ID = pa.PARTY_ID where u.LOGIN = ?";

	public JdbcSquashUserDetailsManager(DataSource dataSource) {
		super(dataSource);
		setUsersByUsernameQuery(USER_BY_LOGIN);
		setCreateUserSql(CREATE_USER);
		setAuthoritiesByUsernameQuery(PARTY_AUTHORITIES_BY_LOGIN);
		// With groups enabled, the authorities of the user's groups are added at login as well.
		setEnableGroups(true);
		setGroupAuthoritiesByUsernameQuery(GROUP_AUTHORITIES_BY_LOGIN);
	}

	@Override
	public List<GrantedAuthority> loadAuthorities(String login) {
		// The user's own authorities come first, then those of its groups; duplicates are kept.
		List<GrantedAuthority> authorities = new ArrayList<>(loadUserAuthorities(login));
		authorities.addAll(loadGroupAuthorities(login));
		return authorities;
	}
}
