/*
 * Exposes Requirement entities as typed Querydsl paths, so queries can filter and join on them
 * without spelling out property names. Properties shared with the library-node supertype come from
 * an inner QRequirementLibraryNode built over the same metadata. The resource and syncExtender
 * paths are built only when the PathInits allow it, which limits how far the Requirement to
 * RequirementVersion to Requirement cycle is expanded. Collections are list paths whose elements
 * are typed as the matching query classes.
 */
package org.bravibex.tm.domain.requirement;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QRequirement is a Querydsl query type for Requirement
 */
public class QRequirement extends EntityPathBase<Requirement> {

    private static final long serialVersionUID = 1790383184L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Root path for the variable requirement, built with DIRECT2, so
     * requirement.resource.requirement exists but requirement.resource.requirement.resource is
     * null, because the inits run out after two levels.
     */
    public static final QRequirement requirement = new QRequirement("requirement");

    /**
     * Supertype view over the same metadata, so inherited properties resolve to the same names;
     * id, mainResource and project alias its fields and can only be assigned after it is built.
     */
    public final QRequirementLibraryNode _super;

    public final ListPath<Requirement, QRequirement> children = this.<Requirement, QRequirement>createList("children", Requirement.class, QRequirement.class, PathInits.DIRECT2);

    //inherited
    public final NumberPath<Long> id;

    // inherited
    public final org.bravibex.tm.domain.resource.QResource mainResource;

    public final EnumPath<ManagementMode> mode = createEnum("mode", ManagementMode.class);

    // inherited
    public final org.bravibex.tm.domain.project.QProject project;

    /**
     * Null when the constructor's inits do not mark resource, so a chain through it on a nested
     * path throws NullPointerException instead of building deeper.
     */
    public final QRequirementVersion resource;

    public final QRequirementSyncExtender syncExtender;

    public final ListPath<RequirementVersion, QRequirementVersion> versions = this.<RequirementVersion, QRequirementVersion>createList("versions", RequirementVersion.class, QRequirementVersion.class, PathInits.DIRECT2);

    public QRequirement(String variable) {
        this(Requirement.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QRequirement(Path<? extends Requirement> path) {
        // A path from elsewhere keeps its own type and metadata; the full INITS apply only when
        // that metadata is a root variable.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QRequirement(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QRequirement(PathMetadata metadata, PathInits inits) {
        this(Requirement.class, metadata, inits);
    }

    public QRequirement(Class<? extends Requirement> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this._super = new QRequirementLibraryNode(type, metadata, inits);
        this.id = _super.id;
        this.mainResource = _super.mainResource;
        this.project = _super.project;
        this.resource = inits.isInitialized("resource") ? new QRequirementVersion(forProperty("resource"), inits.get("resource")) : null;
        this.syncExtender = inits.isInitialized("syncExtender") ? new QRequirementSyncExtender(forProperty("syncExtender"), inits.get("syncExtender")) : null;
    }

}
