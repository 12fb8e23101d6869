package org.bravibex.tm.domain.testautomation;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAutomatedTest is a Querydsl query type for AutomatedTest
 */
public class QAutomatedTest extends EntityPathBase<AutomatedTest> {

    private static final long serialVersionUID = -297310188L;

    /**
     * DIRECT2 sets up direct properties two levels deep for this root.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * The shared instance, aliased automatedTest; a query needing two tests needs a second
     * instance.
     */
    public static final QAutomatedTest automatedTest = new QAutomatedTest("automatedTest");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAutomatedTest(String variable) {
        this(AutomatedTest.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QAutomatedTest(Path<? extends AutomatedTest> path) {
        // Keeps the given path's type and derives its inits from the metadata.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAutomatedTest(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAutomatedTest(PathMetadata metadata, PathInits inits) {
        this(AutomatedTest.class, metadata, inits);
    }

    public QAutomatedTest(Class<? extends AutomatedTest> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
