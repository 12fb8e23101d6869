/*
 * Forwards reading of M_2 to the mapper's m_2FieldMapper and keeps no other state; suffix 3
 * corresponds to index 2, one below it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure3 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_2> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure3(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_2 read(ResponseReader reader) {
    return mapper.m_2FieldMapper.map(reader);
  }
}
