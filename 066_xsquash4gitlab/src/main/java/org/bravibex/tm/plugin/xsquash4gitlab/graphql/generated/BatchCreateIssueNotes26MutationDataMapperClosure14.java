/*
 * Turns the mapper's m_13FieldMapper into an ObjectReader for M_13; as with its siblings, the
 * suffix 14 is one above the slot index 13 it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_13> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure14(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_13 read(ResponseReader reader) {
    return mapper.m_13FieldMapper.map(reader);
  }
}
