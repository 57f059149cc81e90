package unnamed;

import java.io.Serializable;

/**
 * Results of a profile install: a result code with its detail, and diagnostics.
 */
public interface SourceListener {

    void onInstallResult(int resultCode, Serializable extras);

    void onDiagnostic();
}
