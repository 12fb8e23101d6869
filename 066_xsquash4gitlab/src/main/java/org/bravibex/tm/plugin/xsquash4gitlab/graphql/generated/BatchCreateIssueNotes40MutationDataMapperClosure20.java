/*
 * Forwards read for slot m_19 to m_19FieldMapper on the stored Data mapper and returns its M_19.
 * Suffix 20 is one above that slot, as in the sibling closures.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_19> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure20(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_19 read(ResponseReader reader) {
    return this.mapper.m_19FieldMapper.map(reader);
  }
}
