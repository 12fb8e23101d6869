package org.bravibex.tm.domain.testcase;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QKeywordTestStep is a Querydsl query type for KeywordTestStep
 */
public class QKeywordTestStep extends EntityPathBase<KeywordTestStep> {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -1482712306L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Root alias with DIRECT2: keywordTestStep.testCase is built, and so are that test case's own
     * entity paths.
     */
    public static final QKeywordTestStep keywordTestStep = new QKeywordTestStep("keywordTestStep");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final org.bravibex.tm.domain.testcase.QTestCase testCase;

    public QKeywordTestStep(String variable) {
        this(KeywordTestStep.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QKeywordTestStep(Path<? extends KeywordTestStep> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QKeywordTestStep(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QKeywordTestStep(PathMetadata metadata, PathInits inits) {
        this(KeywordTestStep.class, metadata, inits);
    }

    /**
     * testCase is null whenever inits leave it out, as for a step path whose parent is not a root;
     * dereferencing it then throws NullPointerException.
     */
    public QKeywordTestStep(Class<? extends KeywordTestStep> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.testCase = inits.isInitialized("testCase") ? new org.bravibex.tm.domain.testcase.QTestCase(forProperty("testCase"), inits.get("testCase")) : null;
    }

}
