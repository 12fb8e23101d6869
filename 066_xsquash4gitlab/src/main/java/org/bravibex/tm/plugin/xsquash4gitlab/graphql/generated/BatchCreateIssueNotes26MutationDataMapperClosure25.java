/*
 * Provides reading of M_24 through the mapper's m_24FieldMapper; under the offset naming,
 * Closure25 is tied to index 24, the second-highest slot.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure25 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_24> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure25(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_24 read(ResponseReader reader) {
    return mapper.m_24FieldMapper.map(reader);
  }
}
