package org.bravibex.tm.domain.tf.automationrequest;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAutomationRequestLibrary is a Querydsl query type for AutomationRequestLibrary
 */
public class QAutomationRequestLibrary extends EntityPathBase<AutomationRequestLibrary> {

    private static final long serialVersionUID = -529103143L;

    /**
     * This type holds no entity-typed paths, so these inits build nothing.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "automationRequestLibrary". Subqueries or self-joins need a new instance with
     * another variable name.
     */
    public static final QAutomationRequestLibrary automationRequestLibrary = new QAutomationRequestLibrary("automationRequestLibrary");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAutomationRequestLibrary(String variable) {
        this(AutomationRequestLibrary.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QAutomationRequestLibrary(Path<? extends AutomationRequestLibrary> path) {
        // Reuses the path's own type and metadata, and derives the inits from them.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAutomationRequestLibrary(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAutomationRequestLibrary(PathMetadata metadata, PathInits inits) {
        this(AutomationRequestLibrary.class, metadata, inits);
    }

    public QAutomationRequestLibrary(Class<? extends AutomationRequestLibrary> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
