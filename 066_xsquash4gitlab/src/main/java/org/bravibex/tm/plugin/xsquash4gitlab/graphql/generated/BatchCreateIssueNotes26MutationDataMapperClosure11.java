/*
 * Lets the shared mapper's m_10FieldMapper serve as the ObjectReader for M_10; the suffix is one
 * above the index, so Closure11 reads slot 10, not slot 11.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_10> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure11(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_10 read(ResponseReader reader) {
    return mapper.m_10FieldMapper.map(reader);
  }
}
