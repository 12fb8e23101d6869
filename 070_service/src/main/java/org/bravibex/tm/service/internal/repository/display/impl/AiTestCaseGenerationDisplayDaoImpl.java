package org.bravibex.tm.service.internal.repository.display.impl;

import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_LINK;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_LINK_TYPE;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.service.internal.dto.AiLinkedRequirementLinkType;
import org.bravibex.tm.service.internal.repository.display.AiTestCaseGenerationDisplayDao;

@Repository
public class AiTestCaseGenerationDisplayDaoImpl implements AiTestCaseGenerationDisplayDao {

	/**
	 * The role codes that name an AiLinkedRequirementLinkType constant. valueOf is only called on
	 * these; any other code becomes CUSTOM.
	 */
	private static final Set<String> STRUCTURAL_ROLES = Set.of("RELATED", "PARENT", "CHILD", "DUPLICATE");

	private final DSLContext dsl;

	public AiTestCaseGenerationDisplayDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public List<AiLinkedRequirementVersionData> findLinkedRequirementDisplayData(Long requirementVersionId) {
		// RES_ID is the version id. An unknown version gives null here, and the method returns an
		// empty list.
		Long requirementId = dsl.select(REQUIREMENT_VERSION.REQUIREMENT_ID).from(REQUIREMENT_VERSION)
			.where(REQUIREMENT_VERSION.RES_ID.eq(requirementVersionId)).fetchOne(REQUIREMENT_VERSION.REQUIREMENT_ID);
		if (requirementId == null) {
			return List.of();
		}
		// Keyed by linked version id, in insertion order. putIfAbsent makes the first source win:
		// parent, then children, then version links.
		Map<Long, Link> links = new LinkedHashMap<>();
		// Rows where the requirement is the descendant give its parent. Only a parent that is a
		// requirement joins, so a parent folder adds nothing.
		dsl.select(REQUIREMENT.CURRENT_VERSION_ID).from(RLN_RELATIONSHIP)
			.join(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(RLN_RELATIONSHIP.ANCESTOR_ID))
			.where(RLN_RELATIONSHIP.DESCENDANT_ID.eq(requirementId))
			.fetch(REQUIREMENT.CURRENT_VERSION_ID)
			.forEach(id -> links.putIfAbsent(id, new Link(AiLinkedRequirementLinkType.PARENT, null)));
		// Children come in their order in the tree.
		dsl.select(REQUIREMENT.CURRENT_VERSION_ID).from(RLN_RELATIONSHIP)
			.join(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(RLN_RELATIONSHIP.DESCENDANT_ID))
			.where(RLN_RELATIONSHIP.ANCESTOR_ID.eq(requirementId))
			.orderBy(RLN_RELATIONSHIP.CONTENT_ORDER)
			.fetch(REQUIREMENT.CURRENT_VERSION_ID)
			.forEach(id -> links.putIfAbsent(id, new Link(AiLinkedRequirementLinkType.CHILD, null)));
		// the role that the link gives to the related version: role 2 when the link goes from this version, else role 1
		var roleCode = DSL.when(REQUIREMENT_VERSION_LINK.LINK_DIRECTION.isTrue(), REQUIREMENT_VERSION_LINK_TYPE.ROLE_2_CODE)
			.otherwise(REQUIREMENT_VERSION_LINK_TYPE.ROLE_1_CODE);
		// The same choice, applied to the role label shown for CUSTOM links.
		var role = DSL.when(REQUIREMENT_VERSION_LINK.LINK_DIRECTION.isTrue(), REQUIREMENT_VERSION_LINK_TYPE.ROLE_2)
			.otherwise(REQUIREMENT_VERSION_LINK_TYPE.ROLE_1);
		// Links come in id order, so the earliest link to a version decides its type.
		dsl.select(REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID, roleCode, role)
			.from(REQUIREMENT_VERSION_LINK)
			.join(REQUIREMENT_VERSION_LINK_TYPE).on(REQUIREMENT_VERSION_LINK_TYPE.TYPE_ID.eq(REQUIREMENT_VERSION_LINK.LINK_TYPE_ID))
			.where(REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.eq(requirementVersionId))
			.orderBy(REQUIREMENT_VERSION_LINK.LINK_ID)
			.forEach(r -> links.putIfAbsent(r.value1(), STRUCTURAL_ROLES.contains(r.value2())
				? new Link(AiLinkedRequirementLinkType.valueOf(r.value2()), null)
				: new Link(AiLinkedRequirementLinkType.CUSTOM, r.value3())));
		// The version never lists itself.
		links.remove(requirementVersionId);
		// Drops the null key left by a requirement with no current version or a link with no
		// related version.
		links.remove(null);
		// No second query when nothing is linked.
		if (links.isEmpty()) {
			return List.of();
		}
		List<AiLinkedRequirementVersionData> data = new ArrayList<>();
		// The result follows the database's row order, not the order of the links map.
		dsl.select(REQUIREMENT_VERSION.RES_ID, REQUIREMENT_VERSION.REQUIREMENT_ID, REQUIREMENT_VERSION.REFERENCE, RESOURCE.NAME,
				RESOURCE.DESCRIPTION, REQUIREMENT_VERSION.CRITICALITY, PROJECT.RL_ID)
			.from(REQUIREMENT_VERSION)
			.join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_VERSION.RES_ID))
			.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
			.join(PROJECT).on(PROJECT.PROJECT_ID.eq(REQUIREMENT_LIBRARY_NODE.PROJECT_ID))
			.where(REQUIREMENT_VERSION.RES_ID.in(links.keySet()))
			.forEach(r -> {
				// Never null: the query only selects ids that are keys of links.
				Link link = links.get(r.value1());
				data.add(new AiLinkedRequirementVersionData(r.value1(), r.value2(), link.type(), link.role(), r.value3(),
					r.value4(), r.value5(), r.value6(), r.value7()));
			});
		return data;
	}

	@Override
	public List<TestCaseCustomFieldValue> findTestCaseCustomFieldValues(Collection<Long> testCaseIds) {
		// Skips the query for an empty collection.
		if (testCaseIds.isEmpty()) {
			return List.of();
		}
		// coalesce takes the short value first, and the large one only when the short value is
		// null.
		return dsl.select(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID, CUSTOM_FIELD.CODE, CUSTOM_FIELD.LABEL,
				DSL.coalesce(CUSTOM_FIELD_VALUE.VALUE, CUSTOM_FIELD_VALUE.LARGE_VALUE))
			.from(CUSTOM_FIELD_VALUE)
			.join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
			.join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
			.where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq("TEST_CASE"))
			.and(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.in(testCaseIds))
			.orderBy(CUSTOM_FIELD_BINDING.POSITION)
			.fetch(r -> new TestCaseCustomFieldValue(r.value1(), r.value2(), r.value3(), r.value4()));
	}

	private record Link(AiLinkedRequirementLinkType type, String role) {
	}
}
