/*
 * Gives the shared query type for every requirement library node, holding the id, main resource
 * and project that folder and requirement query types reuse through their _super field. Because
 * the entity type is generic, the constructors pass raw Class values and rawtypes warnings are
 * suppressed. The two references are built only when the PathInits mark them.
 */
package org.bravibex.tm.domain.requirement;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import org.bravibex.tm.domain.resource.Resource;

/**
 * QRequirementLibraryNode is a Querydsl query type for RequirementLibraryNode
 */
@SuppressWarnings("rawtypes")
public class QRequirementLibraryNode extends EntityPathBase<RequirementLibraryNode<? extends Resource>> {

    private static final long serialVersionUID = 342373101L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QRequirementLibraryNode requirementLibraryNode = new QRequirementLibraryNode("requirementLibraryNode");

    /**
     * Created in its initializer because a plain number column needs no inits, so it is non-null
     * on every instance; subclasses reuse this object.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final org.bravibex.tm.domain.resource.QResource mainResource;

    public final org.bravibex.tm.domain.project.QProject project;

    public QRequirementLibraryNode(String variable) {
        // The class literal is raw while the declared type has a wildcard parameter, so it goes
        // through a raw Class cast.
        this((Class) RequirementLibraryNode.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QRequirementLibraryNode(Path<? extends RequirementLibraryNode> path) {
        this((Class) path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QRequirementLibraryNode(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QRequirementLibraryNode(PathMetadata metadata, PathInits inits) {
        this((Class) RequirementLibraryNode.class, metadata, inits);
    }

    public QRequirementLibraryNode(Class<? extends RequirementLibraryNode<? extends Resource>> type, PathMetadata metadata, PathInits inits) {
        super((Class) type, metadata, inits);
        // Null when the inits do not mark mainResource or project; with DIRECT2 on a root both are
        // built, along with their own direct references.
        this.mainResource = inits.isInitialized("mainResource") ? new org.bravibex.tm.domain.resource.QResource(forProperty("mainResource"), inits.get("mainResource")) : null;
        this.project = inits.isInitialized("project") ? new org.bravibex.tm.domain.project.QProject(forProperty("project"), inits.get("project")) : null;
    }

}
