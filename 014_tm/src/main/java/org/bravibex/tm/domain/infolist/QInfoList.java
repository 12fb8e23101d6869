package org.bravibex.tm.domain.infolist;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QInfoList is a Querydsl query type for InfoList
 */
public class QInfoList extends EntityPathBase<InfoList> {

    /**
     * Paths are serializable; changing this breaks older serialized instances.
     */
    private static final long serialVersionUID = -1777765357L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias infoList; joining two lists needs a second, differently named instance.
     */
    public static final QInfoList infoList = new QInfoList("infoList");

    /**
     * The id is the only property queries can use here.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QInfoList(String variable) {
        this(InfoList.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QInfoList(Path<? extends InfoList> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QInfoList(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QInfoList(PathMetadata metadata, PathInits inits) {
        this(InfoList.class, metadata, inits);
    }

    public QInfoList(Class<? extends InfoList> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
