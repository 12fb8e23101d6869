package org.bravibex.tm.domain.testautomation;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAutomatedTestTechnology is a Querydsl query type for AutomatedTestTechnology
 */
public class QAutomatedTestTechnology extends EntityPathBase<AutomatedTestTechnology> {

    private static final long serialVersionUID = 168931327L;

    /**
     * DIRECT2 sets up direct properties two levels deep for this root.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * The shared instance, aliased automatedTestTechnology; a self-join needs a second instance
     * with another alias.
     */
    public static final QAutomatedTestTechnology automatedTestTechnology = new QAutomatedTestTechnology("automatedTestTechnology");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAutomatedTestTechnology(String variable) {
        this(AutomatedTestTechnology.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QAutomatedTestTechnology(Path<? extends AutomatedTestTechnology> path) {
        // Keeps the given path's type and derives its inits from its metadata, so subtype paths
        // are not narrowed.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAutomatedTestTechnology(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAutomatedTestTechnology(PathMetadata metadata, PathInits inits) {
        this(AutomatedTestTechnology.class, metadata, inits);
    }

    public QAutomatedTestTechnology(Class<? extends AutomatedTestTechnology> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
