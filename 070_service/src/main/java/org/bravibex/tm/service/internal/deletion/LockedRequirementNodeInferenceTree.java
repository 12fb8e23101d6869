/*
 * Builds an id-keyed tree of requirement deletion nodes from the selected sources, and grows each
 * folder source recursively from a parent-to-children map. Callers then mark locked ids, and each
 * one spreads non-deletability up through still-deletable folders. Callers read back the deletable
 * ids, the locked requirements and a map from each surviving parent to the ids it adopts. Folder
 * contents must be added before locks are marked, because ids missing from the map are skipped.
 */
package org.bravibex.tm.service.internal.deletion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.EntityType;

public final class LockedRequirementNodeInferenceTree {
	/**
	 * Keyed by id alone, so a child whose id is already a key replaces the earlier node.
	 */
	private final Map<Long, RequirementDeletionNode> nodes = new HashMap<>();

	private final List<Long> folderSources = new ArrayList<>();
	private final List<Long> requirementSources = new ArrayList<>();


	public LockedRequirementNodeInferenceTree(List<RequirementDeletionNode> nodes) {
		for (RequirementDeletionNode node : nodes) {
			this.nodes.put(node.getId(), node);
			// Any type other than a requirement folder is counted as a requirement source.
			if(EntityType.REQUIREMENT_FOLDER.equals(node.getType())){
				folderSources.add(node.getId());
			} else {
				requirementSources.add(node.getId());
			}
		}
	}

	public void addFolderContents(Map<Long, List<EntityReference>> contents){
		for (Long folderId : folderSources) {
			RequirementDeletionNode folder = nodes.get(folderId);
			processChildren(contents, folder);
		}
	}

	private void processChildren(Map<Long, List<EntityReference>> childrenByParentId, RequirementDeletionNode parent){
		// A node with no entry gets no children, which ends the recursion for that branch.
		List<EntityReference> children = childrenByParentId.getOrDefault(parent.getId(), Collections.emptyList());
		for(EntityReference child: children){
			RequirementDeletionNode node = new RequirementDeletionNode(child.getId(), parent, child.getType());
			nodes.put(child.getId(), node);
			processChildren(childrenByParentId, node);
		}
	}

	public void markLockedNodes(List<Long> lockedNodeIds){
		for (Long lockedNodeId : lockedNodeIds) {
			RequirementDeletionNode requirementDeletionNode = nodes.get(lockedNodeId);
			// Ids outside the tree are ignored rather than failing.
			if(requirementDeletionNode != null) {
				requirementDeletionNode.notDeletable();
			}
		}
	}

	public List<Long> collectKeys(){
		return nodes.keySet().stream().toList();
	}

	public List<Long> collectDeletableIds(){
		return nodes.values().stream()
			.filter(RequirementDeletionNode::isDeletable)
			.map(RequirementDeletionNode::getId)
			.toList();
	}

	public List<Long> collectLockedRequirementIds(){
		return nodes.values().stream()
			.filter(node -> !node.isDeletable() && EntityType.REQUIREMENT.equals(node.getType()))
			.map(RequirementDeletionNode::getId)
			.toList();
	}

	public Map<RequirementDeletionNode, List<Long>> identifyNewParentForOrphans(Map<Long, List<Long>> targetRequirementContents){
		Map<RequirementDeletionNode, List<Long>> childrenByNewParent = new HashMap<>();

		// first : the surviving children are attached to the parent of their natural parent
		targetRequirementContents.forEach((parentId, childrenIds) -> {
			// Each parent id must be a key in the tree, or this line fails on a null node.
			childrenByNewParent.computeIfAbsent(nodes.get(parentId).getParent(), k -> new ArrayList<>()).addAll(childrenIds);
		});

		// second : now find orphan requirements and assign them their new parent.
		nodes.values().stream()
			.filter(RequirementDeletionNode::isOrphanRequirement)
			.forEach(orphan -> {
				// Climbs parent links until a kept node is found, so every orphan needs a
				// non-deletable ancestor.
				RequirementDeletionNode newParent = orphan.findFirstNonDeletableAncestor();
				childrenByNewParent.computeIfAbsent(newParent, k -> new ArrayList<>()).add(orphan.getId());
		});

		return childrenByNewParent;
	}

	public List<Long> getRequirementSources(){
		// The live list is returned, so changes by the caller show up in this tree.
		return requirementSources;
	}

	public List<Long> getFolderSources(){
		return folderSources;
	}
}
