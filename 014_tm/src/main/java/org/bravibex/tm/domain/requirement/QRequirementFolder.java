/*
 * Exposes RequirementFolder entities as typed Querydsl paths for building queries. The id,
 * mainResource and project fields are taken from an inner QRequirementLibraryNode over the same
 * metadata, so they match the paths a plain library-node query would use. The folder's own
 * references to its sync extender and simple resource are created only when the PathInits mark
 * them. Its content list is typed as library nodes in general rather than as folders or
 * requirements.
 */
package org.bravibex.tm.domain.requirement;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QRequirementFolder is a Querydsl query type for RequirementFolder
 */
public class QRequirementFolder extends EntityPathBase<RequirementFolder> {

    private static final long serialVersionUID = 1204592862L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Root path for the variable requirementFolder, built with DIRECT2, so its direct references
     * and their own direct references are created.
     */
    public static final QRequirementFolder requirementFolder = new QRequirementFolder("requirementFolder");

    public final QRequirementLibraryNode _super;

    /**
     * Contents can be any library node, so elements are typed as QRequirementLibraryNode and only
     * its id, mainResource and project are reachable on them.
     */
    public final ListPath<RequirementLibraryNode<?>, QRequirementLibraryNode> content = this.<RequirementLibraryNode<?>, QRequirementLibraryNode>createList("content", RequirementLibraryNode.class, QRequirementLibraryNode.class, PathInits.DIRECT2);

    //inherited
    public final NumberPath<Long> id;

    // inherited
    public final org.bravibex.tm.domain.resource.QResource mainResource;

    // inherited
    public final org.bravibex.tm.domain.project.QProject project;

    public final QRequirementFolderSyncExtender requirementFolderSyncExtender;

    public final org.bravibex.tm.domain.resource.QSimpleResource resource;

    public QRequirementFolder(String variable) {
        this(RequirementFolder.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QRequirementFolder(Path<? extends RequirementFolder> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QRequirementFolder(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QRequirementFolder(PathMetadata metadata, PathInits inits) {
        this(RequirementFolder.class, metadata, inits);
    }

    public QRequirementFolder(Class<? extends RequirementFolder> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Built first because the three inherited fields below read from it; building it with the
        // same inits means their nesting depth matches the folder's own.
        this._super = new QRequirementLibraryNode(type, metadata, inits);
        this.id = _super.id;
        this.mainResource = _super.mainResource;
        this.project = _super.project;
        // Both references stay null unless the inits mark them, so deep chains on a nested folder
        // path must be within the inits given.
        this.requirementFolderSyncExtender = inits.isInitialized("requirementFolderSyncExtender") ? new QRequirementFolderSyncExtender(forProperty("requirementFolderSyncExtender"), inits.get("requirementFolderSyncExtender")) : null;
        this.resource = inits.isInitialized("resource") ? new org.bravibex.tm.domain.resource.QSimpleResource(forProperty("resource"), inits.get("resource")) : null;
    }

}
