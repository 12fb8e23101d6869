/*
 * Lets a response reader parse the M_5 object through the shared Data.Mapper; suffix 6 runs one
 * above index 5.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure6
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_5> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure6(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_5 read(ResponseReader reader) {
    // Hands the reader straight to m_5FieldMapper and returns its result unchanged.
    return mapper.m_5FieldMapper.map(reader);
  }
}
