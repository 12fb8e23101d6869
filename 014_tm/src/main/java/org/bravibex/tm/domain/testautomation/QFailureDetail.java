package org.bravibex.tm.domain.testautomation;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QFailureDetail is a Querydsl query type for FailureDetail
 */
public class QFailureDetail extends EntityPathBase<FailureDetail> {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -1022340713L;

    /**
     * DIRECT2 builds entity-typed paths two levels below a root; this type has only id, so there
     * are none to build.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default alias. A query that needs two independent failure detail paths needs a second
     * instance with another variable name.
     */
    public static final QFailureDetail failureDetail = new QFailureDetail("failureDetail");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QFailureDetail(String variable) {
        this(FailureDetail.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QFailureDetail(Path<? extends FailureDetail> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QFailureDetail(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QFailureDetail(PathMetadata metadata, PathInits inits) {
        this(FailureDetail.class, metadata, inits);
    }

    public QFailureDetail(Class<? extends FailureDetail> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
