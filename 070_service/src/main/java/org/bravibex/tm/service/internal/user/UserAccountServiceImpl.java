package org.bravibex.tm.service.internal.user;

import java.util.List;
import java.util.stream.Stream;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.users.Team;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.service.internal.dto.UserDto;
import org.bravibex.tm.service.internal.repository.UserDao;
import org.bravibex.tm.service.security.UserContextService;
import org.bravibex.tm.service.user.UserAccountService;

@Service
@Transactional(readOnly = true)
public class UserAccountServiceImpl implements UserAccountService {

	private final UserDao userDao;

	private final UserContextService userContextService;

	public UserAccountServiceImpl(UserDao userDao, UserContextService userContextService) {
		this.userDao = userDao;
		this.userContextService = userContextService;
	}

	@Override
	public User findCurrentUser() {
		return userDao.findUserByLogin(userContextService.getUsername());
	}

	@Override
	public UserDto findCurrentUserDto() {
		User user = findCurrentUser();
		// The user's own id comes first, then one id per team. A user 7 in teams 12 and 15 gives
		// [7, 12, 15].
		List<Long> partyIds = Stream.concat(Stream.of(user.getId()), user.getTeams().stream().map(Team::getId)).toList();
		// The admin flag comes from the security context, not from the user entity.
		return new UserDto(user.getId(), user.getLogin(), userContextService.hasRole("ROLE_ADMIN"), partyIds);
	}
}
