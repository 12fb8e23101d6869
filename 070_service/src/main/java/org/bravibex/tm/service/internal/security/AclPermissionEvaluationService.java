package org.bravibex.tm.service.internal.security;

import static org.bravibex.tm.jooq.domain.Tables.ACL_CLASS;
import static org.bravibex.tm.jooq.domain.Tables.ACTION_WORD_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.ACL_GROUP_PERMISSION;
import static org.bravibex.tm.jooq.domain.Tables.ACL_OBJECT_IDENTITY;
import static org.bravibex.tm.jooq.domain.Tables.ACL_RESPONSIBILITY_SCOPE_ENTRY;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CORE_TEAM_MEMBER;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jooq.DSLContext;
import org.jooq.Record2;
import org.jooq.Select;
import org.jooq.impl.DSL;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.service.security.PermissionEvaluationService;
import org.bravibex.tm.service.security.UserContextService;

/**
 * Permissions by the ACL of projects: an object's permission is the one that the user (or one of their teams) holds,
 * through an ACL group, on the project that holds the object. Administrators (ROLE_ADMIN) hold every permission.
 */
@Service("bravibex.core.security.PermissionEvaluationService")
@Transactional(readOnly = true)
public class AclPermissionEvaluationService implements PermissionEvaluationService {

	static final String ROLE_ADMIN = "ROLE_ADMIN";

	private final DSLContext dsl;

	private final UserContextService userContextService;

	public AclPermissionEvaluationService(DSLContext dsl, UserContextService userContextService) {
		this.dsl = dsl;
		this.userContextService = userContextService;
	}

	@Override
	public boolean hasRole(String role) {
		return userContextService.hasRole(role);
	}

	@Override
	public boolean hasRoleOrPermissionOnObject(String role, String permission, Long id, String className) {
		// The role is checked first; the permission query runs only without it.
		return hasRole(role) || hasPermissionOnObjects(List.of(id), permission, className);
	}

	@Override
	public void checkPermission(Collection<Long> ids, String permission, String className) {
		// Administrators skip the ACL lookup entirely.
		if (!hasRole(ROLE_ADMIN) && !hasPermissionOnObjects(ids, permission, className)) {
			throw new AccessDeniedException("Access is denied: " + permission + " on " + className + " " + ids);
		}
	}

	private boolean hasPermissionOnObjects(Collection<Long> ids, String permission, String className) {
		// No ids means nothing to check, so an empty request is granted.
		if (ids.isEmpty()) {
			return true;
		}
		Set<Long> requested = new HashSet<>(ids);
		Set<Long> found = new HashSet<>();
		Set<Long> projectIds = new HashSet<>();
		// Only the simple class name counts. E.g. a.b.TestCase gives TestCase, and a name with no
		// dot stays whole since lastIndexOf gives -1.
		String simpleName = className.substring(className.lastIndexOf('.') + 1);
		// For projects the ids are project ids themselves and count as found. An unknown one then
		// fails only because no ACL entry names it.
		if (simpleName.equals("Project") || simpleName.equals("GenericProject")) {
			found.addAll(requested);
			projectIds.addAll(requested);
		} else {
			Select<Record2<Long, Long>> projectsOfObjects = projectIdsOf(requested, simpleName);
			// A class name that projectIdsOf does not list is denied.
			if (projectsOfObjects == null) {
				return false;
			}
			for (Record2<Long, Long> row : dsl.fetch(projectsOfObjects)) {
				found.add(row.value1());
				projectIds.add(row.value2());
			}
		}
		// Every requested id must resolve to a project. One unknown id denies the whole request.
		if (!found.containsAll(requested)) {
			return false;
		}
		// Every project involved must grant the permission. Permissions.valueOf throws
		// IllegalArgumentException for a name that is not one of its constants.
		return permittedProjectIds(projectIds, Permissions.valueOf(permission)).containsAll(projectIds);
	}

	/**
	 * Among the given projects, those on which the current user holds the permission.
	 */
	public Set<Long> permittedProjectIds(Collection<Long> projectIds, Permissions permission) {
		// A group grants the permission only through a row with exactly its mask, since masks are
		// compared with eq and not combined. An empty projectIds gives an empty set.
		return new HashSet<>(dsl.selectDistinct(ACL_OBJECT_IDENTITY.IDENTITY)
			.from(ACL_RESPONSIBILITY_SCOPE_ENTRY)
			.join(ACL_OBJECT_IDENTITY).on(ACL_OBJECT_IDENTITY.ID.eq(ACL_RESPONSIBILITY_SCOPE_ENTRY.OBJECT_IDENTITY_ID))
			.join(ACL_CLASS).on(ACL_CLASS.ID.eq(ACL_OBJECT_IDENTITY.CLASS_ID))
			.join(ACL_GROUP_PERMISSION).on(ACL_GROUP_PERMISSION.ACL_GROUP_ID.eq(ACL_RESPONSIBILITY_SCOPE_ENTRY.ACL_GROUP_ID))
			.where(ACL_CLASS.CLASSNAME.eq(Project.class.getName()))
			.and(ACL_OBJECT_IDENTITY.IDENTITY.in(projectIds))
			.and(ACL_GROUP_PERMISSION.PERMISSION_MASK.eq(permission.getMask()))
			.and(ACL_RESPONSIBILITY_SCOPE_ENTRY.PARTY_ID.in(currentPartyIds()))
			.fetch(ACL_OBJECT_IDENTITY.IDENTITY));
	}

	/**
	 * The current user's party and the parties of their teams.
	 */
	List<Long> currentPartyIds() {
		// UNION drops duplicates. An unknown login gives an empty list, which matches no ACL
		// entry.
		return dsl.select(CORE_USER.PARTY_ID).from(CORE_USER).where(CORE_USER.LOGIN.eq(userContextService.getUsername()))
			.union(DSL.select(CORE_TEAM_MEMBER.TEAM_ID).from(CORE_TEAM_MEMBER).join(CORE_USER).on(CORE_USER.PARTY_ID.eq(CORE_TEAM_MEMBER.USER_ID))
				.where(CORE_USER.LOGIN.eq(userContextService.getUsername())))
			.fetchInto(Long.class);
	}

	/**
	 * Each row pairs a found object's id with its project's id, and objects absent from the tables
	 * give no row. Requirement versions reach their project through their requirement, iterations
	 * through their campaign, and executions through test plan item, test plan and campaign
	 * library node.
	 */
	private Select<Record2<Long, Long>> projectIdsOf(Set<Long> ids, String simpleName) {
		return switch (simpleName) {
			case "TestCase", "TestCaseFolder", "TestCaseLibraryNode", "KeywordTestCase", "ScriptedTestCase" ->
				DSL.select(TEST_CASE_LIBRARY_NODE.TCLN_ID, TEST_CASE_LIBRARY_NODE.PROJECT_ID).from(TEST_CASE_LIBRARY_NODE)
					.where(TEST_CASE_LIBRARY_NODE.TCLN_ID.in(ids));
			case "Requirement", "RequirementFolder", "RequirementLibraryNode" ->
				DSL.select(REQUIREMENT_LIBRARY_NODE.RLN_ID, REQUIREMENT_LIBRARY_NODE.PROJECT_ID).from(REQUIREMENT_LIBRARY_NODE)
					.where(REQUIREMENT_LIBRARY_NODE.RLN_ID.in(ids));
			case "RequirementVersion" -> DSL.select(REQUIREMENT_VERSION.RES_ID, REQUIREMENT_LIBRARY_NODE.PROJECT_ID).from(REQUIREMENT_VERSION)
				.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
				.where(REQUIREMENT_VERSION.RES_ID.in(ids));
			// Sprints and sprint groups are looked up in the campaign library node table, by the
			// same id.
			case "Campaign", "CampaignFolder", "CampaignLibraryNode", "Sprint", "SprintGroup" ->
				DSL.select(CAMPAIGN_LIBRARY_NODE.CLN_ID, CAMPAIGN_LIBRARY_NODE.PROJECT_ID).from(CAMPAIGN_LIBRARY_NODE)
					.where(CAMPAIGN_LIBRARY_NODE.CLN_ID.in(ids));
			case "Iteration" -> DSL.select(CAMPAIGN_ITERATION.ITERATION_ID, CAMPAIGN_LIBRARY_NODE.PROJECT_ID).from(CAMPAIGN_ITERATION)
				.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN_ITERATION.CAMPAIGN_ID))
				.where(CAMPAIGN_ITERATION.ITERATION_ID.in(ids));
			case "Execution", "ExploratoryExecution", "KeywordExecution", "ScriptedExecution" ->
				DSL.select(EXECUTION.EXECUTION_ID, CAMPAIGN_LIBRARY_NODE.PROJECT_ID).from(EXECUTION)
					.join(TEST_PLAN_ITEM).on(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(EXECUTION.TEST_PLAN_ITEM_ID))
					.join(TEST_PLAN).on(TEST_PLAN.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID))
					.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(TEST_PLAN.CL_ID))
					.where(EXECUTION.EXECUTION_ID.in(ids));
			// Action word nodes reach their project through the action word library that the
			// project holds.
			case "ActionWordLibraryNode" -> DSL.select(ACTION_WORD_LIBRARY_NODE.AWLN_ID, PROJECT.PROJECT_ID).from(ACTION_WORD_LIBRARY_NODE)
				.join(PROJECT).on(PROJECT.AWL_ID.eq(ACTION_WORD_LIBRARY_NODE.AWL_ID))
				.where(ACTION_WORD_LIBRARY_NODE.AWLN_ID.in(ids));
			// null makes the caller deny any class not listed here.
			default -> null;
		};
	}

	/**
	 * Whether the current user may create test cases somewhere: an administrator, or a holder of CREATE on at least
	 * one project (whose test case library it covers).
	 */
	@Override
	public boolean hasAtLeastOneTestCaseCreationPermissionOrAdmin() {
		// Any project will do: there is no project filter, only the CREATE mask and the user's
		// parties.
		return hasRole(ROLE_ADMIN) || dsl.fetchExists(DSL.selectOne()
			.from(ACL_RESPONSIBILITY_SCOPE_ENTRY)
			.join(ACL_OBJECT_IDENTITY).on(ACL_OBJECT_IDENTITY.ID.eq(ACL_RESPONSIBILITY_SCOPE_ENTRY.OBJECT_IDENTITY_ID))
			.join(ACL_CLASS).on(ACL_CLASS.ID.eq(ACL_OBJECT_IDENTITY.CLASS_ID))
			.join(ACL_GROUP_PERMISSION).on(ACL_GROUP_PERMISSION.ACL_GROUP_ID.eq(ACL_RESPONSIBILITY_SCOPE_ENTRY.ACL_GROUP_ID))
			.where(ACL_CLASS.CLASSNAME.eq(Project.class.getName()))
			.and(ACL_GROUP_PERMISSION.PERMISSION_MASK.eq(Permissions.CREATE.getMask()))
			.and(ACL_RESPONSIBILITY_SCOPE_ENTRY.PARTY_ID.in(currentPartyIds())));
	}

	/**
	 * An administrator, or a holder of MANAGE_PROJECT on at least one project.
	 */
	@Override
	public void checkAtLeastOneProjectManagementPermissionOrAdmin() {
		// Any project will do: only the MANAGE_PROJECT mask and the user's parties are matched.
		if (!hasRole(ROLE_ADMIN) && !dsl.fetchExists(DSL.selectOne()
			.from(ACL_RESPONSIBILITY_SCOPE_ENTRY)
			.join(ACL_OBJECT_IDENTITY).on(ACL_OBJECT_IDENTITY.ID.eq(ACL_RESPONSIBILITY_SCOPE_ENTRY.OBJECT_IDENTITY_ID))
			.join(ACL_CLASS).on(ACL_CLASS.ID.eq(ACL_OBJECT_IDENTITY.CLASS_ID))
			.join(ACL_GROUP_PERMISSION).on(ACL_GROUP_PERMISSION.ACL_GROUP_ID.eq(ACL_RESPONSIBILITY_SCOPE_ENTRY.ACL_GROUP_ID))
			.where(ACL_CLASS.CLASSNAME.eq(Project.class.getName()))
			.and(ACL_GROUP_PERMISSION.PERMISSION_MASK.eq(Permissions.MANAGE_PROJECT.getMask()))
			.and(ACL_RESPONSIBILITY_SCOPE_ENTRY.PARTY_ID.in(currentPartyIds())))) {
			throw new AccessDeniedException("Access is denied: no project to manage");
		}
	}
}
