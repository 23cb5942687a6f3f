// Stands in for Facebook's filter of stored exception-analysis reports (R8 name e_2): analysis_log_<n>.json files.
package com.facebook.internal.instrument;

import java.io.File;
import java.io.FilenameFilter;

public final class e_2 implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^" + InstrumentUtility.ANALYSIS_REPORT_PREFIX + "[0-9]+\\.json$");
    }
}
