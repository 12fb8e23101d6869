/*
 * Reads an M_21 by forwarding to m_21FieldMapper on the stored Data.Mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_21> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  /**
   * Only a reference is kept, so later read calls use the mapper's state at that time.
   */
  BatchCreateIssueNotes32MutationDataMapperClosure22(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes32Mutation.M_21 read(ResponseReader reader) {
    return mapper.m_21FieldMapper.map(reader);
  }
}
