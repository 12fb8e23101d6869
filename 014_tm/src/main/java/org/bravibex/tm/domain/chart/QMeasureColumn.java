package org.bravibex.tm.domain.chart;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QMeasureColumn is a Querydsl query type for MeasureColumn
 */
public class QMeasureColumn extends EntityPathBase<MeasureColumn> {

    private static final long serialVersionUID = -656990083L;

    /**
     * How deep nested paths are built up front. The constructors that take no PathInits use this.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * A shared default alias. Build another with the String constructor when one query needs this
     * type twice.
     */
    public static final QMeasureColumn measureColumn = new QMeasureColumn("measureColumn");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QMeasureColumn(String variable) {
        this(MeasureColumn.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QMeasureColumn(Path<? extends MeasureColumn> path) {
        // INITS is narrowed to what the metadata of the given path asks for.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QMeasureColumn(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QMeasureColumn(PathMetadata metadata, PathInits inits) {
        this(MeasureColumn.class, metadata, inits);
    }

    public QMeasureColumn(Class<? extends MeasureColumn> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
