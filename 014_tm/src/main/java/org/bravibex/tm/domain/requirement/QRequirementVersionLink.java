package org.bravibex.tm.domain.requirement;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QRequirementVersionLink is a Querydsl query type for RequirementVersionLink
 */
public class QRequirementVersionLink extends EntityPathBase<RequirementVersionLink> {

    private static final long serialVersionUID = 519084940L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default with "requirementVersionLink" as the query variable; a second alias in one
     * query needs its own instance.
     */
    public static final QRequirementVersionLink requirementVersionLink = new QRequirementVersionLink("requirementVersionLink");

    /**
     * Only the id: the two linked versions cannot be joined through this type.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QRequirementVersionLink(String variable) {
        this(RequirementVersionLink.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Takes the type and metadata of the given path; its inits follow from where the path sits.
     */
    public QRequirementVersionLink(Path<? extends RequirementVersionLink> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QRequirementVersionLink(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QRequirementVersionLink(PathMetadata metadata, PathInits inits) {
        this(RequirementVersionLink.class, metadata, inits);
    }

    public QRequirementVersionLink(Class<? extends RequirementVersionLink> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
