/*
 * Holds typed QueryDSL paths over the User entity, from which queries and predicates on users are
 * built, usually starting from the static user root. Every constructor ends in the three-argument
 * one, which builds a QParty on the same path metadata and inits and takes group, id and
 * preferences from it, so those paths are shared with the QParty view.
 */
package org.bravibex.tm.domain.users;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;

import java.util.Date;

@SuppressWarnings("all")
public class QUser extends EntityPathBase<User> {

    private static final long serialVersionUID = -1869219911L;

    /**
     * Default nesting depth for entity-valued paths such as group; PathInits.getFor below looks up
     * any per-path setting and falls back to this.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Root path named "user", for example user.login.eq(name) in a query.
     */
    public static final QUser user = new QUser("user");

    public final QParty _super;

    public final BooleanPath active = createBoolean("active");

    public final ext.java.lang.QString email = new ext.java.lang.QString(forProperty("email"));

    public final ext.java.lang.QString firstName = new ext.java.lang.QString(forProperty("firstName"));

    public final QUsersGroup group;

    //inherited
    public final NumberPath<Long> id;

    public final DateTimePath<java.util.Date> lastConnectedOn = createDateTime("lastConnectedOn", java.util.Date.class);

    public final ext.java.lang.QString lastName = new ext.java.lang.QString(forProperty("lastName"));

    public final ext.java.lang.QString login = new ext.java.lang.QString(forProperty("login"));

    //inherited
    public final ListPath<PartyPreference, QPartyPreference> preferences;

    public final SetPath<Team, QTeam> teams = this.<Team, QTeam>createSet("teams", Team.class, QTeam.class, PathInits.DIRECT2);

    public QUser(String variable) {
        this(User.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QUser(Path<? extends User> path) {
        // Keeps the given path's runtime type, so a path to a subtype of User stays typed as that
        // subtype.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QUser(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QUser(PathMetadata metadata, PathInits inits) {
        this(User.class, metadata, inits);
    }

    public QUser(Class<? extends User> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // _super must exist before the next three assignments, which read their paths from it.
        this._super = new QParty(type, metadata, inits);
        this.group = _super.group;
        this.id = _super.id;
        this.preferences = _super.preferences;
    }

}
