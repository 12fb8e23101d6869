/*
 * Builds the jsTree nodes for the action word workspace straight from SQL.
 * findAllTreeNodesToDisplayAsJsTreeNode takes the current user's readable projects and narrows
 * them by the user's project filter when it is activated. It then loads one node per library,
 * loads the children of every node the client asked to keep open, links them into a tree and adds
 * permission attributes from the ACL tables. getNodeContent returns only the direct children of
 * one node. Each node starts with every permission attribute set from the user's admin flag.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal;

import static org.jooq.impl.DSL.count;
import static org.bravibex.tm.jooq.domain.Tables.ACL_CLASS;
import static org.bravibex.tm.jooq.domain.Tables.ACL_GROUP_PERMISSION;
import static org.bravibex.tm.jooq.domain.Tables.ACL_OBJECT_IDENTITY;
import static org.bravibex.tm.jooq.domain.Tables.ACL_RESPONSIBILITY_SCOPE_ENTRY;
import static org.bravibex.tm.jooq.domain.Tables.ACTION_WORD_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.AWLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT_FILTER;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT_FILTER_ENTRY;

import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import jakarta.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MultiMap;
import org.apache.commons.collections4.map.MultiValueMap;
import org.jooq.DSLContext;
import org.jooq.Record1;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.domain.actionword.ActionWordLibrary;
import org.bravibex.tm.plugin.workspace.actionword.service.ActionWordWorkspaceDisplayService;
import org.bravibex.tm.service.internal.dto.PermissionWithMask;
import org.bravibex.tm.service.internal.dto.UserDto;
import org.bravibex.tm.service.internal.dto.json.JsTreeNode;
import org.bravibex.tm.service.project.ProjectFinder;
import org.bravibex.tm.service.user.UserAccountService;

@Service
@Transactional(readOnly = true)
public class ActionWordWorkspaceDisplayServiceImpl implements ActionWordWorkspaceDisplayService {

	/**
	 * Keys of the JsTreeNode attribute map; the lookups by "resId" further down read the same
	 * entry as RES_ID.
	 */
	private static final String RES_ID = "resId";
	private static final String RES_TYPE = "resType";
	private static final String NAME = "name";
	private static final String ID = "id";
	private static final String REL = "rel";
	/**
	 * Alias of the computed child count, so the count can be read back by name from each record.
	 */
	private static final String CHILDREN_COUNT_COLUMN_NAME = "CHILDREN_COUNT";

	@Inject
	DSLContext dslContext;

	@Inject
	private UserAccountService userAccountService;

	@Inject
	private ProjectFinder projectFinder;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<JsTreeNode> findAllTreeNodesToDisplayAsJsTreeNode(MultiMap nodesToOpen) {
		UserDto currentUser = userAccountService.findCurrentUserDto();
		List<Long> readableProjectIds = projectFinder.findAllReadableIds(currentUser);

		List<Long> filteredProjectIds;
		// With an activated filter, only filtered projects that are also readable are kept;
		// without a filter row, or with one not activated, all readable projects are used.
		if (hasActiveFilter(currentUser.getUsername())) {
			filteredProjectIds = findFilteredProjectIds(readableProjectIds, currentUser.getUsername());
		} else {
			filteredProjectIds = readableProjectIds;
		}

		// These three collections are filled by populateOpenNodeIdMaps, and childrenIds must be
		// filled before the node query that follows; both maps are then used by buildHierarchy.
		Set<Long> childrenIds = new HashSet<>();
		MultiMap openLibraryIdToChildrenIdsMap = new MultiValueMap();
		MultiMap openNodeIdToChildrenIdsMap = new MultiValueMap();
		populateOpenNodeIdMaps(nodesToOpen, childrenIds, openLibraryIdToChildrenIdsMap, openNodeIdToChildrenIdsMap);
		Map<Long, JsTreeNode> libraryMap = findLibrariesAsJsonTreeNodeMap(filteredProjectIds, currentUser);
		Map<Long, JsTreeNode> nodeMap = findNodesAsJsonTreeNodeMap(childrenIds, currentUser);
		buildHierarchy(libraryMap, openLibraryIdToChildrenIdsMap, nodeMap, openNodeIdToChildrenIdsMap);
		// Runs after buildHierarchy because givePermissions recurses into the children, so the
		// grants reach every node already attached under a library.
		findPermissionMap(currentUser, libraryMap);
		return libraryMap.values();
	}

	/**
	 * Fetches distinct (library node id, permission mask) pairs for the libraries in the map,
	 * keeping only ACL entries on the ActionWordLibrary class, held by any of the user's party
	 * ids, for projects of type "P". Masks are grouped per node id and passed to givePermissions,
	 * which changes the nodes in place. A library with no matching entry keeps the defaults set
	 * from the admin flag.
	 */
	public void findPermissionMap(UserDto currentUser, Map<Long, JsTreeNode> jsTreeNodes) {
		Set<Long> libraryIds = jsTreeNodes.keySet();
		dslContext
				.selectDistinct(
						ACTION_WORD_LIBRARY_NODE.AWLN_ID,
						ACL_GROUP_PERMISSION.PERMISSION_MASK)
				.from(ACTION_WORD_LIBRARY_NODE)
				.join(PROJECT).on(PROJECT.AWL_ID.eq(ACTION_WORD_LIBRARY_NODE.AWL_ID))
				.join(ACL_OBJECT_IDENTITY)
				.on(ACL_OBJECT_IDENTITY.IDENTITY.eq(ACTION_WORD_LIBRARY_NODE.AWL_ID))
				.join(ACL_RESPONSIBILITY_SCOPE_ENTRY).on(ACL_OBJECT_IDENTITY.ID.eq(ACL_RESPONSIBILITY_SCOPE_ENTRY.OBJECT_IDENTITY_ID))
				.join(ACL_GROUP_PERMISSION).on(ACL_RESPONSIBILITY_SCOPE_ENTRY.ACL_GROUP_ID.eq(ACL_GROUP_PERMISSION.ACL_GROUP_ID))
				.join(ACL_CLASS).on(ACL_GROUP_PERMISSION.CLASS_ID.eq(ACL_CLASS.ID).and(ACL_CLASS.CLASSNAME.eq(ActionWordLibrary.class.getName())))
				.where(ACL_RESPONSIBILITY_SCOPE_ENTRY.PARTY_ID.in(currentUser.getPartyIds()))
				.and(PROJECT.PROJECT_TYPE.eq("P"))
				.and(ACTION_WORD_LIBRARY_NODE.AWLN_ID.in(libraryIds))
				.fetch()
				.stream()
				.collect(Collectors.groupingBy(
						r -> r.getValue(ACTION_WORD_LIBRARY_NODE.AWLN_ID),
						Collectors.mapping(
								r -> r.getValue(ACL_GROUP_PERMISSION.PERMISSION_MASK),
								Collectors.toList()
						)))
				.forEach((nodeId, masks) -> {
					// The query is restricted to the map's keys, so each grouped id has a node in
					// the map.
					JsTreeNode node = jsTreeNodes.get(nodeId);
					givePermissions(node, masks);
				});
	}

	/**
	 * Each mask that PermissionWithMask.findByMask resolves sets its quality attribute to "true";
	 * masks it does not resolve (null) are skipped. Attributes are only ever raised to true here,
	 * never lowered. The call repeats on every child, so opened descendants get the same grants as
	 * their library.
	 */
	private void givePermissions(JsTreeNode node, List<Integer> masks) {
		for (Integer mask : masks) {
			PermissionWithMask permission = PermissionWithMask.findByMask(mask);
			if (permission != null) {
				node.addAttr(permission.getQuality(), String.valueOf(true));
			}
		}
		if (!CollectionUtils.isEmpty(node.getChildren())) {
			for (JsTreeNode child : node.getChildren()) {
				givePermissions(child, masks);
			}
		}
	}

	/**
	 * Maps each opened node to its children, separating opened libraries from other opened nodes,
	 * and collects all those children ids.
	 */
	private void populateOpenNodeIdMaps(MultiMap nodesToOpenMap, Set<Long> childrenIds, MultiMap openLibraryIdToChildrenIdsMap,
										MultiMap openNodeIdToChildrenIdsMap) {
		// values() flattens the ids under every key, so library ids and node ids are queried
		// together; with no ids, nothing is queried and all three collections stay empty.
		Collection<Long> nodeIdsToOpen = nodesToOpenMap.values();
		if (!nodeIdsToOpen.isEmpty()) {

			dslContext.select(
							AWLN_RELATIONSHIP.ANCESTOR_ID,
							AWLN_RELATIONSHIP.DESCENDANT_ID
					)
					.from(AWLN_RELATIONSHIP)
					.where(AWLN_RELATIONSHIP.ANCESTOR_ID.in(nodeIdsToOpen))
					.fetch()
					.forEach(record -> {
						// An ancestor counts as a library only if it is listed under the
						// ActionWordLibrary simple-name key. For example, with key
						// "ActionWordLibrary" holding [1], another key holding [5], and
						// relationships (1,5) and (5,9): the library map gets 1→5, the node map
						// gets 5→9, and childrenIds becomes {5, 9}.
						if (nodesToOpenMap.get(ActionWordLibrary.class.getSimpleName()) != null
								&& ((Collection) nodesToOpenMap.get(ActionWordLibrary.class.getSimpleName())).contains(record.get(AWLN_RELATIONSHIP.ANCESTOR_ID))) {
							openLibraryIdToChildrenIdsMap.put(
									record.get(AWLN_RELATIONSHIP.ANCESTOR_ID),
									record.get(AWLN_RELATIONSHIP.DESCENDANT_ID)
							);
						} else {
							openNodeIdToChildrenIdsMap.put(
									record.get(AWLN_RELATIONSHIP.ANCESTOR_ID),
									record.get(AWLN_RELATIONSHIP.DESCENDANT_ID)
							);
						}
						// Both maps are re-added in full for each row; the set drops repeats, so
						// the result is the union of all children.
						childrenIds.addAll(openLibraryIdToChildrenIdsMap.values());
						childrenIds.addAll(openNodeIdToChildrenIdsMap.values());
					});
		}
	}

	/**
	 * Returns one row per LIBRARY node of the given projects of type "P", with the number of
	 * relationship rows that have it as ancestor. The left join gives a count of 0 when there are
	 * none, so the node becomes a leaf. Results are keyed by resId, and a repeated id throws
	 * IllegalStateException.
	 */
	private Map<Long, JsTreeNode> findLibrariesAsJsonTreeNodeMap(Collection<Long> projectIds, UserDto currentUser) {
		return dslContext
				.select(
						ACTION_WORD_LIBRARY_NODE.AWLN_ID,
						ACTION_WORD_LIBRARY_NODE.NAME,
						count(AWLN_RELATIONSHIP.DESCENDANT_ID).as(CHILDREN_COUNT_COLUMN_NAME)
				)
				.from(ACTION_WORD_LIBRARY_NODE)
				.join(PROJECT)
				.on(ACTION_WORD_LIBRARY_NODE.AWL_ID.eq(PROJECT.AWL_ID))
				.leftJoin(AWLN_RELATIONSHIP)
				.on(ACTION_WORD_LIBRARY_NODE.AWLN_ID.eq(AWLN_RELATIONSHIP.ANCESTOR_ID))
				.where(PROJECT.PROJECT_ID.in(projectIds))
				.and(PROJECT.PROJECT_TYPE.eq("P"))  //only projects shall be shown in the action word tree
				.and(ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE.eq("LIBRARY"))
				.groupBy(
						ACTION_WORD_LIBRARY_NODE.AWL_ID,
						ACTION_WORD_LIBRARY_NODE.AWLN_ID,
						ACTION_WORD_LIBRARY_NODE.NAME,
						AWLN_RELATIONSHIP.ANCESTOR_ID
				)
				.fetch()
				.stream()
				.map(record -> buildLibraryNode(
						record.get(ACTION_WORD_LIBRARY_NODE.AWLN_ID),
						record.get(ACTION_WORD_LIBRARY_NODE.NAME),
						record.get(CHILDREN_COUNT_COLUMN_NAME, Integer.class),
						currentUser
				))
				.collect(Collectors.toMap(
						node -> (Long) node.getAttr().get("resId"),
						Function.identity(),
						(u, v) -> {
							throw new IllegalStateException("Duplicate key " + u);
						},
						HashMap::new
				));
	}

	/**
	 * With no children, returns an empty map without querying. Otherwise counts children the same
	 * way, with no project or entity type restriction, and builds each row with buildNode so names
	 * are HTML-escaped; the two-argument toMap throws on a repeated id.
	 */
	private Map<Long, JsTreeNode> findNodesAsJsonTreeNodeMap(Set<Long> childrenIds, UserDto currentUser) {
		if (childrenIds.isEmpty()) {
			return new HashMap<>();
		}
		return dslContext
				.select(
						ACTION_WORD_LIBRARY_NODE.AWLN_ID,
						ACTION_WORD_LIBRARY_NODE.NAME,
						count(AWLN_RELATIONSHIP.DESCENDANT_ID).as(CHILDREN_COUNT_COLUMN_NAME)
				)
				.from(ACTION_WORD_LIBRARY_NODE)
				.leftJoin(AWLN_RELATIONSHIP)
				.on(ACTION_WORD_LIBRARY_NODE.AWLN_ID.eq(AWLN_RELATIONSHIP.ANCESTOR_ID))
				.where(ACTION_WORD_LIBRARY_NODE.AWLN_ID.in(childrenIds))
				.groupBy(
						ACTION_WORD_LIBRARY_NODE.AWLN_ID,
						AWLN_RELATIONSHIP.ANCESTOR_ID
				)
				.fetch()
				.stream()
				.map(record -> buildNode(
						record.get(ACTION_WORD_LIBRARY_NODE.AWLN_ID),
						record.get(ACTION_WORD_LIBRARY_NODE.NAME),
						record.get(CHILDREN_COUNT_COLUMN_NAME, Integer.class),
						currentUser
				))
				.collect(Collectors.toMap(node -> (Long) node.getAttr().get("resId"), Function.identity()));
	}

	/**
	 * Only opened libraries that are in libraryMap get children, so libraries filtered out or
	 * unreadable are skipped. Each child is taken from nodeMap, the library is set open, and
	 * buildSubHierarchy continues below it.
	 */
	private void buildHierarchy(Map<Long, JsTreeNode> libraryMap, MultiMap openLibraryIdToChildrenIdsMap,
								Map<Long, JsTreeNode> nodeMap, MultiMap openNodeIdToChildrenIdsMap) {
		boolean openLibrary = false;
		for (Entry<Long, List<Long>> openLibraryIdToChildrenIds : (Set<Entry>) openLibraryIdToChildrenIdsMap.entrySet()) {
			Long libraryId = openLibraryIdToChildrenIds.getKey();
			if (libraryMap.containsKey(libraryId)) {
				for (Long childKey : openLibraryIdToChildrenIds.getValue()) {
					libraryMap.get(libraryId).addChild(nodeMap.get(childKey));
					openLibrary = true;
				}
				if (openLibrary) {
					libraryMap.get(libraryId).setState(JsTreeNode.State.open);
					buildSubHierarchy(libraryMap.get(libraryId).getChildren(), openNodeIdToChildrenIdsMap, nodeMap);
				}
			}
		}
	}

	/**
	 * Walks depth first: a child listed as an opened node gets its own children from nodeMap, is
	 * set open, and is descended into. Other nodes keep the closed or leaf state from
	 * computeState.
	 */
	private void buildSubHierarchy(List<JsTreeNode> childrenNodes, MultiMap openNodeIdToChildrenIdsMap,
								   Map<Long, JsTreeNode> nodeMap) {
		for (JsTreeNode childNode : childrenNodes) {
			boolean openNode = false;
			Long childId = (Long) childNode.getAttr().get("resId");
			if (openNodeIdToChildrenIdsMap.containsKey(childId)) {
				for (Long grandChildId : (List<Long>) openNodeIdToChildrenIdsMap.get(childId)) {
					childNode.addChild(nodeMap.get(grandChildId));
					openNode = true;
				}
			}
			if (openNode) {
				childNode.setState(JsTreeNode.State.open);
				buildSubHierarchy(childNode.getChildren(), openNodeIdToChildrenIdsMap, nodeMap);
			}
		}
	}

	/**
	 * fetchOne yields null when the user has no filter row, which counts as not filtered; jOOQ's
	 * fetchOne throws if more than one row matches.
	 */
	private boolean hasActiveFilter(String username) {

		Record1<Boolean> result = dslContext
				.select(
						PROJECT_FILTER.ACTIVATED)
				.from(PROJECT_FILTER)
				.where(PROJECT_FILTER.USER_LOGIN.eq(username))
				.fetchOne();
		if (result == null){
			return false;
		}
		else{
			return (boolean) result.get(PROJECT_FILTER.ACTIVATED);
		}
	}

	/**
	 * Returns the intersection of the user's filter entries with the readable ids; an activated
	 * filter with no entries gives an empty list, and then no library is shown.
	 */
	private List<Long> findFilteredProjectIds(List<Long> readableProjectIds, String username) {

		return dslContext
				.select(PROJECT_FILTER_ENTRY.PROJECT_ID)
				.from(PROJECT_FILTER)
				.join(PROJECT_FILTER_ENTRY)
				.on(PROJECT_FILTER.PROJECT_FILTER_ID.eq(PROJECT_FILTER_ENTRY.FILTER_ID))
				.where(PROJECT_FILTER.USER_LOGIN.eq(username))
				.and(PROJECT_FILTER_ENTRY.PROJECT_ID.in(readableProjectIds))
				.fetch(PROJECT_FILTER_ENTRY.PROJECT_ID, Long.class);
	}

	/**
	 * Library node with id "ActionWordLibrary-<id>" and rel "drive". Every PermissionWithMask
	 * quality is preset to "true" or "false" from isAdmin(), and findPermissionMap may later raise
	 * some of them to "true".
	 */
	private JsTreeNode buildLibraryNode(Long libraryId, String libraryName, int childrenCount, UserDto currentUser) {
		Map<String, Object> attributes = new HashMap<>();
		attributes.put(ID, "ActionWordLibrary-" + libraryId);
		attributes.put(NAME, libraryName);
		attributes.put(REL, "drive");
		attributes.put(RES_ID, libraryId);
		attributes.put(RES_TYPE, "action-word-libraries");
		EnumSet<PermissionWithMask> permissions = EnumSet.allOf(PermissionWithMask.class);
		permissions.forEach(permission -> attributes.put(permission.getQuality(), String.valueOf(currentUser.isAdmin())));

		final JsTreeNode libraryJsTreeNode = new JsTreeNode();
		libraryJsTreeNode.setTitle(libraryName);
		libraryJsTreeNode.setState(computeState(childrenCount));
		libraryJsTreeNode.setAttr(attributes);
		return libraryJsTreeNode;
	}

	/**
	 * The name is escaped once and used as both title and name attribute; the id is
	 * "ActionWord-<id>" and rel is "action-word".
	 */
	private JsTreeNode buildNode(Long nodeId, String nodeName, int childrenCount, UserDto currentUser) {
		String htmlEscapedName = HtmlUtils.htmlEscape(nodeName);

		final Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put(ID, "ActionWord-" + nodeId);
		attributes.put(NAME, htmlEscapedName);
		attributes.put(REL, "action-word");
		attributes.put(RES_ID, nodeId);
		attributes.put(RES_TYPE, "action-words");
		final EnumSet<PermissionWithMask> permissions = EnumSet.allOf(PermissionWithMask.class);
		permissions.forEach(permission -> attributes.put(permission.getQuality(), currentUser.isAdmin()));

		JsTreeNode actionWordJsTreeNode = new JsTreeNode();
		actionWordJsTreeNode.setTitle(htmlEscapedName);
		actionWordJsTreeNode.setState(computeState(childrenCount));
		actionWordJsTreeNode.setAttr(attributes);
		return actionWordJsTreeNode;
	}


	/**
	 * Any child makes the node expandable: a count of 3 gives closed, and 0 gives leaf.
	 */
	private JsTreeNode.State computeState(int childrenCount) {
		if (childrenCount > 0) {
			return JsTreeNode.State.closed;
		} else {
			return JsTreeNode.State.leaf;
		}
	}

	/**
	 * Builds each direct child with buildNode, so all of them come back as action-word nodes. No
	 * ACL query runs, so their permissions stay at the admin-flag defaults.
	 */
	@Override
	public Collection<JsTreeNode> getNodeContent(Long nodeId) {
		UserDto currentUser = userAccountService.findCurrentUserDto();
		Set<Long> childrenIds = getChildrenIds(nodeId);
		Map<Long, JsTreeNode> children = getChildrenNodes(childrenIds, currentUser);

		return children.values();
	}

	/**
	 * Direct descendants of nodeId in AWLN_RELATIONSHIP, with repeated ids removed by the set.
	 */
	private Set<Long> getChildrenIds(Long nodeId) {
		return dslContext
				.select(AWLN_RELATIONSHIP.DESCENDANT_ID)
				.from(AWLN_RELATIONSHIP)
				.where(AWLN_RELATIONSHIP.ANCESTOR_ID.eq(nodeId))
				.fetch()
				.stream()
				.map(record -> record.get(AWLN_RELATIONSHIP.DESCENDANT_ID))
				.collect(Collectors.toSet());
	}

	/**
	 * Same child-count query as findNodesAsJsonTreeNodeMap, applied to the ids from getChildrenIds
	 * and keyed by resId.
	 */
	private Map<Long, JsTreeNode> getChildrenNodes(Collection<Long> childrenIds, UserDto currentUser) {
		return dslContext
				.select(
						ACTION_WORD_LIBRARY_NODE.AWLN_ID,
						ACTION_WORD_LIBRARY_NODE.NAME,
						ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE,
						count(AWLN_RELATIONSHIP.DESCENDANT_ID).as(CHILDREN_COUNT_COLUMN_NAME)
				)
				.from(ACTION_WORD_LIBRARY_NODE)
				.leftJoin(AWLN_RELATIONSHIP)
				.on(ACTION_WORD_LIBRARY_NODE.AWLN_ID.eq(AWLN_RELATIONSHIP.ANCESTOR_ID))
				.where(ACTION_WORD_LIBRARY_NODE.AWLN_ID.in(childrenIds))
				.groupBy(
						ACTION_WORD_LIBRARY_NODE.AWLN_ID,
						ACTION_WORD_LIBRARY_NODE.NAME,
						ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE,
						AWLN_RELATIONSHIP.ANCESTOR_ID
				)
				.fetch()
				.stream()
				.map(record -> buildNode(
						record.get(ACTION_WORD_LIBRARY_NODE.AWLN_ID),
						record.get(ACTION_WORD_LIBRARY_NODE.NAME),
						record.get(CHILDREN_COUNT_COLUMN_NAME, Integer.class),
						currentUser
				))
				.collect(Collectors.toMap(node -> (Long) node.getAttr().get("resId"), Function.identity()));
	}
}
