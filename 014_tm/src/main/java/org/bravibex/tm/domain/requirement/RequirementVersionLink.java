package org.bravibex.tm.domain.requirement;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

/**
 * A link between two requirement versions (table REQUIREMENT_VERSION_LINK), kept once from each version.
 */
@Entity
@Table(name = "REQUIREMENT_VERSION_LINK")
public class RequirementVersionLink {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "LINK_ID")
	private Long id;

	/**
	 * The owning side: RequirementVersion's link set is mapped by this field. Default eager fetch
	 * loads both versions with the link.
	 */
	@ManyToOne
	@JoinColumn(name = "REQUIREMENT_VERSION_ID")
	private RequirementVersion linkedRequirementVersion;

	/**
	 * The other end; the pair is also stored as a second link with the two versions swapped.
	 */
	@ManyToOne
	@JoinColumn(name = "RELATED_REQUIREMENT_VERSION_ID")
	private RequirementVersion relatedLinkedRequirementVersion;

	public RequirementVersion getLinkedRequirementVersion() {
		return linkedRequirementVersion;
	}

	public RequirementVersion getRelatedLinkedRequirementVersion() {
		return relatedLinkedRequirementVersion;
	}
}
