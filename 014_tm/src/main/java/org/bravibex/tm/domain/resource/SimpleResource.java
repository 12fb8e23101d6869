package org.bravibex.tm.domain.resource;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/** The named, described part of a folder: table SIMPLE_RESOURCE. */
@Entity
@Table(name = "SIMPLE_RESOURCE")
@PrimaryKeyJoinColumn(name = "RES_ID")
public class SimpleResource extends Resource {
}
