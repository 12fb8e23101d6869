package org.bravibex.tm.domain.resource;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QResource is a Querydsl query type for Resource
 */
public class QResource extends EntityPathBase<Resource> {

    private static final long serialVersionUID = 1496097763L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QResource resource = new QResource("resource");

    public final org.bravibex.tm.domain.attachment.QAttachmentList attachmentList;
    public final ext.java.lang.QString description = new ext.java.lang.QString(forProperty("description"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.QString name = new ext.java.lang.QString(forProperty("name"));

    public QResource(String variable) {
        this(Resource.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QResource(Path<? extends Resource> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QResource(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QResource(PathMetadata metadata, PathInits inits) {
        this(Resource.class, metadata, inits);
    }

    public QResource(Class<? extends Resource> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Built only when the inits mark attachmentList as initialised; otherwise the field is
        // null, and dereferencing it throws.
        this.attachmentList = inits.isInitialized("attachmentList") ? new org.bravibex.tm.domain.attachment.QAttachmentList(forProperty("attachmentList"), inits.get("attachmentList")) : null;
    }

}
