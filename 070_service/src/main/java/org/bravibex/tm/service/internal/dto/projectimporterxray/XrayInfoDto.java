/*
 * Mutable holder for two int values, one per named issue type, each read and written through a
 * plain getter and setter pair.
 */
package org.bravibex.tm.service.internal.dto.projectimporterxray;

public class XrayInfoDto {

        /**
         * Both fields start at zero until a setter runs, and being package-private, code in the
         * same package can also access them directly, bypassing the accessors.
         */
        int issueTypeTestSize;

        int issueTypePreconditionSize;


        public int getIssueTypePreconditionSize() {
            return issueTypePreconditionSize;
        }

        public void setIssueTypePreconditionSize(int issueTypePreconditionSize) {
            this.issueTypePreconditionSize = issueTypePreconditionSize;
        }

        public int getIssueTypeTestSize() {
            return issueTypeTestSize;
        }

        public void setIssueTypeTestSize(int issueTypeTestSize) {
            this.issueTypeTestSize = issueTypeTestSize;
        }

}
