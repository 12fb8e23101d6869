/*
 * Hands the ResponseReader to m_19FieldMapper of the held Data.Mapper and returns the M_19 it
 * builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_19> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  /**
   * Suffix 20 pairs with index 19, keeping the one-ahead numbering used by the neighbouring
   * classes.
   */
  BatchCreateIssueNotes32MutationDataMapperClosure20(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes32Mutation.M_19 read(ResponseReader reader) {
    return mapper.m_19FieldMapper.map(reader);
  }
}
