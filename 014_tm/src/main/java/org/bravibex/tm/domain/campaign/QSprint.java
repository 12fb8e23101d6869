package org.bravibex.tm.domain.campaign;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QSprint is a Querydsl query type for Sprint
 */
public class QSprint extends EntityPathBase<Sprint> {

    private static final long serialVersionUID = 2042841337L;

    /**
     * Default inits for constructors given none. A path built from other metadata takes only its
     * matching share, through PathInits.getFor.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared path whose query variable is "sprint". Build another QSprint when one query needs
     * Sprint twice.
     */
    public static final QSprint sprint = new QSprint("sprint");

    /**
     * The property name "id" must match the Sprint property, or queries on it fail.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QSprint(String variable) {
        this(Sprint.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QSprint(Path<? extends Sprint> path) {
        // Keeps the given path's own type, which may be a subtype of Sprint.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QSprint(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QSprint(PathMetadata metadata, PathInits inits) {
        this(Sprint.class, metadata, inits);
    }

    public QSprint(Class<? extends Sprint> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
