package org.bravibex.tm.domain.requirement;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QRequirementFolderSyncExtender is a Querydsl query type for RequirementFolderSyncExtender
 */
public class QRequirementFolderSyncExtender extends EntityPathBase<RequirementFolderSyncExtender> {

    private static final long serialVersionUID = -321656196L;

    /**
     * DIRECT2 builds entity paths two levels deep, though this type exposes none.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default with the entity name as the query variable; a second alias in one query needs
     * its own instance.
     */
    public static final QRequirementFolderSyncExtender requirementFolderSyncExtender = new QRequirementFolderSyncExtender("requirementFolderSyncExtender");

    /**
     * Only the id: remote id, status, type, synchronisation and folder cannot be named in queries
     * through this type.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QRequirementFolderSyncExtender(String variable) {
        this(RequirementFolderSyncExtender.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * PathInits.getFor picks the inits from where the path sits, so a nested path may initialise
     * fewer levels than a root alias.
     */
    public QRequirementFolderSyncExtender(Path<? extends RequirementFolderSyncExtender> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QRequirementFolderSyncExtender(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QRequirementFolderSyncExtender(PathMetadata metadata, PathInits inits) {
        this(RequirementFolderSyncExtender.class, metadata, inits);
    }

    public QRequirementFolderSyncExtender(Class<? extends RequirementFolderSyncExtender> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
