/*
 * Turns a response body string into a VenusResponse with the injected Gson, reporting any parse
 * exception as a DataParserException.
 */
package com.zenlavel.android.net;

import com.google.gson.Gson;

class ResponseParser implements DataParser<VenusResponse, String> {
    private Gson gson;

    ResponseParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public VenusResponse parse(String src) throws DataParserException {
        try {
            return gson.fromJson(src, VenusResponse.class);
        } catch (Exception e) {
            throw new DataParserException(e);
        }
    }
}
