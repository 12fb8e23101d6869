package org.bravibex.tm.service.internal.deletion;

import java.util.Objects;

import org.bravibex.tm.domain.EntityType;

/**
 * Equality uses only id and type, so changing deletable keeps the hash stable while the node is a
 * map key.
 */
public class RequirementDeletionNode {
	/* identifiant of the node */
	private final Long id;

	/* parent node, null for the nodes at the top of the tree */
	private final RequirementDeletionNode parent;

	/* true = the node can be deleted ; false = the node must be kept */
	private boolean deletable = true;

	private final EntityType type;

	public RequirementDeletionNode(long id, RequirementDeletionNode parent, EntityType type) {
		this.id = id;
		this.parent = parent;
		this.type = type;
	}

	public RequirementDeletionNode(long id, EntityType type) {
		this.id = id;
		this.parent = null;
		this.type = type;
		/*
			nodes built without a parent sit at the top of the tree :
			make them non deletable by default so that the ancestor lookups stop on them
		*/
		this.deletable = false;
	}

	/**
	 * Example: requirement R in folder F2 in folder F1, all deletable; marking R also marks F2,
	 * then F1. Under a requirement parent, that parent stays deletable. Climbing stops at a parent
	 * already non deletable.
	 */
	public void notDeletable(){
		this.deletable = false;
		if(shouldPropagateNonDeletable()){
			parent.notDeletable();
		}
	}

	private boolean shouldPropagateNonDeletable() {
		// propagate only when my parent is a folder still marked as deletable :
		// that folder then becomes non deletable too and propagates
		// the information to its own parents.
		// A requirement parent is not affected.
		if(parent != null &&
			parent.isFolder() &&
			parent.isDeletable()){

			return true;
		}
		return false;
	}

	private boolean isFolder(){
		return EntityType.REQUIREMENT_FOLDER.equals(this.type);
	}

	public Long getId() {
		return id;
	}

	public boolean isDeletable(){
		return deletable;
	}


	public EntityType getType() {
		return type;
	}

	/**
	 * A kept requirement whose parent is still deletable must be attached to another parent.
	 */
	public boolean isOrphanRequirement() {
		if(!deletable &&
			EntityType.REQUIREMENT.equals(type)){
			if(parent != null &&
				parent.isDeletable()){
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Walks up until a kept node; each visited parent must be non-null, and top nodes from the
	 * two-argument constructor end the walk.
	 */
	public RequirementDeletionNode findFirstNonDeletableAncestor(){
		if(!parent.isDeletable()){
			return parent;
		}
		return parent.findFirstNonDeletableAncestor();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		RequirementDeletionNode that = (RequirementDeletionNode) obj;
		return Objects.equals(id, that.id) && type == that.type;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, type);
	}

	public RequirementDeletionNode getParent() {
		return parent;
	}
}
