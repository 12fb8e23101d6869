package org.bravibex.tm.domain.testcase;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QTestStep is a Querydsl query type for TestStep
 */
public class QTestStep extends EntityPathBase<TestStep> {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1030690508L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Root alias with DIRECT2: testStep.testCase and its own entity paths, such as
     * testStep.testCase.project, are built.
     */
    public static final QTestStep testStep = new QTestStep("testStep");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final org.bravibex.tm.domain.testcase.QTestCase testCase;

    public QTestStep(String variable) {
        this(TestStep.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QTestStep(Path<? extends TestStep> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QTestStep(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QTestStep(PathMetadata metadata, PathInits inits) {
        this(TestStep.class, metadata, inits);
    }

    /**
     * testCase is null when inits leave it out. A QTestStep made from a path whose parent is not a
     * root gets no inits, so its testCase is null.
     */
    public QTestStep(Class<? extends TestStep> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.testCase = inits.isInitialized("testCase") ? new org.bravibex.tm.domain.testcase.QTestCase(forProperty("testCase"), inits.get("testCase")) : null;
    }

}
