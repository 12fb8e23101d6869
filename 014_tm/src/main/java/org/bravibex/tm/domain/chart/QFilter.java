package org.bravibex.tm.domain.chart;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QFilter is a Querydsl query type for Filter
 */
public class QFilter extends EntityPathBase<Filter> {

    private static final long serialVersionUID = -431425589L;

    /**
     * How deep nested paths are built up front. The constructors that take no PathInits use this.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * A shared default alias. Build another with the String constructor when one query needs this
     * type twice.
     */
    public static final QFilter filter = new QFilter("filter");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QFilter(String variable) {
        this(Filter.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QFilter(Path<? extends Filter> path) {
        // INITS is narrowed to what the metadata of the given path asks for.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QFilter(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QFilter(PathMetadata metadata, PathInits inits) {
        this(Filter.class, metadata, inits);
    }

    public QFilter(Class<? extends Filter> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
