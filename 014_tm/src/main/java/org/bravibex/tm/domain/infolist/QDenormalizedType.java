package org.bravibex.tm.domain.infolist;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QDenormalizedType is a Querydsl query type for DenormalizedType
 */
public class QDenormalizedType extends EntityPathBase<DenormalizedType> {

    /**
     * Paths are serializable; a new value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -463163556L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared alias denormalizedType; make a separate instance to use the entity twice in one
     * query.
     */
    public static final QDenormalizedType denormalizedType = new QDenormalizedType("denormalizedType");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDenormalizedType(String variable) {
        this(DenormalizedType.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QDenormalizedType(Path<? extends DenormalizedType> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QDenormalizedType(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QDenormalizedType(PathMetadata metadata, PathInits inits) {
        this(DenormalizedType.class, metadata, inits);
    }

    public QDenormalizedType(Class<? extends DenormalizedType> type, PathMetadata metadata, PathInits inits) {
        // Every constructor ends here; inits decides which nested paths get built.
        super(type, metadata, inits);
    }

}
