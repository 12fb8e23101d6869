package org.bravibex.tm.domain.chart;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAxisColumn is a Querydsl query type for AxisColumn
 */
public class QAxisColumn extends EntityPathBase<AxisColumn> {

    private static final long serialVersionUID = -389766878L;

    /**
     * How deep nested paths are built up front. The constructors that take no PathInits use this.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * A shared default alias. Build another with the String constructor when one query needs this
     * type twice.
     */
    public static final QAxisColumn axisColumn = new QAxisColumn("axisColumn");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAxisColumn(String variable) {
        this(AxisColumn.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QAxisColumn(Path<? extends AxisColumn> path) {
        // INITS is narrowed to what the metadata of the given path asks for.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAxisColumn(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAxisColumn(PathMetadata metadata, PathInits inits) {
        this(AxisColumn.class, metadata, inits);
    }

    public QAxisColumn(Class<? extends AxisColumn> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
