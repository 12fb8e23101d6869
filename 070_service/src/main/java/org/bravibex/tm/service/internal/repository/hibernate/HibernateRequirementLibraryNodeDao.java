package org.bravibex.tm.service.internal.repository.hibernate;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;

import java.util.Arrays;
import java.util.List;

import org.jooq.DSLContext;
import org.jooq.Record1;
import org.jooq.Select;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.core.foundation.lang.PathUtils;

/**
 * Finds the nodes of the requirement libraries by their path.
 */
@Repository
public class HibernateRequirementLibraryNodeDao {

	private final DSLContext dsl;

	public HibernateRequirementLibraryNodeDao(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * @param path /project name/folder names/node name, a '/' within a name written "\/"
	 * @return the folder or requirement at the path, null where there is none (or the path names only a project)
	 */
	public Long findNodeIdByPath(String path) {
		// The leading '/' is dropped, and the path is split only on slashes that no backslash
		// precedes. Example: "/P/A\/B/R" gives "P", "A/B" and "R".
		List<String> names = Arrays.stream(path.replaceFirst("^/", "").split("(?<!\\\\)/")).map(PathUtils::unescapePathPartSlashes).toList();
		// When several projects share the name, any one of them is used.
		Long libraryId = dsl.select(PROJECT.RL_ID).from(PROJECT).where(PROJECT.NAME.eq(names.getFirst())).fetchAny(PROJECT.RL_ID);
		Long nodeId = null;
		for (String name : names.subList(1, names.size())) {
			// An unknown project stops the walk. A path naming only the project never enters the
			// loop and gives null.
			if (libraryId == null) {
				return null;
			}
			// The first name is looked up among the library's top-level content, and each later
			// name among the children of the previous node.
			Select<Record1<Long>> content = nodeId == null
				? dsl.select(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID).from(REQUIREMENT_LIBRARY_CONTENT).where(REQUIREMENT_LIBRARY_CONTENT.LIBRARY_ID.eq(libraryId))
				: dsl.select(RLN_RELATIONSHIP.DESCENDANT_ID).from(RLN_RELATIONSHIP).where(RLN_RELATIONSHIP.ANCESTOR_ID.eq(nodeId));
			// The name is compared with the folder's resource and with the requirement's
			// current-version resource. When siblings share a name, fetchAny takes any one of
			// them.
			nodeId = dsl.select(REQUIREMENT_FOLDER.RLN_ID).from(REQUIREMENT_FOLDER).join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_FOLDER.RES_ID))
				.where(REQUIREMENT_FOLDER.RLN_ID.in(content), RESOURCE.NAME.eq(name))
				.union(dsl.select(REQUIREMENT.RLN_ID).from(REQUIREMENT).join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
					.where(REQUIREMENT.RLN_ID.in(content), RESOURCE.NAME.eq(name)))
				.fetchAny(0, Long.class);
			if (nodeId == null) {
				return null;
			}
		}
		return nodeId;
	}
}
