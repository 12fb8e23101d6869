package org.bravibex.tm.domain.requirement;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QRequirementLibrary is a Querydsl query type for RequirementLibrary
 */
public class QRequirementLibrary extends EntityPathBase<RequirementLibrary> {

    private static final long serialVersionUID = -359377720L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default with "requirementLibrary" as the query variable; a second alias in one query
     * needs its own instance.
     */
    public static final QRequirementLibrary requirementLibrary = new QRequirementLibrary("requirementLibrary");

    /**
     * Only the id: rootContent cannot be joined through this type.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QRequirementLibrary(String variable) {
        this(RequirementLibrary.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Takes the type and metadata of the given path, e.g. an alias already declared elsewhere.
     */
    public QRequirementLibrary(Path<? extends RequirementLibrary> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QRequirementLibrary(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QRequirementLibrary(PathMetadata metadata, PathInits inits) {
        this(RequirementLibrary.class, metadata, inits);
    }

    public QRequirementLibrary(Class<? extends RequirementLibrary> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
