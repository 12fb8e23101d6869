/*
 * Querydsl path model for the sprint sync extender entity, used to build type-checked queries over
 * its id, its sprint link and its remote text properties. Every constructor passes down to the
 * three-argument one. That constructor hands type and metadata to EntityPathBase, then uses the
 * PathInits it received to decide whether to build the nested sprint path.
 */
package org.bravibex.tm.domain.campaign;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QSprintSyncExtender is a Querydsl query type for SprintSyncExtender
 */
public class QSprintSyncExtender extends EntityPathBase<SprintSyncExtender> {

	private static final long serialVersionUID = -2134372526L;

	/**
	 * DIRECT2 asks for direct property paths to be initialized, so instances built with these
	 * default inits get a non-null sprint path.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	/**
	 * Shared default instance whose query variable is the given name; it uses INITS, so its sprint
	 * path is set.
	 */
	public static final QSprintSyncExtender sprintSyncExtender = new QSprintSyncExtender("sprintSyncExtender");

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final ext.java.lang.QString remoteDescription = new ext.java.lang.QString(forProperty("remoteDescription"));

	public final ext.java.lang.QString remoteKey = new ext.java.lang.QString(forProperty("remoteKey"));

	public final ext.java.lang.QString remoteName = new ext.java.lang.QString(forProperty("remoteName"));

	public final ext.java.lang.QString remotePriority = new ext.java.lang.QString(forProperty("remotePriority"));

	public final ext.java.lang.QString remoteStatus = new ext.java.lang.QString(forProperty("remoteStatus"));

	public final QSprint sprint;

	public QSprintSyncExtender(String variable) {
		this(SprintSyncExtender.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QSprintSyncExtender(Path<? extends SprintSyncExtender> path) {
		// Derives inits for a path reached through another path by scoping INITS to that path's
		// metadata.
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QSprintSyncExtender(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QSprintSyncExtender(PathMetadata metadata, PathInits inits) {
		this(SprintSyncExtender.class, metadata, inits);
	}

	public QSprintSyncExtender(Class<? extends SprintSyncExtender> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		// The sprint path is built only when the inits select "sprint" and is otherwise null, so
		// code passing its own PathInits must check it before use.
		this.sprint = inits.isInitialized("sprint") ? new QSprint(forProperty("sprint"), inits.get("sprint")) : null;
	}

}
