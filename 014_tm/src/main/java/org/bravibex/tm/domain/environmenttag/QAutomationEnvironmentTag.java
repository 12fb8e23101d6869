package org.bravibex.tm.domain.environmenttag;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAutomationEnvironmentTag is a Querydsl query type for AutomationEnvironmentTag
 */
public class QAutomationEnvironmentTag extends EntityPathBase<AutomationEnvironmentTag> {

    /**
     * Query paths are serializable. Changing this value stops older serialized instances from
     * being read.
     */
    private static final long serialVersionUID = 2087771938L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias automationEnvironmentTag; use another instance with a distinct name to join
     * the tag twice.
     */
    public static final QAutomationEnvironmentTag automationEnvironmentTag = new QAutomationEnvironmentTag("automationEnvironmentTag");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAutomationEnvironmentTag(String variable) {
        // forVariable makes this a query root rather than a property of another path.
        this(AutomationEnvironmentTag.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QAutomationEnvironmentTag(Path<? extends AutomationEnvironmentTag> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAutomationEnvironmentTag(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAutomationEnvironmentTag(PathMetadata metadata, PathInits inits) {
        this(AutomationEnvironmentTag.class, metadata, inits);
    }

    public QAutomationEnvironmentTag(Class<? extends AutomationEnvironmentTag> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
