package org.bravibex.tm.domain.tf.automationrequest;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAutomationRequest is a Querydsl query type for AutomationRequest
 */
public class QAutomationRequest extends EntityPathBase<AutomationRequest> {

    private static final long serialVersionUID = -711463275L;

    /**
     * DIRECT2 initialises entity paths two levels deep. This type has none of its own.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "automationRequest". A second alias in one query needs its own instance.
     */
    public static final QAutomationRequest automationRequest = new QAutomationRequest("automationRequest");

    /**
     * Only id and requestStatus can be queried through this type.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final EnumPath<AutomationRequestStatus> requestStatus = createEnum("requestStatus", AutomationRequestStatus.class);

    public QAutomationRequest(String variable) {
        this(AutomationRequest.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QAutomationRequest(Path<? extends AutomationRequest> path) {
        // Type and metadata are taken from an existing path, such as a property of another query
        // type.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAutomationRequest(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAutomationRequest(PathMetadata metadata, PathInits inits) {
        this(AutomationRequest.class, metadata, inits);
    }

    public QAutomationRequest(Class<? extends AutomationRequest> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
