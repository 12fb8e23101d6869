package org.bravibex.tm.domain.requirement;

import java.io.Serializable;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Table;

/**
 * A pair of nodes of a requirement library, one below the other at some depth (table RLN_RELATIONSHIP_CLOSURE; each
 * node is also paired with itself, at depth 0).
 */
@Entity
@Table(name = "RLN_RELATIONSHIP_CLOSURE")
@IdClass(RequirementPathEdge.Key.class)
@NamedQuery(name = "RequirementPathEdge.findPathsByIds",
	// (node id, path): the project's name, then the names of the node's folders and of the node, each after a 0x1f
	query = "select edge.descendantId, concat('\u001f', p.name, '\u001f', "
		+ "listagg(coalesce(folderResource.name, version.name), '\u001f') within group (order by edge.depth desc)) "
		+ "from RequirementPathEdge edge join RequirementLibraryNode node on node.id = edge.descendantId join node.project p "
		+ "left join RequirementFolder folder on folder.id = edge.ancestorId left join folder.resource folderResource "
		+ "left join Requirement requirement on requirement.id = edge.ancestorId left join requirement.resource version "
		+ "where edge.descendantId in (:nodeIds) group by edge.descendantId, p.name")
public class RequirementPathEdge {

	@Id
	@Column(name = "ANCESTOR_ID")
	private Long ancestorId;

	@Id
	@Column(name = "DESCENDANT_ID")
	private Long descendantId;

	@Column(name = "DEPTH")
	private short depth;

	public static class Key implements Serializable {

		private static final long serialVersionUID = 1L;

		private Long ancestorId;

		private Long descendantId;

		@Override
		public boolean equals(Object other) {
			return other instanceof Key key && Objects.equals(ancestorId, key.ancestorId) && Objects.equals(descendantId, key.descendantId);
		}

		@Override
		public int hashCode() {
			return Objects.hash(ancestorId, descendantId);
		}
	}
}
