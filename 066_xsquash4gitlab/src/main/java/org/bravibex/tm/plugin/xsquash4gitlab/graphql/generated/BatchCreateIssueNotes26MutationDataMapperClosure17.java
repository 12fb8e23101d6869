/*
 * Supplies an ObjectReader for M_16 that calls the mapper's m_16FieldMapper and nothing else; the
 * class suffix 17 is one past the index 16 it serves.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_16> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure17(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_16 read(ResponseReader reader) {
    return mapper.m_16FieldMapper.map(reader);
  }
}
