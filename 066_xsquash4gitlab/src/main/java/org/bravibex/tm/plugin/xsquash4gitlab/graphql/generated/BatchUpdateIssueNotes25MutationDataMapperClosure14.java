/*
 * Lets a ResponseReader parse the M_13 object through the Data mapper it was built with. The class
 * suffix 14 runs one above the member index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes25MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes25Mutation.M_13> {
  final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes25MutationDataMapperClosure14(final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes25Mutation.M_13 read(ResponseReader reader) {
    // Passes the reader straight to m_13FieldMapper and returns its result unchanged.
    return this.mapper.m_13FieldMapper.map(reader);
  }
}
