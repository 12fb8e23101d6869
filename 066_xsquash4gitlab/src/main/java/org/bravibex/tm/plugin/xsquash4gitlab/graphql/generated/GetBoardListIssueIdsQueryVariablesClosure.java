/*
 * Serialises the query variables into named input fields. The board list id is written on every
 * call as a LISTID custom scalar. Every other variable sits in a holder and is written only when
 * its defined flag is set, so an undefined variable is left out while a defined null is sent as an
 * explicit null. List variables are written by list writers that read the values back through this
 * instance's variables field, and wildcard variables are sent as their rawValue() string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetBoardListIssueIdsQueryVariablesClosure implements InputFieldMarshaller {

	final GetBoardListIssueIdsQuery.Variables variables;

	GetBoardListIssueIdsQueryVariablesClosure(final GetBoardListIssueIdsQuery.Variables variables) {
		this.variables = variables;
	}

	@Override
	public void marshal(final InputFieldWriter writer) throws IOException {
		// No defined check guards boardListId, so this field is always present in the output.
		writer.writeCustom("boardListId", CustomType.LISTID, this.variables.boardListId);
		if (this.variables.iids.defined) {
			// A defined but null iids value writes a null list. A non-null value gets a list
			// writer, which reads the items back through this closure.
			writer.writeList("iids", this.variables.iids.value != null ? new GetBoardListIssueIdsQueryIidsListWriter(this) : null);
		}
		if (this.variables.afterCursor.defined) {
			writer.writeString("afterCursor", this.variables.afterCursor.value);
		}
		if (this.variables.pageSize.defined) {
			writer.writeInt("pageSize", this.variables.pageSize.value);
		}
		if (this.variables.milestoneTitle.defined) {
			writer.writeString("milestoneTitle", this.variables.milestoneTitle.value);
		}
		if (this.variables.milestoneWildcardId.defined) {
			// A defined wildcard value is sent as its rawValue() string, or as null when the value
			// is null.
			writer.writeString("milestoneWildcardId", this.variables.milestoneWildcardId.value != null ? this.variables.milestoneWildcardId.value.rawValue() : null);
		}
		if (this.variables.iterationTitle.defined) {
			writer.writeString("iterationTitle", this.variables.iterationTitle.value);
		}
		if (this.variables.labelName.defined) {
			// Label names follow the same rule as iids: a null value writes a null list, otherwise
			// a list writer emits the items.
			writer.writeList("labelName", this.variables.labelName.value != null ? new GetBoardListIssueIdsQueryLabelNameListWriter(this) : null);
		}
		if (this.variables.iterationWildcardId.defined) {
			writer.writeString("iterationWildcardId", this.variables.iterationWildcardId.value != null ? this.variables.iterationWildcardId.value.rawValue() : null);
		}
		if (this.variables.assigneeUsername.defined) {
			writer.writeList("assigneeUsername", this.variables.assigneeUsername.value != null ? new GetBoardListIssueIdsQueryAssigneeUsernameListWriter(this) : null);
		}
		if (this.variables.weight.defined) {
			writer.writeString("weight", this.variables.weight.value);
		}
		if (this.variables.not.defined) {
			// The not filter is a nested input object that writes its own fields through its
			// marshaller.
			writer.writeObject("not", this.variables.not.value != null ? this.variables.not.value.marshaller() : null);
		}
		if (this.variables.authorUsername.defined) {
			writer.writeString("authorUsername", this.variables.authorUsername.value);
		}
		if (this.variables.epicId.defined) {
			// epicId is written as an EPICID custom scalar, null included.
			writer.writeCustom("epicId", CustomType.EPICID, this.variables.epicId.value != null ? this.variables.epicId.value : null);
		}
		if (this.variables.iterationId.defined) {
			// Each iteration id element is written as a custom scalar by IterationIdListWriter.
			writer.writeList("iterationId", this.variables.iterationId.value != null ? new IterationIdListWriter(this) : null);
		}
		if (this.variables.search.defined) {
			writer.writeString("search", this.variables.search.value);
		}
		if (this.variables.weightWildcardId.defined) {
			writer.writeString("weightWildcardId", this.variables.weightWildcardId.value != null ? this.variables.weightWildcardId.value.rawValue() : null);
		}
		if (this.variables.types.defined) {
			// types is the last optional variable, and its items are written by their own list
			// writer.
			writer.writeList("types", this.variables.types.value != null ? new GetBoardListIssueIdsQueryTypesListWriter(this) : null);
		}
	}
}
