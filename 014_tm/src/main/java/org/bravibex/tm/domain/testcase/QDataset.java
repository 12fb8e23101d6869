package org.bravibex.tm.domain.testcase;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QDataset is a Querydsl query type for Dataset
 */
public class QDataset extends EntityPathBase<Dataset> {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1963081921L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "dataset". A query that needs a second, independent dataset path needs a new
     * QDataset with another variable name.
     */
    public static final QDataset dataset = new QDataset("dataset");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDataset(String variable) {
        this(Dataset.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Takes the type and metadata of the given path. The inits depend on its depth: DIRECT2 for a
     * root, fewer below one.
     */
    public QDataset(Path<? extends Dataset> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QDataset(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QDataset(PathMetadata metadata, PathInits inits) {
        this(Dataset.class, metadata, inits);
    }

    public QDataset(Class<? extends Dataset> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
