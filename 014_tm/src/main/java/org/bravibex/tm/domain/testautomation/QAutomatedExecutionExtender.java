package org.bravibex.tm.domain.testautomation;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAutomatedExecutionExtender is a Querydsl query type for AutomatedExecutionExtender
 */
public class QAutomatedExecutionExtender extends EntityPathBase<AutomatedExecutionExtender> {

    private static final long serialVersionUID = -1379268092L;

    /**
     * DIRECT2 sets up direct properties two levels deep for paths built from this root.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * The shared default instance, aliased automatedExecutionExtender; create another instance
     * when a query needs the table twice.
     */
    public static final QAutomatedExecutionExtender automatedExecutionExtender = new QAutomatedExecutionExtender("automatedExecutionExtender");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAutomatedExecutionExtender(String variable) {
        this(AutomatedExecutionExtender.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QAutomatedExecutionExtender(Path<? extends AutomatedExecutionExtender> path) {
        // Keeps the given path's runtime type and derives the inits from its metadata, so subtype
        // paths stay typed.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAutomatedExecutionExtender(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAutomatedExecutionExtender(PathMetadata metadata, PathInits inits) {
        this(AutomatedExecutionExtender.class, metadata, inits);
    }

    public QAutomatedExecutionExtender(Class<? extends AutomatedExecutionExtender> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
