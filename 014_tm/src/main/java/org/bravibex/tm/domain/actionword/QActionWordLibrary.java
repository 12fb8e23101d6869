package org.bravibex.tm.domain.actionword;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QActionWordLibrary is a Querydsl query type for ActionWordLibrary
 */
public class QActionWordLibrary extends EntityPathBase<ActionWordLibrary> {

    private static final long serialVersionUID = -1753918573L;

    /**
     * Default depth for initializing nested entity paths. The only property here is id.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default instance. Its variable name, actionWordLibrary, is the query alias.
     */
    public static final QActionWordLibrary actionWordLibrary = new QActionWordLibrary("actionWordLibrary");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QActionWordLibrary(String variable) {
        this(ActionWordLibrary.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QActionWordLibrary(Path<? extends ActionWordLibrary> path) {
        // Uses the inits set for this path's metadata, falling back to INITS.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QActionWordLibrary(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QActionWordLibrary(PathMetadata metadata, PathInits inits) {
        this(ActionWordLibrary.class, metadata, inits);
    }

    /**
     * All the other constructors end here.
     */
    public QActionWordLibrary(Class<? extends ActionWordLibrary> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
