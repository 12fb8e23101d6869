package org.bravibex.tm.domain.infolist;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

/**
 * An item that a user made.
 */
@Entity
@DiscriminatorValue("USR")
public class UserListItem extends InfoListItem {
}
