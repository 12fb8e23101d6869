package org.bravibex.tm.domain.customreport;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCustomReportLibrary is a Querydsl query type for CustomReportLibrary
 */
public class QCustomReportLibrary extends EntityPathBase<CustomReportLibrary> {

    private static final long serialVersionUID = -1795777766L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias customReportLibrary. Two references in one query need separate instances with
     * different names.
     */
    public static final QCustomReportLibrary customReportLibrary = new QCustomReportLibrary("customReportLibrary");

    /**
     * Only the id can be queried through this type; no other property has a path here.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCustomReportLibrary(String variable) {
        this(CustomReportLibrary.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCustomReportLibrary(Path<? extends CustomReportLibrary> path) {
        // getFor narrows INITS to what applies at this path's place under its parent.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCustomReportLibrary(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCustomReportLibrary(PathMetadata metadata, PathInits inits) {
        this(CustomReportLibrary.class, metadata, inits);
    }

    public QCustomReportLibrary(Class<? extends CustomReportLibrary> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
