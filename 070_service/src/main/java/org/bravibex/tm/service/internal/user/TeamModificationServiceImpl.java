package org.bravibex.tm.service.internal.user;

import java.util.List;

import jakarta.persistence.EntityNotFoundException;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.users.Team;
import org.bravibex.tm.service.internal.repository.TeamDao;
import org.bravibex.tm.service.internal.repository.UserDao;
import org.bravibex.tm.service.user.TeamModificationService;

@Service
@Transactional
public class TeamModificationServiceImpl implements TeamModificationService {

	private final TeamDao teamDao;

	private final UserDao userDao;

	public TeamModificationServiceImpl(TeamDao teamDao, UserDao userDao) {
		this.teamDao = teamDao;
		this.userDao = userDao;
	}

	@Override
	public void removeMembers(long teamId, List<Long> memberIds) {
		// An unknown team throws before any member is touched.
		Team team = teamDao.findById(teamId).orElseThrow(() -> new EntityNotFoundException("No team with id " + teamId));
		// Ids with no matching user are ignored. Only existing users are removed from the team.
		userDao.findAllById(memberIds).forEach(team::removeMember);
	}
}
