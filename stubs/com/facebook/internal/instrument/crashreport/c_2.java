// Stands in for Facebook's crash handler internals (R8 name c_2; its instance, lock and report sender are private in
// facebook-core): b guards installation, c is the installed handler, a_2.a sends the stored crash reports.
package com.facebook.internal.instrument.crashreport;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import org.json.JSONArray;

import java.io.File;

public final class c_2 implements Thread.UncaughtExceptionHandler {
    public static final Object b = new Object();
    public static c_2 c;

    private final Thread.UncaughtExceptionHandler previousHandler;

    public c_2(Thread.UncaughtExceptionHandler previousHandler, Object unused) {
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // facebook-core also passes an SDK-related throwable to ExceptionAnalyzer before saving
        // it, while this stub only saves the report.
        if (InstrumentUtility.isSDKRelatedException(throwable)) {
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashReport).save();
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    public static final class a_2 {
        public static void a() {
            JSONArray reports = new JSONArray();
            // facebook-core sends at most five sorted reports, while this stub sends every valid
            // one.
            for (File file : InstrumentUtility.listExceptionReportFiles()) {
                InstrumentData data = InstrumentData.Builder.load(file);
                if (data.isValid()) {
                    reports.put(data.toString());
                }
            }
            if (reports.length() > 0) {
                InstrumentUtility.sendReports("crash_reports", reports, response -> {
                    if (response.getError() == null) {
                        for (File file : InstrumentUtility.listExceptionReportFiles()) {
                            InstrumentUtility.deleteFile(file.getName());
                        }
                    }
                });
            }
        }
    }
}
