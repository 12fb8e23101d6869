/*
 * Writes a GetProjectIssueCountQuery Issues value into a ResponseWriter as two fields: type name
 * and count.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueCountQueryIssuesClosure implements ResponseFieldMarshaller {
    final GetProjectIssueCountQuery.Issues issues;

    GetProjectIssueCountQueryIssuesClosure(final GetProjectIssueCountQuery.Issues issues) {
      this.issues = issues;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      // Indexes 0 and 1 pick descriptors from Issues.$responseFields. They must follow that
      // array's order, or values are written under the wrong fields.
      writer.writeString(GetProjectIssueCountQuery.Issues.$responseFields[0], issues.__typename);
      writer.writeInt(GetProjectIssueCountQuery.Issues.$responseFields[1], issues.count);
    }
  }
