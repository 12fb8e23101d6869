package org.bravibex.tm.domain.attachment;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAttachmentList is a Querydsl query type for AttachmentList
 */
public class QAttachmentList extends EntityPathBase<AttachmentList> {

    private static final long serialVersionUID = 680412711L;

    /**
     * Default depth for initializing nested entity paths. The only property here is id.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default instance. Its variable name, attachmentList, is the query alias.
     */
    public static final QAttachmentList attachmentList = new QAttachmentList("attachmentList");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAttachmentList(String variable) {
        this(AttachmentList.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QAttachmentList(Path<? extends AttachmentList> path) {
        // Uses the inits set for this path's metadata, falling back to INITS.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAttachmentList(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAttachmentList(PathMetadata metadata, PathInits inits) {
        this(AttachmentList.class, metadata, inits);
    }

    /**
     * All the other constructors end here.
     */
    public QAttachmentList(Class<? extends AttachmentList> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
