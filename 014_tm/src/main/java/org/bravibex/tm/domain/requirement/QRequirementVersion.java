/*
 * Exposes RequirementVersion entities as typed Querydsl paths. Properties inherited from the
 * resource supertype are taken from an inner QResource over the same metadata. The category and
 * requirement references are built only when the PathInits allow, while enums, numbers, the
 * reference string and the three collections are created in their initializers and are never null.
 * The requirement link pairs with QRequirement.resource, forming a cycle that the inits cut off
 * after two levels from a root.
 */
package org.bravibex.tm.domain.requirement;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;

/**
 * QRequirementVersion is a Querydsl query type for RequirementVersion
 */
public class QRequirementVersion extends EntityPathBase<RequirementVersion> {

    private static final long serialVersionUID = -277469592L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Root path for the variable requirementVersion, built with DIRECT2, so
     * requirementVersion.requirement.resource exists but its requirement is null.
     */
    public static final QRequirementVersion requirementVersion = new QRequirementVersion("requirementVersion");

    /**
     * Resource supertype view over the same metadata; attachmentList, description, id and name
     * alias its fields, so it must exist before they are assigned in the constructor.
     */
    public final org.bravibex.tm.domain.resource.QResource _super;

    // inherited
    public final org.bravibex.tm.domain.attachment.QAttachmentList attachmentList;

    /**
     * Null unless the inits mark category, so filtering on a category property through a nested
     * version path needs inits that reach it.
     */
    public final org.bravibex.tm.domain.infolist.QInfoListItem category;

    public final EnumPath<RequirementCriticality> criticality = createEnum("criticality", RequirementCriticality.class);

    //inherited
    public final ext.java.lang.QString description;

    //inherited
    public final NumberPath<Long> id;

    /**
     * Set path whose elements are QMilestone paths created with DIRECT2, usable through any() to
     * test whether some linked milestone matches.
     */
    public final SetPath<org.bravibex.tm.domain.milestone.Milestone, org.bravibex.tm.domain.milestone.QMilestone> milestones = this.<org.bravibex.tm.domain.milestone.Milestone, org.bravibex.tm.domain.milestone.QMilestone>createSet("milestones", org.bravibex.tm.domain.milestone.Milestone.class, org.bravibex.tm.domain.milestone.QMilestone.class, PathInits.DIRECT2);

    //inherited
    public final ext.java.lang.QString name;

    /**
     * Declared on the version itself, unlike name and description, so it is built here rather than
     * taken from _super.
     */
    public final ext.java.lang.QString reference = new ext.java.lang.QString(forProperty("reference"));

    /**
     * Null unless the inits mark requirement; queries that only need the requirement's id still
     * need this path built to reach it.
     */
    public final QRequirement requirement;

    /**
     * Coverage and link sets work like milestones: their elements are typed query paths, and any()
     * expresses conditions on at least one member.
     */
    public final SetPath<org.bravibex.tm.domain.testcase.RequirementVersionCoverage, org.bravibex.tm.domain.testcase.QRequirementVersionCoverage> requirementVersionCoverages = this.<org.bravibex.tm.domain.testcase.RequirementVersionCoverage, org.bravibex.tm.domain.testcase.QRequirementVersionCoverage>createSet("requirementVersionCoverages", org.bravibex.tm.domain.testcase.RequirementVersionCoverage.class, org.bravibex.tm.domain.testcase.QRequirementVersionCoverage.class, PathInits.DIRECT2);

    public final SetPath<RequirementVersionLink, QRequirementVersionLink> requirementVersionLinks = this.<RequirementVersionLink, QRequirementVersionLink>createSet("requirementVersionLinks", RequirementVersionLink.class, QRequirementVersionLink.class, PathInits.DIRECT2);

    public final EnumPath<RequirementStatus> status = createEnum("status", RequirementStatus.class);

    /**
     * Integer-typed, unlike the Long id, so comparisons against it must use Integer values.
     */
    public final NumberPath<Integer> versionNumber = createNumber("versionNumber", Integer.class);

    public QRequirementVersion(String variable) {
        this(RequirementVersion.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QRequirementVersion(Path<? extends RequirementVersion> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QRequirementVersion(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QRequirementVersion(PathMetadata metadata, PathInits inits) {
        this(RequirementVersion.class, metadata, inits);
    }

    public QRequirementVersion(Class<? extends RequirementVersion> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this._super = new org.bravibex.tm.domain.resource.QResource(type, metadata, inits);
        this.attachmentList = _super.attachmentList;
        this.category = inits.isInitialized("category") ? new org.bravibex.tm.domain.infolist.QInfoListItem(forProperty("category"), inits.get("category")) : null;
        this.description = _super.description;
        this.id = _super.id;
        this.name = _super.name;
        // Built last, but it depends only on forProperty and the inits, not on the aliased fields
        // above.
        this.requirement = inits.isInitialized("requirement") ? new QRequirement(forProperty("requirement"), inits.get("requirement")) : null;
    }

}
