/*
 * Supplies typed query paths for SimpleResource entities, used to build Querydsl predicates and
 * orderings. Every constructor leads to the three-argument one. That constructor builds a
 * QResource over the same metadata and reuses its attachmentList, description, id and name paths
 * instead of creating new ones.
 */
package org.bravibex.tm.domain.resource;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import org.bravibex.tm.domain.attachment.QAttachmentList;

/**
 * QSimpleResource is a Querydsl query type for SimpleResource
 */
public class QSimpleResource extends EntityPathBase<SimpleResource> {

    private static final long serialVersionUID = -1186753736L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance whose variable name "simpleResource" is the alias in rendered queries.
     * Create a separate instance when one query needs this entity twice under different aliases.
     */
    public static final QSimpleResource simpleResource = new QSimpleResource("simpleResource");

    public final QResource _super;

    public final QAttachmentList attachmentList;

    public final ext.java.lang.QString description;

    public final NumberPath<Long> id;

    public final ext.java.lang.QString name;

    public QSimpleResource(String variable) {
        this(SimpleResource.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QSimpleResource(Path<? extends SimpleResource> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QSimpleResource(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QSimpleResource(PathMetadata metadata, PathInits inits) {
        this(SimpleResource.class, metadata, inits);
    }

    public QSimpleResource(Class<? extends SimpleResource> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Built from the same type, metadata and inits as this path, so the parent view addresses
        // the same query variable rather than a nested property.
        this._super = new QResource(type, metadata, inits);
        // Because of this aliasing, simpleResource.name and simpleResource._super.name are the
        // same path object, and either one works in a predicate.
        this.attachmentList = _super.attachmentList;
        this.description = _super.description;
        this.id = _super.id;
        this.name = _super.name;
    }

}
