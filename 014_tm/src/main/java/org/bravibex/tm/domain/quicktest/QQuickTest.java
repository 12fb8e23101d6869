package org.bravibex.tm.domain.quicktest;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QQuickTest is a Querydsl query type for QuickTest
 */
public class QQuickTest extends EntityPathBase<QuickTest> {

    private static final long serialVersionUID = -423265893L;

    /**
     * DIRECT2 builds entity paths two levels deep; this type exposes only the id, so nothing more
     * gets built.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default with "quickTest" as the query variable; create another instance to use a
     * second alias in one query.
     */
    public static final QQuickTest quickTest = new QQuickTest("quickTest");

    /**
     * Only the id is exposed: name, status and creation columns cannot be named through this type.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QQuickTest(String variable) {
        this(QuickTest.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QQuickTest(Path<? extends QuickTest> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QQuickTest(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QQuickTest(PathMetadata metadata, PathInits inits) {
        this(QuickTest.class, metadata, inits);
    }

    public QQuickTest(Class<? extends QuickTest> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
