/*
 * Sends encoded parameter maps in the background for a sampled share of instances. The constructor
 * decides once whether this instance is enabled. report encodes each map, queues a ReportTask only
 * when the instance is enabled, and logs the encoded string either way.
 */
package ads;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import logging.AdLogger;

public class EventReporter {
    public final Map<String, String> params;

    public final Executor executor;

    public final ReportSource source;

    public final boolean enabled;

    public final ParamsEncoder encoder;

    public EventReporter(Executor executor, ReportSource source, ParamsEncoder encoder) {
        String source1 = ReportingFlags.reportTag.get();
        this.params = new HashMap<>();
        this.executor = executor;
        this.source = source;

        Flag<Boolean> overrideFlag = Flags.reportingOverride;
        boolean enabled0;
        // When the override flag is on, the enabled flag decides the outcome directly and no
        // random draw is made.
        if (FlagStore.instance().read(overrideFlag).booleanValue()) {
            Flag<Boolean> enabledFlag = Flags.reportingEnabled;
            enabled0 = FlagStore.instance().read(enabledFlag).booleanValue();
        } else {
            // Sample reports at the configured rate.
            Double probabilityWeight = ReportingFlags.sampleRate.get();
            // The draw passes when the random float is at most the configured rate; for example,
            // with a rate of 0.25 a draw of 0.1 enables reporting and a draw of 0.4 does not. A
            // null rate fails on unboxing.
            enabled0 = RandomSource.random().nextFloat() <= probabilityWeight;
        }
        this.enabled = enabled0;

        this.encoder = encoder;
    }

    public final void report(Map<String, String> params) {
        String encoded = this.encoder.encode(params);

        if (this.enabled) {
            this.executor.execute(new ReportTask(this, encoded));
        }

        // The encoded string is logged even when reporting is disabled.
        AdLogger.log(encoded);
    }

    public final String encode(Map<String, String> params) {
        return encoder.encode(params);
    }
}
