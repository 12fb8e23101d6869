package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.topivot;

import java.util.Objects;

import org.springframework.stereotype.Component;
import org.bravibex.tm.exception.pivot.projectimporter.xrayimporter.ImportXrayException;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.AbstractGenericItem;
import org.bravibex.tm.service.internal.dto.projectimporterxray.model.XrayItemStatus;

/**
 * Reports the outcome of an Xray item: it sets the status together with the matching error, success or
 * warning message, so a caller never touches the coupled setters of an {@link AbstractGenericItem} item.
 */
@Component
public class XrayItemReporter {

  /**
   * Marks the item as failed with the given message and aborts its processing.
   */
  public <T extends AbstractGenericItem> void failAndThrow(T item, String message) {
    // Status and message are set before throwing, so the item still reports the failure after the
    // exception aborts it.
    item.setItemStatus(XrayItemStatus.FAILURE);
    item.setMessageOnError("%s - FAIL - %s".formatted(item.getKey(), message));
    throw new ImportXrayException("Error during generation of the %s : %s".formatted(item.getKey(), message));
  }

  /**
   * Marks the item as successful, unless it already reached a failure or warning state (which takes precedence over
   * success).
   */
  public <T extends AbstractGenericItem> void succeedIfUnreported(T item) {
    // Only an item with no status yet becomes SUCCESS. An existing WARNING or FAILURE is kept.
    if (Objects.isNull(item.getItemStatus())) {
      item.setItemStatus(XrayItemStatus.SUCCESS);
      item.setMessageOnSuccess("%s - SUCCESS".formatted(item.getKey()));
    }
  }

  /**
   * Marks the item as warned, accumulating the warning message. Several warnings may accumulate on the
   * same item.
   */
  public <T extends AbstractGenericItem> void warn(T item, String message) {
    // The status is set to WARNING on every call. The messages are appended, so earlier warnings
    // stay in the list.
    item.setItemStatus(XrayItemStatus.WARNING);
    item.getMessagesOnWarn().add("%s - WARNING - %s".formatted(item.getKey(), message));
  }
}
