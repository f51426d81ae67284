/*
 * Mutable builder for ExecutionRecord. build needs execution to be non-null and bit 1 of initBits
 * to be set, which marks uiOrientation as assigned. The other fields may stay null.
 */
package unnamed;

import java.util.List;

public final class ExecutionBuilder {
    public ExecutionData execution;
    public List tags;
    public List actions;
    public Boolean flag;
    public SettingsData settings;
    public List extensions;
    public int uiOrientation;
    public byte initBits;

    public final ExecutionRecord build() {
        // When anything is missing, the message lists each missing name. With neither set, the
        // text is "Missing required properties: execution uiOrientation". That message goes to
        // d0.m, and build returns null if the call returns.
        if (this.initBits != 1 || this.execution == null) {
            StringBuilder sb = new StringBuilder();
            if (this.execution == null) {
                sb.append(" execution");
            }
            if ((this.initBits & 1) == 0) {
                sb.append(" uiOrientation");
            }
            io.bidmachine.media3.extractor.ts.d0.m(MiscHelpers.concatWithBuilder("Missing required properties:", sb));
            return null;
        }
        return new ExecutionRecord(this.execution, this.tags, this.actions, this.flag, this.settings, this.extensions, this.uiOrientation);
    }
}
