/*
 * Lets a ResponseReader parse the M_0 object through the Data mapper it was built with. Unlike its
 * numbered siblings, this class carries no suffix.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes25MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes25Mutation.M_0> {
  final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes25MutationDataMapperClosure(final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes25Mutation.M_0 read(ResponseReader reader) {
    // Passes the reader straight to m_0FieldMapper and returns its result unchanged.
    return this.mapper.m_0FieldMapper.map(reader);
  }
}
