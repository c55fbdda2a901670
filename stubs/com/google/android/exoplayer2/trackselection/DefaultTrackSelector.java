// Stand-in for ExoPlayer 2.9 (not served): only what this project calls; it decodes, loads and draws nothing.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    public final TrackSelection.Factory adaptiveTrackSelectionFactory;
    private Parameters parameters = new Parameters(Integer.MAX_VALUE);

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return new ParametersBuilder(parameters);
    }

    /**
     * Only replaces the field; ExoPlayer's selector also invalidates its current selection, so a
     * prepared player picks its tracks again under the new limits.
     */
    public void setParameters(ParametersBuilder parametersBuilder) {
        parameters = parametersBuilder.build();
    }

    public static final class Parameters {
        public final int maxVideoBitrate;

        Parameters(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
        }
    }

    public static final class ParametersBuilder {
        private int maxVideoBitrate;

        ParametersBuilder(Parameters initialValues) {
            maxVideoBitrate = initialValues.maxVideoBitrate;
        }

        public ParametersBuilder setMaxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public Parameters build() {
            return new Parameters(maxVideoBitrate);
        }
    }
}
