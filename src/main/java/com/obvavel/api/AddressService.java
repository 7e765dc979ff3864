/*
 * Declares the form-encoded POST that returns updated addresses as AddressVersionBean, with
 * levels, page number, page size and version sent as form fields.
 */
package com.obvavel.api;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.bean.AddressVersionBean;

import java.math.BigInteger;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddressService {

    /**
     * The version is a BigInteger, so values beyond the range of long can still be sent as a form
     * field.
     */
    @FormUrlEncoded
    @POST("/tms/address/getUpdatedAddress")
    ApiCall<AddressVersionBean> getUpdatedAddress(@Field("levels") String levels, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("version") BigInteger version);
}
