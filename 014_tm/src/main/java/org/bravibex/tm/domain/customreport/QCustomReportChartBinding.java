package org.bravibex.tm.domain.customreport;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCustomReportChartBinding is a Querydsl query type for CustomReportChartBinding
 */
public class QCustomReportChartBinding extends EntityPathBase<CustomReportChartBinding> {

    private static final long serialVersionUID = -1543549283L;

    /**
     * Default depth for building property paths. Constructors that get no inits of their own pass
     * this on.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared instance with the alias customReportChartBinding. If the entity appears twice in one
     * query, make a second instance with another name.
     */
    public static final QCustomReportChartBinding customReportChartBinding = new QCustomReportChartBinding("customReportChartBinding");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCustomReportChartBinding(String variable) {
        this(CustomReportChartBinding.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCustomReportChartBinding(Path<? extends CustomReportChartBinding> path) {
        // Keeps the given path's type and metadata, so the result stands for the same query
        // variable.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCustomReportChartBinding(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCustomReportChartBinding(PathMetadata metadata, PathInits inits) {
        this(CustomReportChartBinding.class, metadata, inits);
    }

    public QCustomReportChartBinding(Class<? extends CustomReportChartBinding> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
