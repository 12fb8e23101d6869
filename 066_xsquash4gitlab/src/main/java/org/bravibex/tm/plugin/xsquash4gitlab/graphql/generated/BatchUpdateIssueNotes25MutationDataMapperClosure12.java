/*
 * Lets a ResponseReader parse the M_11 object through the Data mapper it was built with. The class
 * suffix 12 runs one above the member index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes25MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes25Mutation.M_11> {
  final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes25MutationDataMapperClosure12(final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes25Mutation.M_11 read(ResponseReader reader) {
    // Passes the reader straight to m_11FieldMapper and returns its result unchanged.
    return this.mapper.m_11FieldMapper.map(reader);
  }
}
