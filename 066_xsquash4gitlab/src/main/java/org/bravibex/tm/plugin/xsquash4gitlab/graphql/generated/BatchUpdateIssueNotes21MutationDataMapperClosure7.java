/*
 * Lets a response reader parse the M_6 object through the shared Data.Mapper; suffix 7 runs one
 * above index 6.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure7
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_6> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure7(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_6 read(ResponseReader reader) {
    // Hands the reader straight to m_6FieldMapper and returns its result unchanged.
    return mapper.m_6FieldMapper.map(reader);
  }
}
