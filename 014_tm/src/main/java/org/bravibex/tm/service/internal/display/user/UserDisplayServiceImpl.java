package org.bravibex.tm.service.internal.display.user;

import static org.bravibex.tm.jooq.domain.Tables.ACL_CLASS;
import static org.bravibex.tm.jooq.domain.Tables.ACL_OBJECT_IDENTITY;
import static org.bravibex.tm.jooq.domain.Tables.ACL_RESPONSIBILITY_SCOPE_ENTRY;
import static org.bravibex.tm.jooq.domain.Tables.CORE_TEAM_MEMBER;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;

import java.util.List;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.service.display.user.UserDisplayService;

@Service
@Transactional(readOnly = true)
public class UserDisplayServiceImpl implements UserDisplayService {

	private final DSLContext dsl;

	public UserDisplayServiceImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public List<NamedReference> getUsersWhoCanAccessProjects(List<Long> projectIds) {
		// The parties, users or teams, that hold a scope entry on one of the projects, used only
		// as a subquery. An empty projectIds matches no party, so no user.
		var partiesWithPermission = dsl.select(ACL_RESPONSIBILITY_SCOPE_ENTRY.PARTY_ID)
			.from(ACL_RESPONSIBILITY_SCOPE_ENTRY)
			.join(ACL_OBJECT_IDENTITY).on(ACL_OBJECT_IDENTITY.ID.eq(ACL_RESPONSIBILITY_SCOPE_ENTRY.OBJECT_IDENTITY_ID))
			.join(ACL_CLASS).on(ACL_CLASS.ID.eq(ACL_OBJECT_IDENTITY.CLASS_ID))
			.where(ACL_CLASS.CLASSNAME.eq(Project.class.getName()))
			.and(ACL_OBJECT_IDENTITY.IDENTITY.in(projectIds));
		// The left join keeps users in no team, who can only qualify by their own entry. A user in
		// several teams comes out once per team, hence the distinct. Inactive users are always
		// left out.
		return dsl.selectDistinct(CORE_USER.PARTY_ID, CORE_USER.LOGIN)
			.from(CORE_USER)
			.leftJoin(CORE_TEAM_MEMBER).on(CORE_TEAM_MEMBER.USER_ID.eq(CORE_USER.PARTY_ID))
			.where(CORE_USER.ACTIVE.isTrue())
			.and(CORE_USER.PARTY_ID.in(partiesWithPermission).or(CORE_TEAM_MEMBER.TEAM_ID.in(partiesWithPermission)))
			.orderBy(CORE_USER.LOGIN)
			.fetch(row -> new NamedReference(row.value1(), row.value2()));
	}
}
