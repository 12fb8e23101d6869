/*
 * Lets a ResponseReader parse the M_24 object through the Data mapper it was built with. The class
 * suffix 25 runs one above the member index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes25MutationDataMapperClosure25 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes25Mutation.M_24> {
  final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes25MutationDataMapperClosure25(final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes25Mutation.M_24 read(ResponseReader reader) {
    // Passes the reader straight to m_24FieldMapper and returns its result unchanged.
    return this.mapper.m_24FieldMapper.map(reader);
  }
}
