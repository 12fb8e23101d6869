package org.bravibex.csp.core.bugtracker.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QBugTracker is a Querydsl query type for BugTracker
 */
public class QBugTracker extends EntityPathBase<BugTracker> {

    private static final long serialVersionUID = 1110756640L;

    /**
     * Paths to related entities are initialised up to two levels deep.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "bugTracker"; build another instance to join the entity twice in one query.
     */
    public static final QBugTracker bugTracker = new QBugTracker("bugTracker");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath kind = createString("kind");

    public QBugTracker(String variable) {
        this(BugTracker.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QBugTracker(Path<? extends BugTracker> path) {
        // The given path's type is kept, so a path to a subclass stays typed as that subclass.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QBugTracker(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QBugTracker(PathMetadata metadata, PathInits inits) {
        this(BugTracker.class, metadata, inits);
    }

    public QBugTracker(Class<? extends BugTracker> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
