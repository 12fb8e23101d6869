/*
 * Lets a response reader parse the M_17 object through the shared Data.Mapper; suffix 18 runs one
 * above index 17.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure18
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_17> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure18(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_17 read(ResponseReader reader) {
    // Hands the reader straight to m_17FieldMapper and returns its result unchanged.
    return mapper.m_17FieldMapper.map(reader);
  }
}
