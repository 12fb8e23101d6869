/*
 * Serves as an ObjectReader of M_14 backed by m_14FieldMapper on the Data.Mapper it holds; class
 * suffix 15 maps to index 14.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_14> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure15(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * No state of its own is changed by a call.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_14 read(ResponseReader reader) {
    return mapper.m_14FieldMapper.map(reader);
  }
}
