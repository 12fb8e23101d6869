package org.bravibex.tm.service.campaign;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION_TEST_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT_GROUP;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.bravibex.tm.domain.campaign.Campaign;
import org.bravibex.tm.domain.campaign.CampaignFolder;
import org.bravibex.tm.domain.campaign.CampaignLibraryNode;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.Sprint;
import org.bravibex.tm.domain.campaign.SprintGroup;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.campaign.testplan.TestPlan;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.RawValue;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.service.internal.campaign.CampaignLibraryTree;

/**
 * Adds the nodes of the campaign libraries: folders and sprint groups at a path, sprints in their group, iterations
 * in their campaign, test suites in their iteration.
 */
@Service
@Transactional
public class CampaignLibraryNavigationService {

	/**
	 * The entity type names under which the custom field values and bindings are written. Both
	 * tables are matched on the same name.
	 */
	private static final String ITERATION = BindableEntity.ITERATION.name();

	private static final String TEST_SUITE = "TEST_SUITE";

	@PersistenceContext
	private EntityManager entityManager;

	private final DSLContext dsl;

	private final CampaignLibraryTree tree;

	private final IterationTestPlanManagerService iterationTestPlanManagerService;

	public CampaignLibraryNavigationService(DSLContext dsl, CampaignLibraryTree tree,
		IterationTestPlanManagerService iterationTestPlanManagerService) {
		this.dsl = dsl;
		this.tree = tree;
		this.iterationTestPlanManagerService = iterationTestPlanManagerService;
	}

	/**
	 * @param path /project name/folder names/sprint group name, a '/' within a name written "\/"
	 * @return the sprint group at the path, made with the folders above it where they are missing
	 */
	public Long createSprintGroupAndFoldersHierarchy(String path) {
		// Splits on each '/' that has no backslash before it, then unescapes "\/". For example,
		// "/P/a\/b/G" gives [P, a/b, G]. The first name is the project, the last is the group, and
		// those between are folders.
		List<String> names = Arrays.stream(path.replaceFirst("^/", "").split("(?<!\\\\)/")).map(PathUtils::unescapePathPartSlashes).toList();
		// fetchSingle throws unless exactly one project bears that name.
		Long projectId = dsl.select(PROJECT.PROJECT_ID).from(PROJECT).where(PROJECT.NAME.eq(names.getFirst())).fetchSingle(PROJECT.PROJECT_ID);
		Project project = entityManager.find(Project.class, projectId);
		Long parentId = null;
		// Walks down from the library root (parentId null), reusing a folder of that name or
		// making it. With only a project and a group, no folders are made and the group goes at
		// the root. A path of the project name alone makes subList(1, 0) throw.
		for (String name : names.subList(1, names.size() - 1)) {
			Long folderId = tree.findChild(projectId, parentId, name, CAMPAIGN_FOLDER, CAMPAIGN_FOLDER.CLN_ID);
			parentId = folderId != null ? folderId : create(project, parentId, new CampaignFolder(), name);
		}
		// Only sprint groups are searched here, so a folder of the same name does not stand for
		// the group.
		Long groupId = tree.findChild(projectId, parentId, names.getLast(), SPRINT_GROUP, SPRINT_GROUP.CLN_ID);
		return groupId != null ? groupId : create(project, parentId, new SprintGroup(), names.getLast());
	}

	public void addSprintToSprintGroup(Long sprintGroupId, Sprint sprint) {
		SprintGroup group = entityManager.find(SprintGroup.class, sprintGroupId);
		// A sprint takes the project of its group.
		sprint.setProject(group.getProject());
		entityManager.persist(sprint);
		// Flush first: the tree is written through jOOQ, outside the entity manager, and needs the
		// sprint's row and id.
		entityManager.flush();
		tree.attach(group.getProject().getId(), sprintGroupId, sprint.getId());
	}

	/**
	 * Adds the iteration last in the campaign, with a test plan of its own (the campaign's test cases where
	 * copyTestPlan), and its custom field values by custom field id.
	 */
	public void addIterationToCampaign(Iteration iteration, Long campaignId, boolean copyTestPlan, Map<Long, RawValue> customFieldValues) {
		Campaign campaign = entityManager.find(Campaign.class, campaignId);
		// The new test plan is built with the campaign library id of the campaign's project.
		iteration.setTestPlan(new TestPlan(campaign.getProject().getCampaignLibraryId()));
		entityManager.persist(iteration);
		// The flush writes the iteration's row and id before the jOOQ inserts below refer to it.
		entityManager.flush();
		// The order is the campaign's highest iteration order plus one, or 0 for its first. With
		// orders 0, 1 and 2, the new iteration gets 3.
		dsl.insertInto(CAMPAIGN_ITERATION).set(CAMPAIGN_ITERATION.CAMPAIGN_ID, campaignId)
			.set(CAMPAIGN_ITERATION.ITERATION_ID, iteration.getId())
			.set(CAMPAIGN_ITERATION.ITERATION_ORDER, dsl.select(DSL.coalesce(DSL.max(CAMPAIGN_ITERATION.ITERATION_ORDER).plus(1), 0))
				.from(CAMPAIGN_ITERATION).where(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId)).fetchSingle().value1())
			.execute();
		// One value row per entry. Its binding is found in a subquery by custom field, the
		// ITERATION entity and the campaign's project.
		customFieldValues.forEach((customFieldId, value) -> dsl.insertInto(CUSTOM_FIELD_VALUE)
			.set(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID, iteration.getId()).set(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE, ITERATION)
			.set(CUSTOM_FIELD_VALUE.CFB_ID, dsl.select(CUSTOM_FIELD_BINDING.CFB_ID).from(CUSTOM_FIELD_BINDING)
				.where(CUSTOM_FIELD_BINDING.CF_ID.eq(customFieldId), CUSTOM_FIELD_BINDING.BOUND_ENTITY.eq(ITERATION),
					CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID.eq(campaign.getProject().getId())))
			.set(CUSTOM_FIELD_VALUE.CF_ID, customFieldId).set(CUSTOM_FIELD_VALUE.FIELD_TYPE, "CF")
			.set(CUSTOM_FIELD_VALUE.VALUE, value.value()).execute());
		// The campaign's test cases are planned in the iteration in their campaign test plan
		// order.
		if (copyTestPlan) {
			iterationTestPlanManagerService.addTestCasesToIteration(dsl.select(CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID)
				.from(CAMPAIGN_TEST_PLAN_ITEM).where(CAMPAIGN_TEST_PLAN_ITEM.CAMPAIGN_ID.eq(campaignId))
				.orderBy(CAMPAIGN_TEST_PLAN_ITEM.TEST_PLAN_ORDER).fetch(CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID), iteration.getId());
		}
	}

	/**
	 * Adds the test suite last in the iteration.
	 */
	public void addTestSuiteToIteration(Long iterationId, TestSuite testSuite, Map<Long, RawValue> customFieldValues) {
		// The suite is written and flushed before its ITERATION_TEST_SUITE row, which needs its
		// id.
		entityManager.persist(testSuite);
		entityManager.flush();
		// The order is the iteration's highest suite order plus one, or 0 for its first suite.
		dsl.insertInto(ITERATION_TEST_SUITE).set(ITERATION_TEST_SUITE.ITERATION_ID, iterationId)
			.set(ITERATION_TEST_SUITE.TEST_SUITE_ID, testSuite.getId())
			.set(ITERATION_TEST_SUITE.ITERATION_TEST_SUITE_ORDER, dsl.select(DSL.coalesce(DSL.max(ITERATION_TEST_SUITE.ITERATION_TEST_SUITE_ORDER).plus(1), 0))
				.from(ITERATION_TEST_SUITE).where(ITERATION_TEST_SUITE.ITERATION_ID.eq(iterationId)).fetchSingle().value1())
			.execute();
		// The project is looked up only when there are values to write. It is taken from the
		// iteration's campaign, and fetchSingle throws when the iteration belongs to no campaign.
		if (!customFieldValues.isEmpty()) {
			Long projectId = entityManager.find(Campaign.class, dsl.select(CAMPAIGN_ITERATION.CAMPAIGN_ID).from(CAMPAIGN_ITERATION)
				.where(CAMPAIGN_ITERATION.ITERATION_ID.eq(iterationId)).fetchSingle(CAMPAIGN_ITERATION.CAMPAIGN_ID)).getProject().getId();
			// Bindings are found for TEST_SUITE in that project, in the same way as for
			// iterations.
			customFieldValues.forEach((customFieldId, value) -> dsl.insertInto(CUSTOM_FIELD_VALUE)
				.set(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID, testSuite.getId()).set(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE, TEST_SUITE)
				.set(CUSTOM_FIELD_VALUE.CFB_ID, dsl.select(CUSTOM_FIELD_BINDING.CFB_ID).from(CUSTOM_FIELD_BINDING)
					.where(CUSTOM_FIELD_BINDING.CF_ID.eq(customFieldId), CUSTOM_FIELD_BINDING.BOUND_ENTITY.eq(TEST_SUITE),
						CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID.eq(projectId)))
				.set(CUSTOM_FIELD_VALUE.CF_ID, customFieldId).set(CUSTOM_FIELD_VALUE.FIELD_TYPE, "CF")
				.set(CUSTOM_FIELD_VALUE.VALUE, value.value()).execute());
		}
	}

	/**
	 * Persists and flushes the folder or group, then attaches it under parentId in the project's
	 * tree; a null parentId means the library root.
	 */
	private Long create(Project project, Long parentId, CampaignLibraryNode node, String name) {
		node.setName(name);
		node.setProject(project);
		entityManager.persist(node);
		entityManager.flush();
		tree.attach(project.getId(), parentId, node.getId());
		return node.getId();
	}
}
