package org.bravibex.tm.service.internal.deletion;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE_OPTION;
import static org.bravibex.tm.jooq.domain.Tables.DENORMALIZED_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.HIGH_LEVEL_REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_REQ_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_AUDIT_EVENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_CREATION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LARGE_PROPERTY_CHANGE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_PROPERTY_CHANGE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_LINK;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.SYNC_REQUIREMENT_CREATION;
import static org.bravibex.tm.jooq.domain.Tables.SYNC_REQUIREMENT_UPDATE;
import static org.bravibex.tm.jooq.domain.Tables.VERIFYING_STEPS;

import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Deletes requirements with the requirements below them: their versions with the versions' custom field values,
 * links, coverages, milestone bindings, history and attachments, and their synchronisation extenders. The pending
 * changes are written first, and the entities that were loaded are forgotten after.
 */
@Component
@Transactional
public class RequirementDeletionHandlerImpl {

	@PersistenceContext
	private EntityManager entityManager;

	private final DSLContext dsl;

	public RequirementDeletionHandlerImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	public void deleteNodes(List<Long> requirementIds) {
		// An empty list returns here, before the flush and before any query.
		if (requirementIds.isEmpty()) {
			return;
		}
		// Pending entity changes must reach the database before the SQL below reads and deletes
		// rows. Otherwise the ids would be missed, or a later flush would write to rows already
		// gone.
		entityManager.flush();
		// Distinct, because a node below two of the given ids comes back once per ancestor.
		List<Long> nodes = dsl.selectDistinct(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID).from(RLN_RELATIONSHIP_CLOSURE)
			.where(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(requirementIds)).fetch(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID);
		// Version, attachment list and event ids are fetched before any delete, because the
		// deletes below remove the rows they are read from.
		List<Long> versions = dsl.select(REQUIREMENT_VERSION.RES_ID).from(REQUIREMENT_VERSION)
			.where(REQUIREMENT_VERSION.REQUIREMENT_ID.in(nodes)).fetch(REQUIREMENT_VERSION.RES_ID);
		List<Long> attachmentLists = dsl.select(RESOURCE.ATTACHMENT_LIST_ID).from(RESOURCE).where(RESOURCE.RES_ID.in(versions))
			.fetch(RESOURCE.ATTACHMENT_LIST_ID);
		List<Long> events = dsl.select(REQUIREMENT_AUDIT_EVENT.EVENT_ID).from(REQUIREMENT_AUDIT_EVENT)
			.where(REQUIREMENT_AUDIT_EVENT.REQ_VERSION_ID.in(versions)).fetch(REQUIREMENT_AUDIT_EVENT.EVENT_ID);
		// Kept as a subquery, not fetched, so it runs again at each use. Every use comes before
		// the custom field values are deleted.
		var values = dsl.select(CUSTOM_FIELD_VALUE.CFV_ID).from(CUSTOM_FIELD_VALUE)
			.where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq("REQUIREMENT_VERSION"), CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.in(versions));

		// Clearing the current version first lets the versions be deleted before the requirements
		// that point at them.
		dsl.update(REQUIREMENT).setNull(REQUIREMENT.CURRENT_VERSION_ID).where(REQUIREMENT.RLN_ID.in(nodes)).execute();
		// Requirements outside the deleted set that point at a deleted high-level requirement lose
		// that link instead of blocking its deletion.
		dsl.update(REQUIREMENT).setNull(REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID).where(REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID.in(nodes)).execute();
		// Denormalized values keep their copied data and only drop the reference to the custom
		// field value that is about to go.
		dsl.update(DENORMALIZED_FIELD_VALUE).setNull(DENORMALIZED_FIELD_VALUE.CFV_ID).where(DENORMALIZED_FIELD_VALUE.CFV_ID.in(values)).execute();
		dsl.deleteFrom(CUSTOM_FIELD_VALUE_OPTION).where(CUSTOM_FIELD_VALUE_OPTION.CFV_ID.in(values)).execute();
		dsl.deleteFrom(CUSTOM_FIELD_VALUE).where(CUSTOM_FIELD_VALUE.CFV_ID.in(values)).execute();
		// Verifying steps go before the coverages they belong to.
		dsl.deleteFrom(VERIFYING_STEPS).where(VERIFYING_STEPS.REQUIREMENT_VERSION_COVERAGE_ID.in(
			dsl.select(REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID).from(REQUIREMENT_VERSION_COVERAGE)
				.where(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.in(versions)))).execute();
		dsl.deleteFrom(REQUIREMENT_VERSION_COVERAGE).where(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.in(versions)).execute();
		// Links are removed in both directions, whether the deleted version is the source or the
		// related one.
		dsl.deleteFrom(REQUIREMENT_VERSION_LINK).where(REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.in(versions)
			.or(REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.in(versions))).execute();
		dsl.deleteFrom(MILESTONE_REQ_VERSION).where(MILESTONE_REQ_VERSION.REQ_VERSION_ID.in(versions)).execute();
		// The detail rows of each audit event go before the events themselves.
		dsl.deleteFrom(REQUIREMENT_CREATION).where(REQUIREMENT_CREATION.EVENT_ID.in(events)).execute();
		dsl.deleteFrom(SYNC_REQUIREMENT_CREATION).where(SYNC_REQUIREMENT_CREATION.EVENT_ID.in(events)).execute();
		dsl.deleteFrom(SYNC_REQUIREMENT_UPDATE).where(SYNC_REQUIREMENT_UPDATE.EVENT_ID.in(events)).execute();
		dsl.deleteFrom(REQUIREMENT_PROPERTY_CHANGE).where(REQUIREMENT_PROPERTY_CHANGE.EVENT_ID.in(events)).execute();
		dsl.deleteFrom(REQUIREMENT_LARGE_PROPERTY_CHANGE).where(REQUIREMENT_LARGE_PROPERTY_CHANGE.EVENT_ID.in(events)).execute();
		dsl.deleteFrom(REQUIREMENT_AUDIT_EVENT).where(REQUIREMENT_AUDIT_EVENT.EVENT_ID.in(events)).execute();
		dsl.deleteFrom(REQUIREMENT_SYNC_EXTENDER).where(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.in(nodes)).execute();
		dsl.deleteFrom(HIGH_LEVEL_REQUIREMENT).where(HIGH_LEVEL_REQUIREMENT.RLN_ID.in(nodes)).execute();
		// The version row goes before its resource row.
		dsl.deleteFrom(REQUIREMENT_VERSION).where(REQUIREMENT_VERSION.RES_ID.in(versions)).execute();
		dsl.deleteFrom(RESOURCE).where(RESOURCE.RES_ID.in(versions)).execute();
		// Attachments go before their lists, and both go after the resources that pointed at the
		// lists.
		dsl.deleteFrom(ATTACHMENT).where(ATTACHMENT.ATTACHMENT_LIST_ID.in(attachmentLists)).execute();
		dsl.deleteFrom(ATTACHMENT_LIST).where(ATTACHMENT_LIST.ATTACHMENT_LIST_ID.in(attachmentLists)).execute();
		// Tree and library rows go before the requirements, and requirements before their library
		// node rows.
		dsl.deleteFrom(RLN_RELATIONSHIP).where(RLN_RELATIONSHIP.DESCENDANT_ID.in(nodes)).execute();
		dsl.deleteFrom(REQUIREMENT_LIBRARY_CONTENT).where(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID.in(nodes)).execute();
		dsl.deleteFrom(RLN_RELATIONSHIP_CLOSURE).where(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.in(nodes)).execute();
		dsl.deleteFrom(REQUIREMENT).where(REQUIREMENT.RLN_ID.in(nodes)).execute();
		dsl.deleteFrom(REQUIREMENT_LIBRARY_NODE).where(REQUIREMENT_LIBRARY_NODE.RLN_ID.in(nodes)).execute();
		// Loaded entities are forgotten so the persistence context holds none of the rows removed
		// above.
		entityManager.clear();
	}
}
