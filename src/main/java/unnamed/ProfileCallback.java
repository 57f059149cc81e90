package unnamed;

import java.io.Serializable;

/**
 * Results of a profile install: a result code with its detail, and the diagnostic log line.
 */
public interface ProfileCallback {

    /**
     * Reports one install outcome; detail is the data that goes with resultCode.
     */
    void onInstallResult(int resultCode, Serializable detail);

    void logDiagnostic();
}
