package org.bravibex.tm.domain.infolist;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QDenormalizedNature is a Querydsl query type for DenormalizedNature
 */
public class QDenormalizedNature extends EntityPathBase<DenormalizedNature> {

    /**
     * Paths are serializable; changing this value breaks reading older serialized instances.
     */
    private static final long serialVersionUID = -789144192L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias denormalizedNature; a second join of the entity needs its own instance.
     */
    public static final QDenormalizedNature denormalizedNature = new QDenormalizedNature("denormalizedNature");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDenormalizedNature(String variable) {
        this(DenormalizedNature.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QDenormalizedNature(Path<? extends DenormalizedNature> path) {
        // Reuses the given path's type and metadata, so both refer to one variable.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QDenormalizedNature(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QDenormalizedNature(PathMetadata metadata, PathInits inits) {
        this(DenormalizedNature.class, metadata, inits);
    }

    public QDenormalizedNature(Class<? extends DenormalizedNature> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
