/*
 * Lets a ResponseReader parse the M_17 object through the Data mapper it was built with. The class
 * suffix 18 runs one above the member index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes25MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes25Mutation.M_17> {
  final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes25MutationDataMapperClosure18(final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes25Mutation.M_17 read(ResponseReader reader) {
    // Passes the reader straight to m_17FieldMapper and returns its result unchanged.
    return this.mapper.m_17FieldMapper.map(reader);
  }
}
