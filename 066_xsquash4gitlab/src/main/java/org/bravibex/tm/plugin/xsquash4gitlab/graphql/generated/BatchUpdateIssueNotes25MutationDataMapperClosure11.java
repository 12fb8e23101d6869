/*
 * Lets a ResponseReader parse the M_10 object through the Data mapper it was built with. The class
 * suffix 11 runs one above the member index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes25MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes25Mutation.M_10> {
  final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes25MutationDataMapperClosure11(final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes25Mutation.M_10 read(ResponseReader reader) {
    // Passes the reader straight to m_10FieldMapper and returns its result unchanged.
    return this.mapper.m_10FieldMapper.map(reader);
  }
}
