/*
 * Querydsl query type that gives typed path expressions for CampaignLibraryNode queries. Every
 * constructor passes through to the three-argument one, which builds a QGenericLibraryNode on the
 * same type, metadata and inits and reuses its paths for the inherited properties, so both address
 * one query variable.
 */
package org.bravibex.tm.domain.campaign;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCampaignLibraryNode is a Querydsl query type for CampaignLibraryNode
 */
public class QCampaignLibraryNode extends EntityPathBase<CampaignLibraryNode> {

    private static final long serialVersionUID = 1394459095L;

    /**
     * Default initialization used when callers supply no PathInits; it controls which nested
     * entity paths are created eagerly.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared instance bound to the variable name campaignLibraryNode, for queries needing a single
     * alias.
     */
    public static final QCampaignLibraryNode campaignLibraryNode = new QCampaignLibraryNode("campaignLibraryNode");

    public final org.bravibex.tm.domain.library.QGenericLibraryNode _super;

    public final org.bravibex.tm.domain.attachment.QAttachmentList attachmentList;

    //inherited
    public final ext.java.lang.QString description;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    //inherited
    public final ext.java.lang.QString name;

    public final org.bravibex.tm.domain.project.QProject project;

    public QCampaignLibraryNode(String variable) {
        this(CampaignLibraryNode.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCampaignLibraryNode(Path<? extends CampaignLibraryNode> path) {
        // Keeps the given path's own type and metadata, so a subtype path stays typed as that
        // subtype.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCampaignLibraryNode(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCampaignLibraryNode(PathMetadata metadata, PathInits inits) {
        this(CampaignLibraryNode.class, metadata, inits);
    }

    public QCampaignLibraryNode(Class<? extends CampaignLibraryNode> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this._super = new org.bravibex.tm.domain.library.QGenericLibraryNode(type, metadata, inits);
        // Assigned from _super, so these fields are the same path objects as the parent type's.
        this.attachmentList = _super.attachmentList;
        this.description = _super.description;
        this.name = _super.name;
        this.project = _super.project;
    }

}
