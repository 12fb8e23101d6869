package org.bravibex.tm.domain.infolist;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

/**
 * A built-in item: its label is a message key.
 */
@Entity
@DiscriminatorValue("SYS")
public class SystemListItem extends InfoListItem {
}
