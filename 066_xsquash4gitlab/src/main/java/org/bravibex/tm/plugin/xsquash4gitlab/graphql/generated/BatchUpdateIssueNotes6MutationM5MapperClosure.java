/*
 * Converts each element of a GraphQL response list into a String, and holds the M_5 mapper it was
 * created with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes6MutationM5MapperClosure implements ResponseReader.ListReader<String> {
    final BatchUpdateIssueNotes6Mutation.M_5.Mapper mapper;

    BatchUpdateIssueNotes6MutationM5MapperClosure(final BatchUpdateIssueNotes6Mutation.M_5.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
      // Each element is read as a string scalar, with no further mapping.
      return listItemReader.readString();
    }
  }
