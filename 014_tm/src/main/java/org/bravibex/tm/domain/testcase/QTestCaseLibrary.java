package org.bravibex.tm.domain.testcase;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QTestCaseLibrary is a Querydsl query type for TestCaseLibrary
 */
public class QTestCaseLibrary extends EntityPathBase<TestCaseLibrary> {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1082476881L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "testCaseLibrary". A query that needs two independent library paths needs a
     * second instance with another variable name.
     */
    public static final QTestCaseLibrary testCaseLibrary = new QTestCaseLibrary("testCaseLibrary");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTestCaseLibrary(String variable) {
        this(TestCaseLibrary.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Takes the given path's type and metadata; PathInits.getFor picks the inits from how deep
     * that path is.
     */
    public QTestCaseLibrary(Path<? extends TestCaseLibrary> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QTestCaseLibrary(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QTestCaseLibrary(PathMetadata metadata, PathInits inits) {
        this(TestCaseLibrary.class, metadata, inits);
    }

    public QTestCaseLibrary(Class<? extends TestCaseLibrary> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
