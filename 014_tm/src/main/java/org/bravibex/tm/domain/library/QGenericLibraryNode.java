package org.bravibex.tm.domain.library;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QGenericLibraryNode is a Querydsl query type for GenericLibraryNode
 */
public class QGenericLibraryNode extends EntityPathBase<GenericLibraryNode> {

    private static final long serialVersionUID = 1230766697L;

    /**
     * With DIRECT2 the default paths build attachmentList and project, and those paths' own direct
     * properties one level further down.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default alias "genericLibraryNode". Use a new instance with another variable to join
     * the type twice.
     */
    public static final QGenericLibraryNode genericLibraryNode = new QGenericLibraryNode("genericLibraryNode");

    public final org.bravibex.tm.domain.attachment.QAttachmentList attachmentList;
    public final ext.java.lang.QString description = new ext.java.lang.QString(forProperty("description"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.QString name = new ext.java.lang.QString(forProperty("name"));

    public final org.bravibex.tm.domain.project.QProject project;

    public QGenericLibraryNode(String variable) {
        this(GenericLibraryNode.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QGenericLibraryNode(Path<? extends GenericLibraryNode> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QGenericLibraryNode(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QGenericLibraryNode(PathMetadata metadata, PathInits inits) {
        this(GenericLibraryNode.class, metadata, inits);
    }

    public QGenericLibraryNode(Class<? extends GenericLibraryNode> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Association paths are null unless the inits ask for them. Reached through a deeper path,
        // attachmentList or project may be null, so use explicit inits or a join there. inits.get
        // passes the nested inits down.
        this.attachmentList = inits.isInitialized("attachmentList") ? new org.bravibex.tm.domain.attachment.QAttachmentList(forProperty("attachmentList"), inits.get("attachmentList")) : null;
        this.project = inits.isInitialized("project") ? new org.bravibex.tm.domain.project.QProject(forProperty("project"), inits.get("project")) : null;
    }

}
