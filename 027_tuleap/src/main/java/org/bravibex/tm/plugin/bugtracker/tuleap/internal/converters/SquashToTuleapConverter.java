/*
 * Turns an issue edited on the test-management side into a Tuleap artifact, and an attachment into
 * a Tuleap file payload. convertAdvancedIssue pairs each issue field value with the tracker field
 * whose label equals its key. It then lets convertFieldValue choose the encoding from that field's
 * Tuleap type. convertFile streams the attachment, Base64-encodes it in fixed-size pieces, and
 * keeps the first piece as content and the rest as follow-up chunks.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.converters;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.ExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapArtifact;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapArtifactValue;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapField;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapFile;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapTracker;

@Component
public class SquashToTuleapConverter {

  // 1 MiB
  public static final int CHUNK_SIZE = 1024 * 1024;

  @Inject
  @Named("tuleapExceptionHandler")
  private ExceptionHandler exceptionHandler;

  /**
   * The tracker selector key is skipped because it picks the tracker rather than carrying a value.
   * Every other key must equal some tracker field's label: the first match is used, and a key with
   * no match aborts the whole conversion with a RuntimeException.
   */
  public TuleapArtifact convertAdvancedIssue(
      AdvancedIssue squashIssue, TuleapTracker tuleapTracker) {
    TuleapArtifact tuleapArtifact = new TuleapArtifact();
    tuleapArtifact.setTracker(tuleapTracker);
    final Map<String, FieldValue> fieldValues = squashIssue.getFieldValues();
    fieldValues.forEach(
        (fieldIdentifier, fieldValue) -> {
          if (!fieldIdentifier.equals(TuleapToSquashConverter.TRACKER_FIELD_ID)) {
            final TuleapField trackerField =
                tuleapTracker.getFields().stream()
                    .filter(tuleapField -> tuleapField.getLabel().equals(fieldIdentifier))
                    .findFirst()
                    .orElseThrow(
                        () ->
                            new RuntimeException(
                                "Unable to find a matching field in tracker fields. id = "
                                    + fieldValue.getId()));
            final TuleapArtifactValue tuleapArtifactValue =
                convertFieldValue(trackerField.getId(), fieldValue, trackerField);
            tuleapArtifact.addValue(tuleapArtifactValue);
          }
        });
    return tuleapArtifact;
  }

  /**
   * The result always carries fieldId. Scalar types store the scalar string as-is after any
   * numeric check, rb and sb bind one id, cb and msb bind every composite id, and tbl binds the
   * composite scalars. An unknown type yields a value holding only the field id.
   */
  public TuleapArtifactValue convertFieldValue(
      Long fieldId, FieldValue squashFieldValue, TuleapField trackerField) {
    TuleapArtifactValue artifactValue = new TuleapArtifactValue();
    artifactValue.setFieldId(fieldId);
    String scalarValue = squashFieldValue.getScalar();
    String idValue = squashFieldValue.getId();
    FieldValue[] composite = squashFieldValue.getComposite();
    switch (trackerField.getType()) {
      case "int" -> handleIntegerValue(artifactValue, scalarValue);
      case "string" -> artifactValue.setValue(scalarValue);
      case "text" -> artifactValue.setValue(scalarValue);
      case "date" -> artifactValue.setValue(scalarValue);
      case "float" -> handleFloatValue(artifactValue, scalarValue);
      case "cb" -> handleMultiValueIdField(artifactValue, composite);
      case "rb", "sb" -> {
        // isNumeric accepts digits only, so "42" is bound while "-1", "4a" or a blank id leaves no
        // binding. A digit string beyond the long range still makes parseLong throw.
        if (StringUtils.isNotBlank(idValue) && StringUtils.isNumeric(idValue)) {
          artifactValue.addBindValueId(Long.parseLong(idValue));
        }
      }
      case "msb" -> handleMultiValueIdField(artifactValue, composite);
      case "tbl" -> handleMultiValueStringField(artifactValue, composite);
      default -> {
        // Do nothing
      }
    }
    return artifactValue;
  }

  /**
   * Parsing only validates: the original string is stored, so "007" stays "007". A blank value
   * skips the check, and "12.5" is rethrown through the exception handler.
   */
  private void handleIntegerValue(TuleapArtifactValue artifactValue, String scalarValue) {
    if (StringUtils.isNotBlank(scalarValue)) {
      try {
        Integer.parseInt(scalarValue);
      } catch (NumberFormatException e) {
        throw exceptionHandler.numberConversionFailure(e, scalarValue);
      }
    }
    artifactValue.setValue(scalarValue);
  }

  /**
   * Same pattern for floats: "1.5" and "3" are stored as written, while "abc" is rethrown through
   * the exception handler.
   */
  private void handleFloatValue(TuleapArtifactValue artifactValue, String scalarValue) {
    if (StringUtils.isNotBlank(scalarValue)) {
      try {
        Float.parseFloat(scalarValue);
      } catch (NumberFormatException e) {
        throw exceptionHandler.numberConversionFailure(e, scalarValue);
      }
    }
    artifactValue.setValue(scalarValue);
  }

  private void handleMultiValueIdField(
      TuleapArtifactValue artifactValue, FieldValue[] compositeFieldValues) {
    // Each composite id must parse as a long; a null or non-numeric id throws
    // NumberFormatException directly, not through the exception handler.
    for (FieldValue fieldValue : compositeFieldValues) {
      artifactValue.addBindValueId(Long.parseLong(fieldValue.getId()));
    }
  }

  private void handleMultiValueStringField(
      TuleapArtifactValue artifactValue, FieldValue[] compositeFieldValues) {
    for (FieldValue fieldValue : compositeFieldValues) {
      artifactValue.addBindValueId(fieldValue.getScalar());
    }
  }

  /**
   * The name doubles as description. A 2,000,000-byte attachment is read as 786,432, 786,432 and
   * 427,136 bytes: the first encoded piece becomes content, the other two stay in the chunk list,
   * and only the last is padded.
   */
  public TuleapFile convertFile(Attachment attachment) {
    TuleapFile tuleapFile = new TuleapFile();
    tuleapFile.setName(attachment.getName());
    tuleapFile.setDescription(attachment.getName());

    // This buffer was chosen to be a multiple of 3 in order to allow the Base64 encoder not to have
    // any padding
    byte[] buffer = new byte[CHUNK_SIZE * 3 / 4];
    Base64.Encoder encoder = Base64.getEncoder();
    // Try-with-resources closes the stream on every path, and any IOException from reading or
    // closing is wrapped in BugTrackerRemoteException.
    try (InputStream inputStream = attachment.getStreamContent()) {
      int bytesRead;

      while ((bytesRead = inputStream.readNBytes(buffer, 0, buffer.length)) > 0) {
        byte[] dataToEncode;
        // readNBytes fills the buffer unless end of stream is reached, so only the last chunk can
        // be shorter and carry padding.
        if (bytesRead == buffer.length) {
          dataToEncode = buffer;
        } else {
          // reduce the size of the buffer
          dataToEncode = Arrays.copyOf(buffer, bytesRead);
        }
        String base64Chunk = encoder.encodeToString(dataToEncode);
        tuleapFile.addBase64chunk(base64Chunk);
      }

    } catch (IOException e) {
      throw new BugTrackerRemoteException(e);
    }

    List<String> base64chunks = tuleapFile.getBase64chunks();
    // The first chunk goes into content and is removed from the list, so the list holds only the
    // chunks that come after it. An empty stream adds no chunk: its content is empty.
    tuleapFile.setContent(base64chunks.isEmpty() ? "" : base64chunks.removeFirst());

    return tuleapFile;
  }
}
