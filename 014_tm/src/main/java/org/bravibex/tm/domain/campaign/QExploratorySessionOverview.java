package org.bravibex.tm.domain.campaign;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QExploratorySessionOverview is a Querydsl query type for ExploratorySessionOverview
 */
public class QExploratorySessionOverview extends EntityPathBase<ExploratorySessionOverview> {

    private static final long serialVersionUID = -1823694782L;

    /**
     * Default inits for constructors given none. A path built from other metadata takes only its
     * matching share, through PathInits.getFor.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared path whose query variable is "exploratorySessionOverview". Build another
     * QExploratorySessionOverview when one query needs the type twice.
     */
    public static final QExploratorySessionOverview exploratorySessionOverview = new QExploratorySessionOverview("exploratorySessionOverview");

    /**
     * The property name "id" must match a property of ExploratorySessionOverview, or queries on it
     * fail.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QExploratorySessionOverview(String variable) {
        this(ExploratorySessionOverview.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QExploratorySessionOverview(Path<? extends ExploratorySessionOverview> path) {
        // Keeps the given path's own type, which may be a subtype of ExploratorySessionOverview.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QExploratorySessionOverview(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QExploratorySessionOverview(PathMetadata metadata, PathInits inits) {
        this(ExploratorySessionOverview.class, metadata, inits);
    }

    public QExploratorySessionOverview(Class<? extends ExploratorySessionOverview> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
