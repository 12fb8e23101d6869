package org.bravibex.tm.domain.milestone;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QMilestone is a Querydsl query type for Milestone
 */
public class QMilestone extends EntityPathBase<Milestone> {

    private static final long serialVersionUID = -879891116L;

    /**
     * Only entity-valued paths use INITS, and this type has none.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QMilestone milestone = new QMilestone("milestone");

    /**
     * Only the id is exposed, so queries can filter or join on a milestone's id alone.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QMilestone(String variable) {
        this(Milestone.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QMilestone(Path<? extends Milestone> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QMilestone(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QMilestone(PathMetadata metadata, PathInits inits) {
        this(Milestone.class, metadata, inits);
    }

    public QMilestone(Class<? extends Milestone> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
