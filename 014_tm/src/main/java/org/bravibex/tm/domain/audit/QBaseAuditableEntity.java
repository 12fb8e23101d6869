package org.bravibex.tm.domain.audit;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QBaseAuditableEntity is a Querydsl query type for BaseAuditableEntity
 */
public class QBaseAuditableEntity extends EntityPathBase<BaseAuditableEntity> {

    private static final long serialVersionUID = -889748348L;

    /**
     * Default depth for initializing nested paths.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default instance. Its variable name, baseAuditableEntity, is the query alias.
     */
    public static final QBaseAuditableEntity baseAuditableEntity = new QBaseAuditableEntity("baseAuditableEntity");

    /**
     * The path to the embedded audit columns, reached through the property named audit.
     */
    public final org.bravibex.tm.domain.audit.QAuditableSupport audit;
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QBaseAuditableEntity(String variable) {
        this(BaseAuditableEntity.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QBaseAuditableEntity(Path<? extends BaseAuditableEntity> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QBaseAuditableEntity(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QBaseAuditableEntity(PathMetadata metadata, PathInits inits) {
        this(BaseAuditableEntity.class, metadata, inits);
    }

    /**
     * Every other constructor ends here, so audit is set on every instance.
     */
    public QBaseAuditableEntity(Class<? extends BaseAuditableEntity> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.audit = new org.bravibex.tm.domain.audit.QAuditableSupport(forProperty("audit"));
    }

}
