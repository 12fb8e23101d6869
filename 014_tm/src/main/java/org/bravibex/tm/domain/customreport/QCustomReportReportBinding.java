package org.bravibex.tm.domain.customreport;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCustomReportReportBinding is a Querydsl query type for CustomReportReportBinding
 */
public class QCustomReportReportBinding extends EntityPathBase<CustomReportReportBinding> {

    private static final long serialVersionUID = -921733315L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root aliased customReportReportBinding; reusing it for a second join would merge both
     * into one alias.
     */
    public static final QCustomReportReportBinding customReportReportBinding = new QCustomReportReportBinding("customReportReportBinding");

    /**
     * The id is the only property this type exposes to queries.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCustomReportReportBinding(String variable) {
        this(CustomReportReportBinding.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCustomReportReportBinding(Path<? extends CustomReportReportBinding> path) {
        // Takes the runtime type from the given path, so a subtype path keeps its subtype.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCustomReportReportBinding(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCustomReportReportBinding(PathMetadata metadata, PathInits inits) {
        this(CustomReportReportBinding.class, metadata, inits);
    }

    public QCustomReportReportBinding(Class<? extends CustomReportReportBinding> type, PathMetadata metadata, PathInits inits) {
        // Every constructor ends here; inits decides which nested paths the base class builds.
        super(type, metadata, inits);
    }

}
