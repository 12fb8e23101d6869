/*
 * Describes the test automation server entity for Querydsl, joining its own description, kind and
 * slave-selection flag with fields taken from a third-party server view of the same path. No init
 * settings exist here, so each constructor only hands type and metadata to EntityPathBase before
 * the field initializers run.
 */
package org.bravibex.tm.domain.testautomation;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;

import org.bravibex.tm.domain.servers.AuthenticationPolicy;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.QThirdPartyServer;

/**
 * QTestAutomationServer is a Querydsl query type for TestAutomationServer
 */
public class QTestAutomationServer extends EntityPathBase<TestAutomationServer> {

    private static final long serialVersionUID = -822888695L;

    public static final QTestAutomationServer testAutomationServer = new QTestAutomationServer("testAutomationServer");

    /**
     * Field initializers run in textual order after the superclass constructor, so this view must
     * be declared before the inherited fields that read from it; otherwise they would see null.
     */
    public final QThirdPartyServer _super = new QThirdPartyServer(this);

    // inherited
    public final EnumPath<AuthenticationPolicy> authenticationPolicy = _super.authenticationPolicy;

    // inherited
    public final EnumPath<AuthenticationProtocol> authenticationProtocol = _super.authenticationProtocol;

    /**
     * Built with forProperty on this path, so it is a child of the server variable.
     */
    public final ext.java.lang.QString description = new ext.java.lang.QString(forProperty("description"));

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final EnumPath<TestAutomationServerKind> kind = createEnum("kind", TestAutomationServerKind.class);

    public final BooleanPath manualSlaveSelection = createBoolean("manualSlaveSelection");

    // inherited
    public final ext.java.lang.QString name = new ext.java.lang.QString((Path) _super.name);

    // inherited
    public final ext.java.lang.QString url = new ext.java.lang.QString((Path) _super.url);

    /**
     * The static instance above uses this constructor, so its variable name is the one queries see
     * by default.
     */
    public QTestAutomationServer(String variable) {
        super(TestAutomationServer.class, PathMetadataFactory.forVariable(variable));
    }

    public QTestAutomationServer(Path<? extends TestAutomationServer> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTestAutomationServer(PathMetadata metadata) {
        super(TestAutomationServer.class, metadata);
    }

}
