// Stands in for the AWS Android SDK's instance id helper (not served): the id is derived from a random seed.
package com.amazonaws.mobileconnectors.remoteconfiguration.internal.gear;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class LocalConfigInstanceIdGenerationHelper {
    public static String generateLocalConfigInstanceId(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
