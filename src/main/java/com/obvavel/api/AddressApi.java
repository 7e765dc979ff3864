/*
 * Fetches address data changed since a version, posting one request through AddressService and
 * sending the result to the caller's listener.
 */
package com.obvavel.api;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.obvavel.bean.AddressVersionBean;

import java.math.BigInteger;

public class AddressApi {

    private AddressService addressService;

    public AddressApi() {
        addressService = Venus.create(AddressService.class);
    }

    public void loadUpdatedAddress(int startVersion, BigInteger endVersion, ApiListener<AddressVersionBean> listener) {
        // startVersion is sent as the pageNum field and endVersion as version, with a fixed levels
        // string and a fixed page size of 500.
        addressService.getUpdatedAddress("1,2,3,4", startVersion, 500, endVersion).enqueue(listener);
    }
}
