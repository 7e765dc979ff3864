/*
 * Error handler that responds to a business error by refreshing the shared key through VenusApi.
 */
package com.zenlavel.android.net;

import timber.log.Timber;

class SignatureErrorHandler extends ErrorHandler {
    private VenusApi api;

    public SignatureErrorHandler(String code, VenusApi api) {
        super(code);
        this.api = api;
    }

    @Override
    protected boolean process(VenusResponse response) {
        try {
            api.updateKey();
        } catch (Exception e) {
            Timber.e(e);
        }
        // Reports success whether updateKey succeeded, failed or threw.
        return true;
    }
}
