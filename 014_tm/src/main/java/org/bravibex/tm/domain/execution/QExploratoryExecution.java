package org.bravibex.tm.domain.execution;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QExploratoryExecution is a Querydsl query type for ExploratoryExecution
 */
public class QExploratoryExecution extends EntityPathBase<ExploratoryExecution> {

    /**
     * Paths are serializable; a different value makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = -571962882L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root aliased exploratoryExecution. Two uses in one query need distinct instances.
     */
    public static final QExploratoryExecution exploratoryExecution = new QExploratoryExecution("exploratoryExecution");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QExploratoryExecution(String variable) {
        this(ExploratoryExecution.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QExploratoryExecution(Path<? extends ExploratoryExecution> path) {
        // getFor picks the inits that apply at this path's place, defaulting to INITS.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QExploratoryExecution(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QExploratoryExecution(PathMetadata metadata, PathInits inits) {
        this(ExploratoryExecution.class, metadata, inits);
    }

    public QExploratoryExecution(Class<? extends ExploratoryExecution> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
