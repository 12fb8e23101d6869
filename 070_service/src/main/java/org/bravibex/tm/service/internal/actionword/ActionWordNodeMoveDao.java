/*
 * Moves action word library nodes under a new parent node with jOOQ queries against the node,
 * relationship, action word and project tables. findMoveTarget resolves where the destination
 * lives, and findMovableActionWordNodes narrows the requested ids to action words that can go
 * there. The relationship table holds each parent link together with a CONTENT_ORDER position.
 * detachFromParents removes every link for the given nodes, so it has to run before attachToParent
 * on those nodes, or it would also delete the new links. compactContentOrder then closes the gaps
 * left under the old parents, and the library and project columns are updated separately.
 */
package org.bravibex.tm.service.internal.actionword;

import static org.bravibex.tm.jooq.domain.Tables.ACTION_WORD;
import static org.bravibex.tm.jooq.domain.Tables.ACTION_WORD_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.AWLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

import org.jooq.BatchBindStep;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.InsertValuesStep3;
import org.jooq.Record3;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.actionword.ActionWordTreeDefinition;
import org.bravibex.tm.jooq.domain.tables.records.AwlnRelationshipRecord;

@Repository
public class ActionWordNodeMoveDao {

    private final DSLContext dsl;

    public ActionWordNodeMoveDao(DSLContext dsl) {
        this.dsl = dsl;
    }

    /**
     * The inner join on PROJECT means a node whose library belongs to no project gets the same
     * exception as a missing node. The container flag comes from the ActionWordTreeDefinition
     * constant named by ENTITY_TYPE, so a type string with no matching constant makes valueOf
     * throw.
     */
    public ActionWordMoveTarget findMoveTarget(long targetNodeId) {
        return dsl.select(
                        ACTION_WORD_LIBRARY_NODE.AWL_ID,
                        PROJECT.PROJECT_ID,
                        ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE
                )
                .from(ACTION_WORD_LIBRARY_NODE)
                .join(PROJECT).on(PROJECT.AWL_ID.eq(ACTION_WORD_LIBRARY_NODE.AWL_ID))
                .where(ACTION_WORD_LIBRARY_NODE.AWLN_ID.eq(targetNodeId))
                .fetchOptional()
                .map(record -> new ActionWordMoveTarget(
                        targetNodeId,
                        record.get(ACTION_WORD_LIBRARY_NODE.AWL_ID),
                        record.get(PROJECT.PROJECT_ID),
                        ActionWordTreeDefinition.valueOf(record.get(ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE)).isContainer()
                ))
                .orElseThrow(() -> new IllegalArgumentException(
                        "The node of id %d doesn't exist or doesn't belong to a project.".formatted(targetNodeId)
                ));
    }

    /**
     * Keeps only ids that are action word nodes, are not the target itself and are not already
     * direct children of the target. A node is also dropped when its token matches the token of an
     * action word child of the target. For example, if the target holds "Click $button", a node
     * with "click $button" is dropped when caseInsensitivity is true and kept when it is false.
     * Unknown ids and nodes with no relationship row are left out without an error, because the
     * joins are inner joins.
     */
    public List<MovableActionWordNode> findMovableActionWordNodes(
            Collection<Long> nodeIds,
            long targetNodeId,
            boolean caseInsensitivity
    ) {
        // The aliases let the subquery read the same tables as the outer query without clashing
        // with its columns.
        final var destinationLink = AWLN_RELATIONSHIP.as("destination_link");
        final var destinationChild = ACTION_WORD_LIBRARY_NODE.as("destination_child");
        final var destinationWord = ACTION_WORD.as("destination_word");

        return dsl.select(
                        ACTION_WORD_LIBRARY_NODE.AWLN_ID,
                        ACTION_WORD_LIBRARY_NODE.NAME,
                        ACTION_WORD_LIBRARY_NODE.ENTITY_ID,
                        ACTION_WORD_LIBRARY_NODE.AWL_ID,
                        AWLN_RELATIONSHIP.ANCESTOR_ID,
                        ACTION_WORD.TOKEN
                )
                .from(ACTION_WORD_LIBRARY_NODE)
                .join(ACTION_WORD).on(ACTION_WORD.ACTION_WORD_ID.eq(ACTION_WORD_LIBRARY_NODE.ENTITY_ID))
                .join(AWLN_RELATIONSHIP).on(AWLN_RELATIONSHIP.DESCENDANT_ID.eq(ACTION_WORD_LIBRARY_NODE.AWLN_ID))
                .where(ACTION_WORD_LIBRARY_NODE.AWLN_ID.in(nodeIds))
                .and(ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE.eq("ACTION_WORD"))
                .and(ACTION_WORD_LIBRARY_NODE.AWLN_ID.ne(targetNodeId))
                .and(AWLN_RELATIONSHIP.ANCESTOR_ID.ne(targetNodeId))
                .and(comparableToken(ACTION_WORD.TOKEN, caseInsensitivity).notIn(
                        dsl.select(comparableToken(destinationWord.TOKEN, caseInsensitivity))
                                .from(destinationLink)
                                .join(destinationChild).on(destinationChild.AWLN_ID.eq(destinationLink.DESCENDANT_ID))
                                .join(destinationWord).on(destinationWord.ACTION_WORD_ID.eq(destinationChild.ENTITY_ID))
                                .where(destinationLink.ANCESTOR_ID.eq(targetNodeId))
                                .and(destinationChild.ENTITY_TYPE.eq("ACTION_WORD"))
                ))
                .fetch(record -> new MovableActionWordNode(
                        record.get(ACTION_WORD_LIBRARY_NODE.AWLN_ID),
                        record.get(ACTION_WORD_LIBRARY_NODE.NAME),
                        record.get(ACTION_WORD_LIBRARY_NODE.ENTITY_ID),
                        record.get(ACTION_WORD_LIBRARY_NODE.AWL_ID),
                        record.get(AWLN_RELATIONSHIP.ANCESTOR_ID),
                        record.get(ACTION_WORD.TOKEN)
                ));
    }

    /**
     * Lowercasing is applied to both sides of the NOT IN comparison, so the case-insensitive mode
     * compares lowered tokens with lowered tokens.
     */
    private Field<String> comparableToken(Field<String> token, boolean caseInsensitivity) {
        return caseInsensitivity ? DSL.lower(token) : token;
    }

    /**
     * MAX returns null when the parent has no children, which maps to 0. Otherwise the result is
     * the highest order plus one; for example, orders 0, 1 and 4 give 5, and the gap at 2 and 3 is
     * not filled.
     */
    public long findNextContentOrder(long parentNodeId) {
        final Long highestOrder = dsl.select(DSL.max(AWLN_RELATIONSHIP.CONTENT_ORDER))
                .from(AWLN_RELATIONSHIP)
                .where(AWLN_RELATIONSHIP.ANCESTOR_ID.eq(parentNodeId))
                .fetchOne(0, Long.class);
        return highestOrder == null ? 0L : highestOrder + 1L;
    }

    /**
     * Deletes the links from every parent, without checking which parent each node had.
     */
    public void detachFromParents(Collection<Long> nodeIds) {
        dsl.deleteFrom(AWLN_RELATIONSHIP)
                .where(AWLN_RELATIONSHIP.DESCENDANT_ID.in(nodeIds))
                .execute();
    }

    /**
     * Builds a single multi-row insert with consecutive orders that follow the list order. For
     * example, a firstContentOrder of 3 and three nodes give 3, 4 and 5.
     */
    public void attachToParent(long parentNodeId, List<Long> nodeIds, long firstContentOrder) {
        InsertValuesStep3<AwlnRelationshipRecord, Long, Long, Long> insert = dsl.insertInto(
                AWLN_RELATIONSHIP,
                AWLN_RELATIONSHIP.ANCESTOR_ID,
                AWLN_RELATIONSHIP.DESCENDANT_ID,
                AWLN_RELATIONSHIP.CONTENT_ORDER
        );

        long contentOrder = firstContentOrder;
        for (Long nodeId : nodeIds) {
            insert = insert.values(parentNodeId, nodeId, contentOrder);
            contentOrder++;
        }

        insert.execute();
    }

    /**
     * Renumbers each parent's children to 0..n-1, keeping their current order and placing null
     * orders first. For example, orders 0, 2 and 5 become 0, 1 and 2. Only the rows at 2 and 5 are
     * bound, and the batch runs only if at least one row changed.
     */
    public void compactContentOrder(Collection<Long> parentNodeIds) {
        if (parentNodeIds.isEmpty()) {
            return;
        }

        List<Record3<Long, Long, Long>> children = dsl.select(
                        AWLN_RELATIONSHIP.ANCESTOR_ID,
                        AWLN_RELATIONSHIP.DESCENDANT_ID,
                        AWLN_RELATIONSHIP.CONTENT_ORDER
                )
                .from(AWLN_RELATIONSHIP)
                .where(AWLN_RELATIONSHIP.ANCESTOR_ID.in(parentNodeIds))
                .orderBy(
                        AWLN_RELATIONSHIP.ANCESTOR_ID.asc(),
                        AWLN_RELATIONSHIP.CONTENT_ORDER.asc().nullsFirst()
                )
                .fetch();

        // Template statement: the null placeholders are bound per child as (order, ancestor, descendant)
        BatchBindStep batch = dsl.batch(
                dsl.update(AWLN_RELATIONSHIP)
                        .set(AWLN_RELATIONSHIP.CONTENT_ORDER, (Long) null)
                        .where(AWLN_RELATIONSHIP.ANCESTOR_ID.eq((Long) null)
                                .and(AWLN_RELATIONSHIP.DESCENDANT_ID.eq((Long) null)))
        );

        // Starting from null forces a reset on the first row. The position restarts whenever the
        // ancestor changes, which depends on the rows being sorted by ancestor first.
        Long currentParentId = null;
        long position = 0L;
        boolean anyShift = false;

        for (Record3<Long, Long, Long> child : children) {
            Long parentNodeId = child.value1();
            if (!parentNodeId.equals(currentParentId)) {
                currentParentId = parentNodeId;
                position = 0L;
            }

            Long contentOrder = child.value3();
            // A null order always counts as misplaced and gets rewritten.
            if (contentOrder == null || contentOrder != position) {
                batch.bind(position, parentNodeId, child.value2());
                anyShift = true;
            }

            position++;
        }

        if (anyShift) {
            batch.execute();
        }
    }

    /**
     * Changes only the library column on the nodes themselves; parent links are left as they are.
     */
    public void updateNodesLibrary(Collection<Long> nodeIds, long libraryId) {
        dsl.update(ACTION_WORD_LIBRARY_NODE)
                .set(ACTION_WORD_LIBRARY_NODE.AWL_ID, libraryId)
                .where(ACTION_WORD_LIBRARY_NODE.AWLN_ID.in(nodeIds))
                .execute();
    }

    /**
     * Takes action word ids, which are the nodes' entity ids rather than node ids, and stamps the
     * modification author and time together with the new project.
     */
    public void updateActionWordsProject(Collection<Long> actionWordIds, long projectId, String modifiedBy, Timestamp modifiedOn) {
        dsl.update(ACTION_WORD)
                .set(ACTION_WORD.PROJECT_ID, projectId)
                .set(ACTION_WORD.LAST_MODIFIED_BY, modifiedBy)
                .set(ACTION_WORD.LAST_MODIFIED_ON, modifiedOn)
                .where(ACTION_WORD.ACTION_WORD_ID.in(actionWordIds))
                .execute();
    }
}
