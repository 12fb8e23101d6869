package org.bravibex.tm.domain.attachment;

public class AttachmentList {
}
