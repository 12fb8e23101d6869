package org.bravibex.tm.plugin.xsquash4gitlab.service;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;

import org.bravibex.tm.domain.campaign.Sprint;
import org.bravibex.tm.domain.campaign.SprintStatus;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.PerimeterType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SprintToCreate;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SyncedRequirementHierarchy;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.InvalidGitLabPerimeterException;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClientProvider;

/**
 * The sprints of a synchronisation: the milestones of its perimeter, or its iterations when the synchronisation
 * arranges its requirements by iteration, kept as sprints of its sprint group in the campaign workspace.
 */
@Service
public class SynchronizedSprintService {

	private final GitLabClientProvider gitLabClientProvider;

	private final GitLabPerimeterService gitLabPerimeterService;

	private final DSLContext dsl;

	@PersistenceContext
	private EntityManager entityManager;

	public SynchronizedSprintService(GitLabClientProvider gitLabClientProvider, GitLabPerimeterService gitLabPerimeterService,
									 DSLContext dsl) {
		this.gitLabClientProvider = gitLabClientProvider;
		this.gitLabPerimeterService = gitLabPerimeterService;
		this.dsl = dsl;
	}

	/** The number at the end of a GitLab global id: gid://gitlab/Milestone/12 gives 12. */
	public static long extractIdFromGitLabId(String gitLabId) {
		return Long.parseLong(gitLabId.substring(gitLabId.lastIndexOf('/') + 1));
	}

	public List<SprintToCreate> getSprintsToCreate(GitLabRemoteSynchronisation synchronisation) {
		GitLabClient client = gitLabClientProvider.getGitLabClient(synchronisation.getRemoteSynchronisation().getServer().getId());
		String perimeter = synchronisation.getPerimeter();
		PerimeterType perimeterType;
		try {
			perimeterType = gitLabPerimeterService.getPerimeterType(client, perimeter);
		} catch (InvalidGitLabPerimeterException e) {
			throw new IllegalStateException("The perimeter " + perimeter + " is no GitLab group or project", e);
		}
		if (synchronisation.getSyncedRequirementHierarchy() == SyncedRequirementHierarchy.ITERATION) {
			return gitLabPerimeterService.getIterationDtos(client, perimeter, perimeterType).stream().map(SprintToCreate::new).toList();
		}
		return gitLabPerimeterService.getMilestoneDtos(client, perimeter, perimeterType).stream().map(SprintToCreate::new).toList();
	}

	/** A sprint to come is upcoming, a closed or past one closed, the others open. */
	public SprintStatus getSquashSprintStatusFromGitLabState(GitLabRemoteSynchronisation synchronisation, SprintToCreate sprint) {
		if (sprint.isUpcoming()) {
			return SprintStatus.UPCOMING;
		}
		if (sprint.isExpired() || "CLOSED".equalsIgnoreCase(sprint.getStatus())) {
			return SprintStatus.CLOSED;
		}
		return SprintStatus.OPEN;
	}

	/** The sprint of the group that stands for the GitLab one, created or brought up to date. */
	public Sprint createOrUpdateSquashSprint(SprintToCreate gitLabSprint, Sprint squashSprint,
											 GitLabRemoteSynchronisation synchronisation, Long sprintGroupId) {
		Long sprintId;
		if (squashSprint == null) {
			sprintId = dsl.insertInto(CAMPAIGN_LIBRARY_NODE)
				.set(CAMPAIGN_LIBRARY_NODE.NAME, gitLabSprint.getName())
				.set(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, synchronisation.getProject().getId())
				.set(CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID, dsl.insertInto(ATTACHMENT_LIST).defaultValues()
					.returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1())
				.set(CAMPAIGN_LIBRARY_NODE.CREATED_BY, "system")
				.set(CAMPAIGN_LIBRARY_NODE.CREATED_ON, new Timestamp(System.currentTimeMillis()))
				.returning(CAMPAIGN_LIBRARY_NODE.CLN_ID).fetchSingle().getClnId();
			dsl.insertInto(SPRINT).set(SPRINT.CLN_ID, sprintId)
				.set(SPRINT.REMOTE_SYNCHRONISATION_ID, synchronisation.getRemoteSynchronisation().getId())
				.set(SPRINT.REMOTE_SPRINT_ID, gitLabSprint.getId()).execute();
			dsl.insertInto(CLN_RELATIONSHIP).set(CLN_RELATIONSHIP.ANCESTOR_ID, sprintGroupId).set(CLN_RELATIONSHIP.DESCENDANT_ID, sprintId)
				.set(CLN_RELATIONSHIP.CONTENT_ORDER, dsl.select(DSL.coalesce(DSL.max(CLN_RELATIONSHIP.CONTENT_ORDER).plus(1), 0))
					.from(CLN_RELATIONSHIP).where(CLN_RELATIONSHIP.ANCESTOR_ID.eq(sprintGroupId)).fetchSingle().value1())
				.execute();
			dsl.insertInto(CLN_RELATIONSHIP_CLOSURE, CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, CLN_RELATIONSHIP_CLOSURE.DEPTH)
				.select(dsl.select(CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, DSL.val(sprintId), CLN_RELATIONSHIP_CLOSURE.DEPTH.plus(1).cast(Short.class))
					.from(CLN_RELATIONSHIP_CLOSURE).where(CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(sprintGroupId)))
				.execute();
			dsl.insertInto(CLN_RELATIONSHIP_CLOSURE).set(CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, sprintId)
				.set(CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, sprintId).set(CLN_RELATIONSHIP_CLOSURE.DEPTH, (short) 0).execute();
		} else {
			sprintId = squashSprint.getId();
		}
		dsl.update(SPRINT)
			.set(SPRINT.REMOTE_NAME, gitLabSprint.getName())
			.set(SPRINT.REMOTE_STATE, gitLabSprint.getStatus())
			.set(SPRINT.STATUS, gitLabSprint.getStatus())
			.set(SPRINT.START_DATE, timestamp(gitLabSprint.getStartDate()))
			.set(SPRINT.END_DATE, timestamp(gitLabSprint.getEndDate()))
			.where(SPRINT.CLN_ID.eq(sprintId)).execute();
		if (squashSprint != null) {
			entityManager.refresh(squashSprint);
			return squashSprint;
		}
		return entityManager.find(Sprint.class, sprintId);
	}

	private static Timestamp timestamp(Date date) {
		return date == null ? null : new Timestamp(date.getTime());
	}
}
